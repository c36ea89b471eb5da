/*
 * Each call reads a fresh StatFs of the data directory, so the three values may come from slightly
 * different moments.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

/**
 * Sizes of a storage from its block counts. Type 0, the only one the screens ask for, is the
 * device's internal storage.
 */
public class StorageInfo {

    private static StatFs stat() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    public static int getUsedPercent(Context context, int type) {
        StatFs stat = stat();
        long total = stat.getBlockCountLong();
        // Used blocks over total: 1000 blocks with 250 available gives 750 × 100 / 1000 = 75;
        // integer division rounds down, and zero blocks give 0.
        return total == 0 ? 0 : (int) ((total - stat.getAvailableBlocksLong()) * 100 / total);
    }

    public static String getTotalStorage(Context context, int type) {
        StatFs stat = stat();
        // Byte totals are block counts times the block size, formatted for the context's locale.
        return Formatter.formatFileSize(context, stat.getBlockCountLong() * stat.getBlockSizeLong());
    }

    public static String getAvailableStorage(Context context, int type) {
        StatFs stat = stat();
        return Formatter.formatFileSize(context, stat.getAvailableBlocksLong() * stat.getBlockSizeLong());
    }
}
