package app.statussaver.ui;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import constants.StoragePaths;
import model.StatusItem;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Copies a status image into the saved folder under external storage. It skips the copy when a
 * file with the same name already exists there.
 */
public class ImageSaveClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;
    public final StatusItem item;

    public ImageSaveClickListener(ImageAdapter adapter, int position, StatusItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    public void onClick(View v) {
        String path2 = Environment.getExternalStorageDirectory().getAbsolutePath() + StoragePaths.savedFolder;
        File file = new File(path2);
        if (!file.exists()) {
            // mkdir creates only the last path segment, so the saved folder's parent must already
            // exist.
            file.mkdir();
        } else {
            Log.d("robin", "created");
        }
        String s1 = adapter.items.get(position).path;
        File file1 = new File(s1);
        String StatuscaptionImg1 = Environment.getExternalStorageDirectory().getAbsolutePath() + StoragePaths.savedFolder;
        File desfolder = new File(StatuscaptionImg1);
        Log.d("Desfolder","onClick: "+desfolder);
        String filename = item.fileName;
        File distfile = new File(desfolder.getPath() + "/" + filename);
        Log.d("aaa_1", "onClick: "+distfile);
        // The duplicate check uses item.fileName, while the copy source is the path read from the
        // list at the bound position.
        if (distfile.exists()) {
            Toast.makeText(adapter.context,"File Already Exists",Toast.LENGTH_SHORT).show();
            Log.d("aaa_1", "orange: " + distfile.exists());
        } else {
            try {
                FileUtils.copyFileToDirectory(file1, desfolder);
                // Shown only once the copy is done. The folder and name are joined with no
                // separator added here.
                Toast.makeText(adapter.context, "Saved to:"+StatuscaptionImg1+item.fileName, Toast.LENGTH_SHORT).show();
                Log.d("aaa_1", "lemon: " + "Saved to:"+StatuscaptionImg1+item.fileName);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(adapter.context, "Unable To Save File", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
