package ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK, which is not rebuilt: a click on animated ad 2 opens nothing.
 */
public class AnimAdClick2 implements View.OnClickListener {
    public AnimAdClick2(Activity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
