/*
 * IP and DNS lookups on the active network's LinkProperties, plus a speed timer that needs the
 * two-argument constructor since it reads context and handler. lastBytes and lastTime hold the
 * previous sample; startSpeedTimer seeds them, then only the timer thread updates them.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Reads the active network's IP address and DNS servers, and measures the download speed from the
 * device's traffic counters.
 */
public class NetworkProbe {

    private Context context;
    private Handler handler;
    private long lastBytes;
    private long lastTime;

    public NetworkProbe() {
    }

    public NetworkProbe(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Sends the handler, once a second, a message with what 100 and the download speed as text,
     * until the activity given as context is destroyed.
     */
    public void startSpeedTimer() {
        lastBytes = TrafficStats.getTotalRxBytes();
        lastTime = System.currentTimeMillis();
        // A daemon thread runs the ticks, so it does not keep the process alive, and results reach
        // the handler's thread only through messages.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked at the start of each tick, so the first tick after destruction cancels
                // without posting.
                if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                    timer.cancel();
                    return;
                }
                long bytes = TrafficStats.getTotalRxBytes();
                long now = System.currentTimeMillis();
                // Bytes per millisecond times 1000, then KiB: 2,048,000 bytes over 1000 ms gives
                // 2,048,000 × 1000 / 1000 / 1024 = 2000 KB/s; a falling counter counts as 0 and a
                // zero interval as 1 ms.
                long speed = Math.max(0, bytes - lastBytes) * 1000 / Math.max(1, now - lastTime) / 1024;
                lastBytes = bytes;
                lastTime = now;
                handler.sendMessage(Message.obtain(handler, 100, speed + " KB/s"));
            }
        }, 1000, 1000);
    }

    public static String getIpAddress(Context context) {
        LinkProperties properties = activeLink(context);
        if (properties == null) {
            return "";
        }
        String ip = "";
        for (LinkAddress address : properties.getLinkAddresses()) {
            if (ip.isEmpty() || address.getAddress() instanceof Inet4Address) {
                ip = address.getAddress().getHostAddress();
            }
        }
        return ip;
    }

    public String getDns(Context context) {
        LinkProperties properties = activeLink(context);
        List<String> servers = new ArrayList<>();
        if (properties != null) {
            for (InetAddress server : properties.getDnsServers()) {
                servers.add(server.getHostAddress());
            }
        }
        // An empty string when there is no link or no servers.
        return TextUtils.join("\n", servers);
    }

    private static LinkProperties activeLink(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getLinkProperties(manager.getActiveNetwork());
    }
}
