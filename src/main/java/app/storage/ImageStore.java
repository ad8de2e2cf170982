package app.storage;

import java.io.File;
import java.util.ArrayList;

/**
 * Paths of the saved pictures shared by the album and the full-screen viewer.
 */
public class ImageStore {

    /**
     * Static and only appended to by scanFiles, so entries pile up across calls.
     */
    public static ArrayList<String> images = new ArrayList<>();

    /**
     * Adds the absolute path of each jpg, jpeg or png file in dir; a missing folder adds nothing.
     */
    public static void scanFiles(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir does not exist or is not a directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lower-cased so that ".PNG" and ".JPG" also match. The folder listing order is kept
            // as is.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                images.add(file.getAbsolutePath());
            }
        }
    }
}
