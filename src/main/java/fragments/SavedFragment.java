package fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import app.statussaver.ui.SavedAdapter;
import constants.StoragePaths;
import model.StatusItem;

import java.io.File;
import java.util.List;

/**
 * Tab 2: the saved images and videos, read again each time the tab is shown or the screen
 * resumes, or the empty placeholder when there are none.
 */
public class SavedFragment extends Fragment {
    /**
     * The placeholder of the last created list; DeleteFileClickListener shows it when the last
     * item goes.
     */
    public static LinearLayout emptyLayout;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gbwtsup_fragment_saved, container, false);
        emptyLayout = view.findViewById(R.id.ll_empty);
        recyclerView = view.findViewById(R.id.rv_status);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager keeps the neighbouring tab resumed, so a tab switch alone does not resume it.
        if (isVisibleToUser && recyclerView != null) {
            load();
        }
    }

    private void load() {
        List<StatusItem> items = StatusItem.list(new File(Environment.getExternalStorageDirectory(), StoragePaths.savedFolder), ".jpg", ".mp4");
        emptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new SavedAdapter(items));
    }
}
