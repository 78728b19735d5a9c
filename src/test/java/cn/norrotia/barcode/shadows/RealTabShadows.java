/*
 * Robolectric shadows that let the framework's own tab code start the tab activities. Two hooks
 * support that path: a sandbox check that answers no, and a LocalActivityManager wrapper that
 * copies each child's framework parent into its shadow.
 */
package cn.norrotia.barcode.shadows;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Robolectric's TabHost shadows never start tab activities: these let the real framework code do it. */
public final class RealTabShadows {
    private RealTabShadows() {}

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {}

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {}

    /**
     * ActivityGroup and TabActivity get plain activity shadows, so their framework logic runs,
     * including starting children through LocalActivityManager.
     */
    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {}

    @Implements(TabActivity.class)
    public static class RealTabActivity extends RealActivityGroup {}

    /**
     * The class is named by string with isInAndroidSdk false because it is not in the public SDK.
     * Answering false for every intent means no start is treated as a sandbox activity.
     */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    /** Gives a tab child the getParent() that attach() set. */
    @Implements(LocalActivityManager.class)
    public static class ParentLinkingLocalActivityManager {
        @RealObject private LocalActivityManager realLam;

        @Implementation
        protected Window startActivity(String id, Intent intent) {
            Application app = RuntimeEnvironment.getApplication();
            Application.ActivityLifecycleCallbacks cb = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                    // The pre-created callback runs after attach, so mParent already holds the tab
                    // host activity. Passing it to setParent makes getParent() return it, which
                    // HistoryItemClickListener relies on.
                    Activity parent = ReflectionHelpers.getField(activity, "mParent");
                    if (parent != null) {
                        shadowOf(activity).setParent(parent);
                    }
                }
                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivityStopped(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                @Override public void onActivityDestroyed(Activity a) {}
            };
            // The callback lives only for this one start and is removed in finally even if the
            // start throws, so later launches are not touched.
            app.registerActivityLifecycleCallbacks(cb);
            try {
                // The @Direct reflector calls the real LocalActivityManager method instead of this
                // shadow, so the call does not recurse.
                return reflector(LocalActivityManagerReflector.class, realLam).startActivity(id, intent);
            } finally {
                app.unregisterActivityLifecycleCallbacks(cb);
            }
        }
    }

    @ForType(LocalActivityManager.class)
    interface LocalActivityManagerReflector {
        @Direct
        Window startActivity(String id, Intent intent);
    }
}
