/*
 * Supplies the faces_angry string array to the shared face list.
 */
package faces;

import com.welmetor.gbapk.progbversion.latestgb.R;

/**
 * The angry faces.
 */
public class AngryFaceFragment extends FaceListFragment {
    public AngryFaceFragment() {
        super(R.array.faces_angry);
    }
}
