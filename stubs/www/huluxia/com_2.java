/*
 * Stand-in for outside code that can't be had here, not the real class: MxSplashActivity calls it
 * first in onCreate. It does nothing, so the splash runs. See README.md.
 */
package www.huluxia;

import android.app.Activity;

public class com_2 {

    public static void huluxia(Activity activity) {
    }
}
