package ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK, which is not rebuilt: a click on animated ad 1 opens nothing.
 */
public class AnimAdClick1 implements View.OnClickListener {
    public AnimAdClick1(Activity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
