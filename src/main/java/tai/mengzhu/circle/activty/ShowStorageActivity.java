/*
 * Displays storage figures: it fills a used-percentage label and total and available text from
 * StorageInfo, adds a back button that closes the page, and shows a banner ad in two containers.
 * Every StorageInfo call here passes 0 as its second argument.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nnpgigo.jnnggln.iigodh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.util.StorageInfo;
import tai.mengzhu.circle.ad.AdActivity;

public class ShowStorageActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.neicun)
    TextView storage;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.line)
    ImageView line;

    @BindView(R.id.tv_npc)
    TextView tvNpc;
    @BindView(R.id.tv_npc1)
    TextView tvNpc1;
    @BindView(R.id.iv_npc)
    ImageView ivNpc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_storage;
    }

    @Override
    protected void init() {
        topbar.setTitle("内存信息");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The label adds the prefix and the percent sign itself, so the screen shows whatever
        // getUsedPercent returns placed between "已用" and "%".
        storage.setText("已用"+ StorageInfo.getUsedPercent(context,0)+"%");
        title1.setText(StorageInfo.getTotalStorage(context,0));
        title2.setText(StorageInfo.getAvailableStorage(context,0));
        showBannerAd(bannerView, findViewById(R.id.bannerView2));


    }
}
