/*
 * Shows a text page about the device, titled and filled by the "type" intent extra: 0, or no
 * extra, shows device info, and 1 shows CPU info. It also loads a banner ad into two containers
 * and adds a back button that closes the page.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nnpgigo.jnnggln.iigodh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.util.DeviceInfo;
import tai.mengzhu.circle.ad.AdActivity;

public class ShowPhoneActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void init() {
        // Set before the switch so the text is already filled when type is neither 0 nor 1; for
        // type 0 the switch sets the same text again.
        title.setText(DeviceInfo.getDeviceInfo(activity));
        showBannerAd(bannerView, findViewById(R.id.bannerView2));

        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                topbar.setTitle("设备信息");
                title.setText(DeviceInfo.getDeviceInfo(activity));
                break;
            case 1:
                topbar.setTitle("CPU信息");
                title.setText(DeviceInfo.getCpuInfo());
                break;
        }


    }


}
