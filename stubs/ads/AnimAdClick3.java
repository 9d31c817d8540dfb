package ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK, which is not rebuilt: a click on animated ad 3 opens nothing.
 */
public class AnimAdClick3 implements View.OnClickListener {
    public AnimAdClick3(Activity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
