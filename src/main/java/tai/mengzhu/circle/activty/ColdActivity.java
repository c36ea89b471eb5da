/*
 * Runs a phone-cooling screen. init sets the title, adds a back button that finishes the activity,
 * and shows a banner ad. The onResume/onPause pair keeps a battery broadcast receiver registered
 * only while the screen is in front, and the receiver writes the reported temperature into
 * tvTemperature. Tapping start swaps the image for an animated one and schedules finishCooling
 * five seconds later, which shows the finished image and a toast and closes the screen. onDestroy
 * cancels that pending callback so it cannot run after the activity is gone.
 */
package tai.mengzhu.circle.activty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.phone.tools.app.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;

public class ColdActivity extends AdActivity {


    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.t)
    TextView tvTemperature;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_npc)
    TextView tvNpc;
    @BindView(R.id.start)
    QMUIAlphaImageButton start;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cold;
    }

    @Override
    protected void init() {
        topbar.setTitle("手机降温");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The second container is looked up by id here instead of being held in a bound field.
        showBannerAd(bannerView, findViewById(R.id.bannerView2));

    }

    /**
     * Runs on the main thread through bannerView's message queue, five seconds after the earliest
     * tap that scheduled it.
     */
    private void finishCooling(){
        Glide.with(mContext)
                .load(R.mipmap.ic_cold)
                .into(img);
        Toast.makeText(mContext, "降温完成", Toast.LENGTH_SHORT).show();
        finish();
    }
    private Runnable pendingRunnable;
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.start) {
            Glide.with(mContext)
                    .load(R.mipmap.ic_cold_dong)
                    .into(img);
            // Kept in a field so onDestroy can remove this exact instance. Every tap posts the same
            // one, so removing it drops all the posts.
            if (pendingRunnable == null) {
                pendingRunnable = () -> finishCooling();
            }
            bannerView.postDelayed(pendingRunnable, 5000);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingRunnable != null) {
            bannerView.removeCallbacks(pendingRunnable);
        }
    }

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering in onResume delivers
            // the current value at once instead of waiting for the next change.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int temperature = intent.getIntExtra("temperature", 0);  // 温度
                // The extra is in tenths of a degree Celsius, so 325 becomes 32.5℃; a missing
                // extra shows 0.0℃.
                tvTemperature.setText(temperature / 10.0f + "℃");
            }
        }
    };

    @Override
    protected void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(batteryReceiver);
        super.onPause();
    }
}
