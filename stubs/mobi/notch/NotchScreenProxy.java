/*
 * Sets short-edge cutout mode on API 28 and up. A run posted to the decor view then records
 * whether the root insets show a cutout and calls initComplete. isNotch reads false before that
 * run.
 */
package mobi.notch;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Stand-in for the notch-screen library: lets the window use the display cutout, finds whether the
 * display has one once the window is laid out, then calls initComplete().
 */
public class NotchScreenProxy {
    private static final NotchScreenProxy INSTANCE = new NotchScreenProxy();
    private boolean notch;

    public interface InitListener {
        void initComplete();
    }

    public static NotchScreenProxy getNotchScreenProxy() {
        return INSTANCE;
    }

    public void initAndUseNotch(Activity activity, final InitListener listener) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        final View decor = window.getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                WindowInsets insets = Build.VERSION.SDK_INT >= 28 ? decor.getRootWindowInsets() : null;
                notch = insets != null && insets.getDisplayCutout() != null;
                listener.initComplete();
            }
        });
    }

    public boolean isNotch() {
        return notch;
    }
}
