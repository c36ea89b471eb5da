/*
 * Shows battery details and the time since boot. While the screen is resumed, a receiver for
 * ACTION_BATTERY_CHANGED fills the text views from the broadcast's extras. At the same time, a
 * background TickerThread sends tickHandler a message about once a second so the uptime text keeps
 * counting, and onPause stops the thread and unregisters the receiver. The static threadRunning
 * flag is what ends the thread's loop, and the ticker field tells startTicker and stopTicker
 * whether a thread exists.
 */
package tai.mengzhu.circle.activty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.phone.tools.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;

public class GetBatteryInfo extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.status_BatteryInfo)
    TextView statusBatteryInfo;
    @BindView(R.id.plugged_BatteryInfo)
    TextView pluggedBatteryInfo;
    @BindView(R.id.level_BatteryInfo)
    TextView levelBatteryInfo;
    @BindView(R.id.scale_BatteryInfo)
    TextView scaleBatteryInfo;
    @BindView(R.id.voltage_BatteryInfo)
    TextView voltageBatteryInfo;
    @BindView(R.id.temperature_BatteryInfo)
    TextView temperatureBatteryInfo;
    @BindView(R.id.technology_BatteryInfo)
    TextView technologyBatteryInfo;
    @BindView(R.id.health_BatteryInfo)
    TextView healthBatteryInfo;
    @BindView(R.id.runtime_BatteryInfo)
    TextView runtimeBatteryInfo;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery;
    }
    @Override
    protected void init() {

        // The second container is looked up by id instead of being held in a bound field.
        showBannerAd(bannerView,findViewById(R.id.bannerView2));
        setupLayout();
        topbar.setTitle("电池信息");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // Each extra falls back to 0 when absent.
                int status = intent.getIntExtra("status", 0);
                int health = intent.getIntExtra("health", 0);
                int level = intent.getIntExtra("level", 0); // 电池电量
                int scale = intent.getIntExtra("scale", 0);
                int plugged = intent.getIntExtra("plugged", 0);
                int voltage = intent.getIntExtra("voltage", 0);
                int temperature = intent.getIntExtra("temperature", 0);  // 温度
                String technology = intent.getStringExtra("technology"); // 电池类型
                levelBatteryInfo.setText(level + "%");
                scaleBatteryInfo.setText(scale + "%");
                voltageBatteryInfo.setText(voltage + "mV");
                // Temperature arrives in tenths of a degree Celsius, so 298 becomes 29.8℃.
                temperatureBatteryInfo.setText(temperature / 10.0f + "℃");
                // Appending an empty string turns the extra into text; if the extra is missing,
                // the view shows the word null.
                technologyBatteryInfo.setText(technology + "");
                // The uptime is also refreshed on every broadcast, not only by the ticker.
                runtimeBatteryInfo.setText(formatUptime(SystemClock.elapsedRealtime()));
                // A status not listed here leaves the previous text in place.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_UNKNOWN));
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_CHARGING));
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_DISCHARGING));
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_NOT_CHARGING));
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_FULL));
                        break;
                }
                // In the same way, a health value not listed keeps the earlier text.
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_UNKOWN));
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_GOOD));
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_OVERHEAT));
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_DEAD));
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_VOLTAGE));
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_UNSPECIFIED_FAILURE));
                        break;
                }
                // Only AC and USB get a label; every other value, including 0 when unplugged,
                // blanks the view.
                switch (plugged) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        pluggedBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_plugged_AC));
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        pluggedBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_plugged_USB));
                        break;
                    default:
                        pluggedBatteryInfo.setText("");
                        break;
                }

            }
        }
    };

    /* ------------------开机运行时间------------------ */
    private TickerThread ticker;
    /**
     * The flag is static, so it is shared by every instance of this activity; the loop reads it at
     * the top of each pass.
     */
    private static boolean threadRunning = false;

    class TickerThread extends Thread {

        @Override
        public void run() {

            // The loop ends only when threadRunning is false at this check. An interrupt just cuts
            // the current sleep short, after which one more tick is still sent.
            while (threadRunning) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Message m = new Message();
                m.what = 1;
                // The view is never touched from this thread; tickHandler handles the message on
                // the thread that created it.
                tickHandler.sendMessage(m);
            }

        }
    }

    /**
     * The handler is created while the activity is constructed, so the no-argument Handler is tied
     * to the main thread's looper and can update views.
     */
    Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            final int TICKER_MESSAGE = 1;

            if (msg.what == TICKER_MESSAGE) {
                // 这里获取开机到现在的时间
                runtimeBatteryInfo.setText(formatUptime(SystemClock.elapsedRealtime()));
            }
            super.handleMessage(msg);
        }
    };

    /* ------------------生命周期------------------ */
    @Override
    protected void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
        // Passing the field means a thread is started only when none is recorded.
        startTicker(ticker);
        super.onResume();
    }

    @Override
    protected void onPause() {
        stopTicker(ticker);
        unregisterReceiver(batteryReceiver);
        super.onPause();
    }

    private void setupLayout() {
    }

    /**
     * Integer division splits elapsed milliseconds into fields: 3,725,000 ms is 3725 s, which
     * gives 1 h, 2 min and 5 s, shown as 01:02:05. Hours do not wrap at 24, so long uptimes show
     * more than two hour digits.
     */
    private String formatUptime(long uptime_millis) {

        long hours = uptime_millis / 1000 / 3600;
        long minutes = uptime_millis / 1000 % 3600 / 60;
        long seconds = uptime_millis / 1000 % 60;

        // Any field below 10 gets a leading zero.
        String hours_string = (hours < 10) ? ("0" + String.valueOf(hours)) : String.valueOf(hours);
        String minutes_string = (minutes < 10) ? ("0" + String.valueOf(minutes)) : String.valueOf(minutes);
        String seconds_string = (seconds < 10) ? ("0" + String.valueOf(seconds)) : String.valueOf(seconds);

        return hours_string + ":" + minutes_string + ":" + seconds_string;
    }

    private void startTicker(Thread ticker) {
        if (ticker == null) {
            // The flag must be set before start, or the new thread would see false and exit at
            // once.
            threadRunning = true;
            this.ticker = new TickerThread();
            this.ticker.start();
        }
    }

    private void stopTicker(Thread ticker) {
        if (ticker != null) {
            // Interrupting wakes the sleeping thread, and clearing threadRunning makes the loop
            // stop at its next check.
            ticker.interrupt();
            this.ticker = null;
            threadRunning = false;
        }
    }

}
