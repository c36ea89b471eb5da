package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nnpgigo.jnnggln.iigodh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.util.StorageInfo;
import tai.mengzhu.circle.ad.AdActivity;

public class ShowStorageActivity extends AdActivity {
    @BindView
    QMUITopBarLayout topbar;
    @BindView
    TextView storage;
    @BindView
    TextView title1;
    @BindView
    TextView title2;
    @BindView
    FrameLayout bannerView;
    @BindView
    ImageView line;

    @BindView
    TextView tvNpc;
    @BindView
    TextView tvNpc1;
    @BindView
    ImageView ivNpc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_storage;
    }

    /**
     * Fills the storage figures once. Nothing here refreshes them later.
     */
    @Override
    protected void init() {
        topbar.o("内存信息");
        topbar.j().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three calls pass 0. The label reads, for example, "已用42%" when getUsedPercent
        // returns 42.
        storage.setText("已用"+ StorageInfo.getUsedPercent(context,0)+"%");
        title1.setText(StorageInfo.getTotalStorage(context,0));
        title2.setText(StorageInfo.getAvailableStorage(context,0));
        ViewGroup bannerView1 =findViewById(R.id.bannerView2);
        // Both the bound bannerView and bannerView2, found by id, are passed.
        showBannerAd(bannerView, bannerView1);


    }
}
