/*
 * Checks the launcher: the WiFi list fragment sits in the tab4 container, each entry starts its
 * screen, and the device and CPU entries pass type 0 and 1.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.phone.tools.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.ColdActivity;
import tai.mengzhu.circle.activty.FenbeiActivity;
import tai.mengzhu.circle.activty.GetBatteryInfo;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.SafeActivity;
import tai.mengzhu.circle.activty.ShowPhoneActivity;
import tai.mengzhu.circle.activty.ShowStorageActivity;
import tai.mengzhu.circle.fragment.Tab4Frament;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void entriesStartTheirScreensBesideTheWifiRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tab4) instanceof Tab4Frament);
        // entries and screens are parallel by index; phone and cpu both expect ShowPhoneActivity.
        int[] entries = {R.id.cold, R.id.fenbei, R.id.battery, R.id.safe, R.id.phone, R.id.cpu, R.id.storage};
        Class<?>[] screens = {ColdActivity.class, FenbeiActivity.class, GetBatteryInfo.class, SafeActivity.class,
                ShowPhoneActivity.class, ShowPhoneActivity.class, ShowStorageActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is read right
            // after it and the queue stays in step.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // The loop checks only class names, so these two clicks are repeated to read the type
        // extra, with -1 as a default that would fail both asserts.
        main.findViewById(R.id.phone).performClick();
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        main.findViewById(R.id.cpu).performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
    }
}
