/*
 * Robolectric tests of the tool screens, each driven through its real inputs: a sticky battery
 * broadcast, granted permissions, shadow telephony and connectivity values, and registered StatFs
 * sizes. Time moves with the main looper clock, plus real sleeps where a background timer must
 * run. The Microphone shadow fixes the recorder's amplitude and remembers the last started
 * recorder.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.Microphone.class)
public class ScreensTest {

    /** The device's microphone: its loudest amplitude is 1000. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Static so a test can check the recorder after the screen that owned it is destroyed.
         */
        static Microphone last;

        @Implementation
        protected int getMaxAmplitude() {
            // A fixed peak, so the shown level is predictable.
            return 1000;
        }

        @Implementation
        protected void start() {
            last = this;
            // Calling super keeps the shadow's state tracking, which the tests read through
            // getState.
            super.start();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long millis) {
        // Moves the main looper's clock forward and runs every post that falls due, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets ButterKnife's debounced clicks through again, as a running app's main loop does. */
    @After
    public void drainMainLoop() {
        // Runs only the posts already due, without moving the clock.
        idle(0);
    }

    private void battery(int temperature) {
        // Sticky, so a screen created afterwards reads it at once; temperature is in tenths of a
        // degree, so 312 shows as 31.2℃.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", temperature)
                .putExtra("level", 85).putExtra("scale", 100).putExtra("voltage", 3850).putExtra("technology", "Li-ion")
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING).putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra("plugged", BatteryManager.BATTERY_PLUGGED_USB));
    }

    @Test
    public void coolingShowsTheTemperatureThenFinishesAfterFiveSeconds() {
        battery(312);
        ColdActivity cold = Robolectric.buildActivity(ColdActivity.class).setup().get();
        assertEquals("手机降温", cold.topbar.getTopBar().getTitle());
        assertEquals("31.2℃", cold.tvTemperature.getText().toString());
        cold.start.performClick();
        // Cooling lasts five seconds: not finished at 4.9 s, finished with the done toast by 5.1
        // s.
        idle(4900);
        assertFalse(cold.isFinishing());
        idle(200);
        assertEquals("降温完成", ShadowToast.getTextOfLatestToast());
        assertTrue(cold.isFinishing());

        // A second screen is started, clicked again after a second, then destroyed; running past
        // five seconds checks that nothing pending breaks after destruction.
        ActivityController<ColdActivity> left = Robolectric.buildActivity(ColdActivity.class).setup();
        left.get().start.performClick();
        idle(1000);
        left.get().start.performClick();
        left.pause().stop().destroy();
        idle(5000);
    }

    @Test
    public void decibelMeterRecordsAndShowsTheLevelOnlyWithPermission() {
        FenbeiActivity meter = Robolectric.buildActivity(FenbeiActivity.class).setup().get();
        // Without RECORD_AUDIO the click neither changes the button nor creates temp.amr.
        meter.startBtn.performClick();
        idle(300);
        assertEquals("开始测量", meter.startBtn.getText().toString());
        assertFalse(new File(app.getFilesDir(), "temp.amr").exists());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        meter.startBtn.performClick();
        assertEquals("停止测量", meter.startBtn.getText().toString());
        // The recording goes to temp.amr in the app's files folder.
        assertTrue(new File(app.getFilesDir(), "temp.amr").exists());
        idle(150);
        // After 150 ms the level shows 60, which equals 20·log10 of the shadow's amplitude of
        // 1000.
        assertEquals("60", meter.nowVoice.getText().toString());
        idle(1000);
        meter.startBtn.performClick();
        assertEquals("开始测量", meter.startBtn.getText().toString());

        ActivityController<FenbeiActivity> left = Robolectric.buildActivity(FenbeiActivity.class).setup();
        left.get().startBtn.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, Microphone.last.getState());
        // Destroying a screen that is still recording must move the recorder from recording to
        // released.
        left.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Microphone.last.getState());
    }

    @Test
    public void batteryInfoShowsTheBroadcastAndTicksTheTimeSinceBoot() throws InterruptedException {
        battery(287);
        GetBatteryInfo info = Robolectric.buildActivity(GetBatteryInfo.class).setup().get();
        assertEquals("85%", info.levelBatteryInfo.getText().toString());
        assertEquals("100%", info.scaleBatteryInfo.getText().toString());
        assertEquals("3850mV", info.voltageBatteryInfo.getText().toString());
        assertEquals("28.7℃", info.temperatureBatteryInfo.getText().toString());
        assertEquals("Li-ion", info.technologyBatteryInfo.getText().toString());
        assertEquals("充电中", info.statusBatteryInfo.getText().toString());
        assertEquals("良好", info.healthBatteryInfo.getText().toString());
        assertEquals("USB", info.pluggedBatteryInfo.getText().toString());
        // Time since boot is shown as hh:mm:ss.
        String shown = info.runtimeBatteryInfo.getText().toString();
        assertTrue(shown.matches("\\d\\d:\\d\\d:\\d\\d"));
        // Advances the looper a minute, waits 2.5 s of real time and runs due posts, then expects
        // a different time text.
        idle(60000);
        Thread.sleep(2500);
        idle(0);
        assertTrue(!shown.equals(info.runtimeBatteryInfo.getText().toString()));
    }

    @Test
    public void networkCheckShowsTheNetworkAndRunsOrStopsTheScan() throws Exception {
        // The card name is expected to follow the SIM operator value set here.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("10.0.0.7"), 24));
        link.addDnsServer(InetAddress.getByName("10.0.0.1"));
        // These values reach the screen through the active network's LinkProperties, where
        // NetworkProbe reads IP and DNS.
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);

        ActivityController<SafeActivity> screen = Robolectric.buildActivity(SafeActivity.class).setup();
        SafeActivity safe = screen.get();
        assertEquals("中国联通", safe.tv_card_name.getText().toString());
        assertEquals("10.0.0.7", safe.tv_ip.getText().toString());
        assertEquals("10.0.0.1", safe.tv_dns.getText().toString());
        // Real waiting lets a background timer tick; idle(0) then delivers what it posted to the
        // main thread.
        Thread.sleep(2500);
        idle(0);
        assertTrue(safe.tv_speed.getText().toString().startsWith("当前网速： "));

        safe.start.performClick();
        assertEquals("停止检测", safe.start.getText().toString());
        // At 2.1 s the WiFi step is done and visible without animation, while the website step
        // animates.
        idle(2100);
        assertEquals(View.VISIBLE, safe.iv_wifi.getVisibility());
        assertNull(safe.iv_wifi.getAnimation());
        assertTrue(safe.iv_wangzhan.getAnimation() != null);
        // A full scan ends near five seconds with the success toast and the button reset.
        idle(3000);
        assertEquals("诊断完成，您的网络正常", ShadowToast.getTextOfLatestToast());
        assertEquals("开始检测", safe.start.getText().toString());

        ShadowToast.reset();
        safe.start.performClick();
        idle(1000);
        // Stopping after one second hides the WiFi step, and no toast appears even five seconds
        // later.
        safe.start.performClick();
        assertEquals(View.GONE, safe.iv_wifi.getVisibility());
        idle(5000);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("开始检测", safe.start.getText().toString());

        screen.pause().stop().destroy();
        // Cleared after destruction; staying empty after 2.5 s shows the speed updates stopped
        // with the screen.
        safe.tv_speed.setText("");
        Thread.sleep(2500);
        idle(0);
        assertEquals("", safe.tv_speed.getText().toString());
    }

    @Test
    public void phoneInfoShowsTheDeviceOrTheCpuByType() {
        ShowPhoneActivity device = Robolectric.buildActivity(ShowPhoneActivity.class,
                new Intent(app, ShowPhoneActivity.class).putExtra("type", 0)).setup().get();
        assertEquals("设备信息", device.topbar.getTopBar().getTitle());
        assertTrue(device.title.getText().toString().contains(Build.MODEL));
        ShowPhoneActivity cpu = Robolectric.buildActivity(ShowPhoneActivity.class,
                new Intent(app, ShowPhoneActivity.class).putExtra("type", 1)).setup().get();
        assertEquals("CPU信息", cpu.topbar.getTopBar().getTitle());
        assertTrue(cpu.title.getText().toString().contains("processor"));
    }

    @Test
    public void storageInfoShowsTheInternalStorage() {
        // 1000 blocks in all, 250 free and 250 available, so used is (1000 − 250) × 100 / 1000 =
        // 75.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        ShowStorageActivity storage = Robolectric.buildActivity(ShowStorageActivity.class).setup().get();
        assertEquals("已用75%", storage.storage.getText().toString());
        // The sizes assume the shadow's block size of 4096 bytes.
        assertEquals(android.text.format.Formatter.formatFileSize(app, 1000L * 4096), storage.title1.getText().toString());
        assertEquals(android.text.format.Formatter.formatFileSize(app, 250L * 4096), storage.title2.getText().toString());
    }
}
