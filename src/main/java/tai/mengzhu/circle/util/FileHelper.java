/*
 * Creates files in the app's private files folder, which comes from App.getContext, so App must
 * already be created.
 */
package tai.mengzhu.circle.util;

import java.io.File;
import java.io.IOException;

import tai.mengzhu.circle.App;

public class FileHelper {

    /**
     * Makes a new, empty file of that name in the app's files folder, or returns null when it
     * can't.
     */
    public static File createFile(String name) {
        File file = new File(App.getContext().getFilesDir(), name);
        try {
            // An existing file is deleted first so createNewFile can succeed and the file starts
            // empty.
            if (file.exists() && !file.delete()) {
                return null;
            }
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
