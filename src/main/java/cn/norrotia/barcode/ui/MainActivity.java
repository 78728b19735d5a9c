/*
 * Hosts five screens as tabs of a TabActivity, each backed by its own activity intent. A
 * RadioGroup and a separate barcode button drive tab changes through their listeners. The back key
 * asks for confirmation before exiting, and onResume records whether the scanner tab is in front.
 * Every startActivity call made from here gets a push-left transition.
 */
package cn.norrotia.barcode.ui;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TabHost;

import cn.norrotia.barcode.R;

import com.google.zxing.client.android.CaptureActivity;

public class MainActivity extends TabActivity {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Each name serves as both the tab tag and the indicator text.
     */
    private final String tabHistory = "History";
    private final String tabFavorite = "Favorite";
    private final String tabBarcode = "Barcode";
    private final String tabCreate = "Create";
    private final String tabSetting = "Setting";

    TabHost tabHost;
    private RadioGroup tabGroup;
    private Button barcodeButton;

    Context context;
    /**
     * True when the current tab activity is the scanner; it is updated on each resume.
     */
    public boolean capturing = false;

    private void initTabs() {
        tabGroup = (RadioGroup) findViewById(R.id.rgroup_main_tab);
        // Tabs are added in this order: history, favorites, scanner, create, settings.
        tabHost = this.getTabHost();
        tabHost.addTab(tabHost
                .newTabSpec(tabHistory)
                .setIndicator(tabHistory)
                .setContent(new Intent(this,
                        HistoryActivity.class)));
        tabHost.addTab(tabHost
                .newTabSpec(tabFavorite)
                .setIndicator(tabFavorite)
                .setContent(new Intent(this,
                        FavoriteActivity.class)));

        tabHost.addTab(tabHost.newTabSpec(tabBarcode)
                .setIndicator(tabBarcode)
                .setContent(new Intent(this, CaptureActivity.class)));

        tabHost.addTab(tabHost.newTabSpec(tabCreate)
                .setIndicator(tabCreate)
                .setContent(new Intent(this, CreateActivity.class)));

        tabHost.addTab(tabHost.newTabSpec(tabSetting)
                .setIndicator(tabSetting)
                .setContent(new Intent(this, SettingActivity.class)));
        // The barcode button is looked up here because bindListeners attaches to it right after.
        barcodeButton = (Button) findViewById(R.id.btn_barcode);
    }

    private void initViews() {
    }

    private void bindListeners() {
        barcodeButton.setOnClickListener(new BarcodeButtonClickListener(this));
        tabGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is logged by its message and swallowed, so the activity stays
        // open even if later setup steps never ran.
        try {
            setContentView(R.layout.main_tab);
            // Set before the other setup steps; the exit dialog is also built with this context.
            context = this;
            initTabs();
            initViews();
            bindListeners();
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog asks whether to exit the program, with yes and no buttons; returning true
            // stops the default back handling.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("退出程序");
            builder.setPositiveButton("是", new ExitConfirmListener(this));
            builder.setNegativeButton("否", new ExitCancelListener(this));
            builder.create().show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Computed before super.onResume runs.
        capturing = getCurrentActivity() instanceof CaptureActivity;
        super.onResume();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applied after every launch started through this activity, replacing the default
        // transition with a push-left animation.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
