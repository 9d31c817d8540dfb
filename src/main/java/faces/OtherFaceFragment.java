/*
 * Supplies the faces_other string array to the shared face list.
 */
package faces;

import com.welmetor.gbapk.progbversion.latestgb.R;

/**
 * The other faces.
 */
public class OtherFaceFragment extends FaceListFragment {
    public OtherFaceFragment() {
        super(R.array.faces_other);
    }
}
