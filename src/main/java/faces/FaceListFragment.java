/*
 * Base for fragments that each show one string array of faces in a ListView, with subclasses
 * passing only the array resource id. On a tap, the chosen face goes to the clipboard and a toast
 * names it.
 */
package faces;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welmetor.gbapk.progbversion.latestgb.R;

/**
 * A list of the faces in one string array; a tap copies the face.
 */
public abstract class FaceListFragment extends Fragment {
    private final int facesArray;

    /**
     * Subclasses wrap this in a no-argument constructor, which the fragment framework needs to
     * recreate them.
     */
    public FaceListFragment(int facesArray) {
        this.facesArray = facesArray;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The array is read once per view creation and made final, so the click listener indexes
        // the same array the adapter shows.
        final String[] faces = getResources().getStringArray(facesArray);
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.captions_face_row, faces));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // requireContext throws if the fragment is no longer attached when the tap
                // arrives.
                Context context = requireContext();
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("face", faces[position]));
                Toast.makeText(context, faces[position] + " copied", Toast.LENGTH_SHORT).show();
            }
        });
        return listView;
    }
}
