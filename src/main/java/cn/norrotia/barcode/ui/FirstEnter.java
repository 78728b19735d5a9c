/*
 * Shows a three-page introduction in a ViewPager, with three dot images tracking the page through
 * WhatsNewPageChangeListener, and ends by opening the main tab screen.
 */
package cn.norrotia.barcode.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.norrotia.barcode.R;

import java.util.ArrayList;

public class FirstEnter extends Activity {

    private ViewPager pager;
    /**
     * Page indicator dots; dot0 starts at level 1 because page 0 is shown first.
     */
    ImageView dot0, dot1, dot2;
    /**
     * Index of the page being shown, starting at the first page.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsnew_viewpager);
        pager = (ViewPager) findViewById(R.id.whatsnew_viewpager);
        pager.setOnPageChangeListener(new WhatsNewPageChangeListener(this));
        dot0 = (ImageView) findViewById(R.id.page0);
        dot1 = (ImageView) findViewById(R.id.page1);
        dot2 = (ImageView) findViewById(R.id.page2);
        dot0.setImageLevel(1);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view1 = inflater.inflate(R.layout.whats1, null);

        View view2 = inflater.inflate(R.layout.whats2, null);

        View view3 = inflater.inflate(R.layout.whats3, null);

        // 需要一个List<View>作为ViewPager的数据源，就是我们的每个页面
        ArrayList<View> list = new ArrayList<View>();
        list.add(view1);
        list.add(view2);
        list.add(view3);
        // The adapter gets the three inflated page views in display order.
        WhatsNewPagerAdapter adapter = new WhatsNewPagerAdapter(
                this, list);
        pager.setAdapter(adapter);
    }

    // 点击打开应用程序进入MainActivity
    public void startbutton(View v) {
        Intent intent = new Intent();
        intent.setClass(FirstEnter.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the introduction, so the back key does not return to it.
        finish();
    }

}
