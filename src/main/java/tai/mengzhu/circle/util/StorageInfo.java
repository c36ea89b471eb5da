package tai.mengzhu.circle.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

/**
 * Sizes of a storage from its block counts: type 0 is the internal storage, any other the shared
 * external one.
 */
public class StorageInfo {

    private static StatFs stat(int type) {
        return new StatFs((type == 0 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory()).getPath());
    }

    public static int getUsedPercent(Context context, int type) {
        StatFs stat = stat(type);
        long total = stat.getBlockCountLong();
        return total == 0 ? 0 : (int) ((total - stat.getAvailableBlocksLong()) * 100 / total);
    }

    public static String getTotalStorage(Context context, int type) {
        StatFs stat = stat(type);
        return Formatter.formatFileSize(context, stat.getBlockCountLong() * stat.getBlockSizeLong());
    }

    public static String getAvailableStorage(Context context, int type) {
        StatFs stat = stat(type);
        return Formatter.formatFileSize(context, stat.getAvailableBlocksLong() * stat.getBlockSizeLong());
    }
}
