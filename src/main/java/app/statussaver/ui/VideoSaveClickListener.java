/*
 * Copies a tapped video status into the saved folder on external storage. The folder is created if
 * it is missing, and a file already named item.fileName there stops the copy with a toast.
 * Otherwise Commons IO copies the source, and a toast reports success or failure.
 */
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

public class VideoSaveClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;
    public final StatusItem item;

    public VideoSaveClickListener(VideoAdapter adapter, int position, StatusItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    public void onClick(View v) {
        String savedFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + StoragePaths.savedFolder;
        File desfolder = new File(savedFolderPath);
        if (!desfolder.exists()) {
            // mkdir creates only the last level of the path, so the folders above savedFolder must
            // already exist.
            desfolder.mkdir();
        } else {
            Log.d("robin", "created");
        }
        File sourceFile = new File(adapter.items.get(position).path);

        // The target name comes from item.fileName, but copyFileToDirectory keeps the source
        // file's own name. The existence check and the copy agree only when those names match.
        File distfile = new File(desfolder.getPath() + "/" + item.fileName);

        if (distfile.exists()) {
            Toast.makeText(adapter.context,"File Already Exists",Toast.LENGTH_SHORT).show();

        } else {
            try {
                FileUtils.copyFileToDirectory(sourceFile, desfolder);
                // Shown only once the copy is done. The folder and name are joined with no
                // separator added here.
                Toast.makeText(adapter.context, "Saved To:"+savedFolderPath+item.fileName, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(adapter.context, "Unable To Save File", Toast.LENGTH_SHORT).show();

            }

        }
    }


}
