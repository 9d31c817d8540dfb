package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad SDK, which is not rebuilt: the header ad slot stays empty.
 */
public class HeaderAnimator {
    public static void animateHeader(Activity activity, RelativeLayout header, int count) {
    }
}
