/*
 * Checks the launch path. LoadingActivity finishes within three seconds of looper time and starts
 * FirstEnter on the first start and MainActivity afterwards. FirstEnter shows three intro pages
 * whose dots follow the page on screen. A button on the last page opens MainActivity.
 */
package cn.norrotia.barcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.view.ViewGroup;

import cn.norrotia.barcode.AppTest;
import cn.norrotia.barcode.R;

import java.time.Duration;

import org.junit.Test;

public class StartTest extends AppTest {

    private LoadingActivity load() {
        LoadingActivity loading = open(LoadingActivity.class, null);
        // Advances the main looper by three seconds of virtual time, so the loading delay runs out
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(loading.isFinishing());
        return loading;
    }

    @Test
    public void firstStartOpensIntroThenLaterStartsOpenMain() {
        load();
        // Both loads run in one test, so state left by the first load makes the second start
        // MainActivity instead of the intro.
        assertEquals(FirstEnter.class.getName(), next().getComponent().getClassName());
        load();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void introLightsShownPageAndLastButtonOpensMain() {
        FirstEnter intro = open(FirstEnter.class, null);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) intro.findViewById(R.id.whatsnew_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // A lit dot has level 1: dot0 at the start and dot2 after moving to page 2, with
        // currentPage following.
        assertEquals(1, level(intro.dot0));
        pager.setCurrentItem(2);
        assertEquals(0, level(intro.dot0));
        assertEquals(1, level(intro.dot2));
        assertEquals(2, intro.currentPage);
        // The pager's last child is taken as page 3, and its second child is the button that opens
        // main.
        ViewGroup page3 = (ViewGroup) pager.getChildAt(pager.getChildCount() - 1);
        ((Button) page3.getChildAt(1)).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    private static int level(ImageView dot) {
        return dot.getDrawable().getLevel();
    }
}
