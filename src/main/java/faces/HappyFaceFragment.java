/*
 * Supplies the faces_happy string array to the shared face list.
 */
package faces;

import com.welmetor.gbapk.progbversion.latestgb.R;

/**
 * The happy faces.
 */
public class HappyFaceFragment extends FaceListFragment {
    public HappyFaceFragment() {
        super(R.array.faces_happy);
    }
}
