/*
 * Lists the stored password records under a banner ad, lets the user copy a record's password, and
 * leads to the add screen through the inherited showAdBeforeAction. Rows are read from the LitePal
 * table in initView, and again whenever a RefreshEvent arrives on the main thread.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nnpgigo.jnnggln.iigodh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import tai.mengzhu.circle.util.ClipboardUtils;
import tai.mengzhu.circle.util.RefreshEvent;
import tai.mengzhu.circle.activty.AddMimaActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.Tab4Adapter;
import tai.mengzhu.circle.entity.PasswordInfo;

public class Tab4Frament extends AdFragment {

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private Tab4Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        super.initView();
        showBannerAd(fl);
        topbar.setTitle("WiFi记录");
        setupList();
    }

    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new Tab4Adapter();
        list.setAdapter(adapter);
        // Only taps on the qtv_copy child view reach the listener set below; other parts of a row
        // are not routed to it.
        adapter.addChildClickViewIds(R.id.qtv_copy);
        adapter.setOnItemChildClickListener((adapter, view, i) -> copyPasswordAt(adapter, view, i));
        loadPasswords();
    }

    private void copyPasswordAt(BaseQuickAdapter adapter, View view, int i) {
        // The clicked position i indexes the field adapter, so the copied password belongs to the
        // tapped row.
        ClipboardUtils.copy(activity, this.adapter.getItem(i).getPsw());
        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void loadPasswords() {
        // The whole table is read on each call, sorted with the highest id first.
        List<PasswordInfo> infos = LitePal.order("id desc").find(PasswordInfo.class);
        adapter.setList(infos);
        // The adapter shows this layout whenever its list has no rows, for example before any
        // record is added.
        adapter.setEmptyView(R.layout.password_empty_ui);
    }

    @Override
    protected void startAddActivity() {
        // Posting to fl defers the activity start to a later pass of the main thread's message
        // queue.
        fl.post(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(activity, AddMimaActivity.class));
            }
        });
    }

    @OnClick(R.id.qib_add)
    public void onClick(View view) {
        showAdBeforeAction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        loadPasswords();
    }
}
