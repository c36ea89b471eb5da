/*
 * Runs a network check screen: on open it fills in the carrier name, IP address and DNS text and
 * starts a speed probe whose updates reach tv_speed through messageHandler. Taps on the start
 * button toggle between running and idle using the running flag. Starting is deferred: onClick
 * records the view and calls showAd, and the scan begins only when the runnable posted in
 * afterPostCreate finds the start button recorded. A scan spins three icons for 2, 3 and 5 seconds
 * and shows a completion toast at 5 seconds. Stopping early hides the icons and removes the finish
 * task and each icon's tagged stop task so none fires later.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnpgigo.jnnggln.iigodh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.util.NetworkProbe;
import tai.mengzhu.circle.ad.AdActivity;

public class SafeActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_ip)
    TextView tv_ip;
    @BindView(R.id.tv_dns)
    TextView tv_dns;
    @BindView(R.id.tvshow_seed)
    TextView tvshow_seed;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;
    @BindView(R.id.iv_gg)
    ImageView iv_gg;
    @BindView(R.id.iv_wangzhan)
    ImageView iv_wangzhan;
    @BindView(R.id.start)
    TextView start;

    /**
     * True from the tap that begins a check until the finish task runs or a second tap stops it;
     * onClick reads it to pick the start or stop branch.
     */
    boolean running =false;

    /**
     * Kept in a field so a stop tap can remove it from topbar's queue before its 5000 ms delay
     * ends.
     */
    private Runnable diagnosisFinishTask;
    private Runnable iconStopTask;
    /**
     * The view from the latest onClick; the runnable posted in afterPostCreate reads it once and
     * then clears it, so a recorded tap starts at most one scan.
     */
    private View pendingClickView;
    /**
     * Holds the last matched name across calls, so getCarrierName returns the earlier result, or
     * null before any match, when the SIM operator code matches none of the listed codes.
     */
    private String carrierName;

    /**
     * Field initializers run on the main thread, so this Handler uses the main Looper; only
     * messages with what == 100 change the UI, and the text shown is their obj's toString().
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                tv_speed.setText("当前网速： "+msg.obj.toString());
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Shows the icon spinning with startResId, then after durationMs stops it and swaps in
     * endResId. iconStopTask keeps only the Runnable from the latest call; each icon keeps its own
     * as its tag.
     */
    private void playScanAnimation(ImageView icon, int durationMs, int startResId, int endResId) {
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(startResId);
        // Loaded fresh on each call so every icon runs its own animation instance rather than
        // sharing one.
        Animation rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.security_anime);
        rotateAnim.setInterpolator(new LinearInterpolator());
        icon.startAnimation(rotateAnim);
        // The tag is what onClick later passes to removeCallbacks, because the field is
        // overwritten by the next call; the assignment and setTag must stay together.
        icon.postDelayed(iconStopTask = new Runnable() {
            @Override
            public void run() {
                icon.clearAnimation();
                icon.setImageResource(endResId);
            }
        }, durationMs);
        icon.setTag(iconStopTask);
    }

    /**
     * Maps the SIM operator code from TelephonyManager to one of three display names by exact
     * string match.
     */
    private String getCarrierName(Context context){
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager.getSimOperator();
        if (operator != null) {
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46004") || operator.equals("46007")) {
                //中国移动
                carrierName =  "中国移动";
            } else if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
                //中国联通
                carrierName =  "中国联通";
            } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
                //中国电信
                carrierName =  "中国电信";
            }
        }
        return carrierName;
    }
    /**
     * 关闭当前页面
     *
     * @param view 视图
     */
    private void closePage(View view) {
        finish();
    }


    /**
     * 展示网络信息
     */
    private void loadNetworkInfo() {
        ll_content.setVisibility(View.VISIBLE);
        // NetworkProbe receives messageHandler, whose what == 100 case writes tv_speed; onDestroy
        // drops any such messages still queued.
        tv_card_name.setText(getCarrierName(activity));
        new NetworkProbe(activity, messageHandler).startSpeedTimer();
        tv_ip.setText(NetworkProbe.getIpAddress( App.getContext()));
        tv_dns.setText(new  NetworkProbe().getDns(activity));
        Log.d("TAG", "ip: "+ NetworkProbe.getIpAddress( App.getContext()));
        Log.d("TAG", "ip: "+new  NetworkProbe().getDns(activity));
    }
    /**
     * All delays count from this call, so the 5000 ms finish task lines up with the longest icon:
     * wifi stops at 2000 ms, gg at 3000 ms, and wangzhan and the toast both at 5000 ms.
     */
    private void startDiagnosis() {
        // 分别为每个图标单独控制时机
        playScanAnimation(iv_wifi, 2000, R.mipmap.anquan_round, R.mipmap.normal_icon);
        playScanAnimation(iv_gg, 3000, R.mipmap.anquan_round, R.mipmap.normal_icon);
        playScanAnimation(iv_wangzhan, 5000, R.mipmap.anquan_round, R.mipmap.normal_icon);

        // 诊断结束提示，任意时刻触发取消
        diagnosisFinishTask = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "诊断完成，您的网络正常", Toast.LENGTH_SHORT).show();
                start.setText("开始检测");
                running = false;

            }
        };
        // Posted on topbar because onClick removes it from topbar; posting it on another view
        // would make that removal miss it.
        topbar.postDelayed(diagnosisFinishTask, 5000);
    }
    private void hideAllIcons() {
        hideIcon(iv_wifi);
        hideIcon(iv_gg);
        hideIcon(iv_wangzhan);
    }

    /**
     * Clears the running animation but not the delayed stop task, which onClick removes separately
     * through the icon's tag.
     */
    private void hideIcon(ImageView icon) {
        icon.setVisibility(View.GONE);
        icon.clearAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_safe;
    }

    @Override
    protected void afterPostCreate() {
        super.afterPostCreate();
        topbar.post(new Runnable() {
            @Override
            public void run() {

                // 如果等待触发逻辑的视图是诊断按钮，则开始诊断
                if (pendingClickView != null && pendingClickView.getId() == R.id.start) {
                    startDiagnosis();
                }
                    // 重置标志位
                    pendingClickView = null;
            }
        });
    }
    @Override
    protected void init() {
        // 初始化
        topbar.setTitle("网络安全检测");
        topbar.addLeftBackImageButton().setOnClickListener(v -> closePage(v));
        loadNetworkInfo();
    }

    @OnClick
    public void onClick(View view) {
        // Recorded before the running check, so a stop tap also overwrites it with the start
        // button.
        pendingClickView = view;
        if (!running){
            running =true;
            start.setText("停止检测");
           // The scan itself is not started here; it starts only when afterPostCreate's runnable
           // sees pendingClickView.
           showAd();
        }else {

            // 消除诊断相关状态
            hideAllIcons();

            running = false;
            // Each removal uses the same view the task was posted on; the tags hold the Runnables
            // that playScanAnimation posted on each icon.
            topbar.removeCallbacks(diagnosisFinishTask);
            iv_wifi.removeCallbacks((Runnable) iv_wifi.getTag());
            iv_gg.removeCallbacks((Runnable) iv_gg.getTag());
            iv_wangzhan.removeCallbacks((Runnable) iv_wangzhan.getTag());
            start.setText("开始检测");
        }
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Removes queued speed updates so none writes to tv_speed after the activity is destroyed.
        if(messageHandler!=null) {
            messageHandler.removeMessages(100);
        }
    }


}
