/*
 * Pages a fixed list of prebuilt views for the intro screen, adding a view to the pager when it is
 * needed and removing it when it is dropped.
 */
package cn.norrotia.barcode.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class WhatsNewPagerAdapter extends PagerAdapter {

	final Context context;
	final ArrayList<View> views;

	WhatsNewPagerAdapter(Context context, ArrayList<View> views) {
		this.context = context;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		// The view itself is the page key, which isViewFromObject matches by identity.
		return views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}
}
