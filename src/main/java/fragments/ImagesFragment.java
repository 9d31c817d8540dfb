/*
 * Fills the status image grid. StatusItem.list receives the statuses folder and ".jpg", and the
 * empty placeholder shows only when it returns nothing. ImageAdapter then gets both the list and
 * the placeholder in a two-column grid.
 */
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

import app.statussaver.ui.ImageAdapter;
import constants.StoragePaths;
import model.StatusItem;

import java.io.File;
import java.util.List;

/**
 * Tab 0: the status images in the statuses folder, or the empty placeholder when there are none.
 */
public class ImagesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gbwtsup_fragment_status, container, false);
        LinearLayout emptyLayout = view.findViewById(R.id.ll_empty);
        RecyclerView recyclerView = view.findViewById(R.id.rv_status);
        // The folder is read only here in onCreateView, so statuses added later appear only once
        // the view is created again.
        List<StatusItem> items = StatusItem.list(new File(Environment.getExternalStorageDirectory(), StoragePaths.statusFolder), ".jpg");
        emptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(new ImageAdapter(items, emptyLayout));
        return view;
    }
}
