/*
 * Mirrors the intro pager's position in FirstEnter: the three dot images and the currentPage field
 * follow each selected page.
 */
package cn.norrotia.barcode.ui;

import android.support.v4.view.ViewPager;

class WhatsNewPageChangeListener implements ViewPager.OnPageChangeListener {

	final FirstEnter activity;

	WhatsNewPageChangeListener(FirstEnter activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Level 1 lights the dot of the shown page, level 0 dims the others.
		activity.dot0.setImageLevel(position == 0 ? 1 : 0);
		activity.dot1.setImageLevel(position == 1 ? 1 : 0);
		// Only positions 0 to 2 have a dot, so any later page would leave all three dimmed.
		activity.dot2.setImageLevel(position == 2 ? 1 : 0);
		activity.currentPage = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
