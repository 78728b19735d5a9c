/*
 * Shows the loading layout and, when listeners are bound, schedules LoadingDelayRunnable to run
 * after 3000 milliseconds, that is 3 seconds.
 */
package cn.norrotia.barcode.ui;

import android.os.Handler;

import cn.norrotia.barcode.R;

public class LoadingActivity extends BaseLoadingActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.loading;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindListeners() {
        new Handler().postDelayed(new LoadingDelayRunnable(this), 3000L);
    }
}
