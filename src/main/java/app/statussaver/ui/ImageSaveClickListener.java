/*
 * Copies a tapped image status into the saved folder under external storage. It creates the folder
 * if it is missing, and skips the copy with a toast when a file with the item's name is already
 * there. Otherwise it copies the file with Commons IO and reports the result in a toast.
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
        Log.d("Desfolder","onClick: "+desfolder);
        File distfile = new File(desfolder.getPath() + "/" + item.fileName);
        Log.d("aaa_1", "onClick: "+distfile);
        // The existence check uses item.fileName, but copyFileToDirectory names the copy after the
        // source file's own name. The check and the copy therefore agree only when the two names
        // match.
        if (distfile.exists()) {
            Toast.makeText(adapter.context,"File Already Exists",Toast.LENGTH_SHORT).show();
            Log.d("aaa_1", "orange: " + distfile.exists());
        } else {
            try {
                FileUtils.copyFileToDirectory(sourceFile, desfolder);
                // Shown only once the copy is done. The folder and name are joined with no
                // separator added here.
                Toast.makeText(adapter.context, "Saved to:"+savedFolderPath+item.fileName, Toast.LENGTH_SHORT).show();
                Log.d("aaa_1", "lemon: " + "Saved to:"+savedFolderPath+item.fileName);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(adapter.context, "Unable To Save File", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
