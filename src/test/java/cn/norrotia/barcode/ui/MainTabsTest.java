/*
 * Checks MainActivity's tab bar. Checking a radio button swaps the activity returned by
 * getCurrentActivity. The barcode radio button and the barcode button do not switch tabs; each of
 * them starts CaptureActivity. The back test shows that back pressed inside a tab reaches
 * MainActivity. MainActivity then asks in a 退出程序 dialog and finishes only on the positive button.
 */
package cn.norrotia.barcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import cn.norrotia.barcode.AppTest;
import cn.norrotia.barcode.R;

import com.google.zxing.client.android.CaptureActivity;

import org.junit.Test;

public class MainTabsTest extends AppTest {

    @Test
    public void radioGroupSwitchesTabsAndScanButtonsOpenScanner() {
        MainActivity main = open(MainActivity.class, null);
        // History is the tab shown first.
        assertTrue(main.getCurrentActivity() instanceof HistoryActivity);
        RadioGroup group = (RadioGroup) main.findViewById(R.id.rgroup_main_tab);
        group.check(R.id.rbtn_favorite);
        assertTrue(main.getCurrentActivity() instanceof FavoriteActivity);
        group.check(R.id.rbtn_create);
        assertTrue(main.getCurrentActivity() instanceof CreateActivity);
        group.check(R.id.rbtn_setting);
        assertTrue(main.getCurrentActivity() instanceof SettingActivity);

        // Checking the barcode radio button starts the scanner, just as the separate barcode
        // button does.
        group.check(R.id.rbtn_barcode);
        assertEquals(CaptureActivity.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.btn_barcode).performClick();
        assertEquals(CaptureActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity main = open(MainActivity.class, null);
        // Back in a tab goes to MainActivity, which asks.
        main.getCurrentActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = dialog();
        assertEquals("退出程序", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle() runs after each dialog button before the checks, so the click's effects have
        // settled.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // Keys other than back are not consumed: volume up returns false.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Only the positive button finishes the activity.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
