package cn.norrotia.barcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioGroup;

import cn.norrotia.barcode.db.DatabaseManager;
import cn.norrotia.barcode.ui.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** What the tests share: the app, starting screens as the host does, and reading what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // DatabaseManager keeps one instance for the process; each test has a new app and database.
        DatabaseManager.getInstance(app).getOpenHelper().close();
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the app asked for last, as the host would. */
    protected Activity follow() {
        Intent intent = next();
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the main screen and switches to the tab of the given radio button. */
    protected static Activity tab(int radio) {
        MainActivity main = open(MainActivity.class, null);
        ((RadioGroup) main.findViewById(R.id.rgroup_main_tab)).check(radio);
        return main.getCurrentActivity();
    }

    protected String file(String name) throws Exception {
        return new String(Files.readAllBytes(new File(app.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    protected Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void clickItem(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** A history row with the given time, so that the order is known. */
    protected void row(int type, String code, int favorite, String time) {
        DatabaseManager.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO t_history(type, code, isfavorite, create_time) VALUES (?, ?, ?, ?)",
                new Object[] { type, code, favorite, time });
    }
}
