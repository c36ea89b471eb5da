/*
 * Builds the multi-line texts for the device and CPU screens, one label and value per line.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {

    public static String getDeviceInfo(Context context) {
        // Resolution comes from the current display metrics, so it follows the orientation at call
        // time.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "品牌：" + Build.BRAND
                + "\n制造商：" + Build.MANUFACTURER
                + "\n型号：" + Build.MODEL
                + "\n设备：" + Build.DEVICE
                + "\nAndroid版本：" + Build.VERSION.RELEASE
                + "\nAPI级别：" + Build.VERSION.SDK_INT
                + "\n屏幕分辨率：" + metrics.widthPixels + "x" + metrics.heightPixels
                + "\n屏幕密度：" + metrics.densityDpi + "dpi";
    }

    /**
     * The processor's details as /proc/cpuinfo gives them.
     */
    public static String getCpuInfo() {
        // The core count always leads, and each line of /proc/cpuinfo follows on its own line.
        StringBuilder info = new StringBuilder("CPU核心数：" + Runtime.getRuntime().availableProcessors());
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                info.append('\n').append(line);
            }
        } catch (IOException e) {
            // Lines read before an error stay, so the text may be partial with the failure line at
            // its end.
            info.append("\n无法读取CPU信息");
        }
        return info.toString();
    }
}
