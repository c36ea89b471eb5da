/*
 * Launcher screen: each entry starts its tool activity, and the lower container hosts Tab4Frament
 * with the saved WiFi records.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;

import com.phone.tools.app.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.fragment.Tab4Frament;

/**
 * The launcher: an entry for each tool screen above the WiFi password records.
 */
public class MainActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        findViewById(R.id.cold).setOnClickListener(v -> startActivity(new Intent(this, ColdActivity.class)));
        findViewById(R.id.fenbei).setOnClickListener(v -> startActivity(new Intent(this, FenbeiActivity.class)));
        findViewById(R.id.battery).setOnClickListener(v -> startActivity(new Intent(this, GetBatteryInfo.class)));
        findViewById(R.id.safe).setOnClickListener(v -> startActivity(new Intent(this, SafeActivity.class)));
        // Device and CPU share ShowPhoneActivity; the type extra picks what it shows, 0 for device
        // details and 1 for the CPU.
        findViewById(R.id.phone).setOnClickListener(v -> startActivity(new Intent(this, ShowPhoneActivity.class).putExtra("type", 0)));
        findViewById(R.id.cpu).setOnClickListener(v -> startActivity(new Intent(this, ShowPhoneActivity.class).putExtra("type", 1)));
        findViewById(R.id.storage).setOnClickListener(v -> startActivity(new Intent(this, ShowStorageActivity.class)));
        // Replace rather than add, so the container holds a single list fragment; the commit is
        // scheduled and runs after init returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab4, new Tab4Frament()).commit();
    }
}
