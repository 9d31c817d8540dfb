package model;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One status or saved file in a list. Names ending in ".mp4" are videos.
 */
public class StatusItem {
    public final File file;
    public final String path;
    public final String fileName;
    public final boolean isVideo;

    public StatusItem(File file) {
        this.file = file;
        this.path = file.getAbsolutePath();
        this.fileName = file.getName();
        this.isVideo = fileName.endsWith(".mp4");
    }

    /**
     * The files in the folder whose names end in one of the endings, sorted by name; none when
     * the folder is missing.
     */
    public static List<StatusItem> list(File folder, String... endings) {
        List<StatusItem> items = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return items;
        }
        Arrays.sort(files);
        for (File file : files) {
            for (String ending : endings) {
                if (file.getName().endsWith(ending)) {
                    items.add(new StatusItem(file));
                }
            }
        }
        return items;
    }
}
