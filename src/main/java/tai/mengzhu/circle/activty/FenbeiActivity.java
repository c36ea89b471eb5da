/*
 * Measures sound level. A tap asks for microphone and storage permission, then records into a
 * temp.amr file and polls the recorder's amplitude every 100 ms through pollHandler, converting
 * each reading to decibels for display. The recording flag is shared by the click handler, the
 * poll loop and onDestroy. The loop keeps rescheduling itself only while that flag is true, and a
 * second tap or leaving the screen clears it, stops the recorder and drops the queued tick.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.phone.tools.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import java.io.File;

import tai.mengzhu.circle.util.AudioRecorder;
import tai.mengzhu.circle.util.FileHelper;
import tai.mengzhu.circle.util.VoiceLevel;
import tai.mengzhu.circle.ad.AdActivity;

public class FenbeiActivity extends AdActivity implements View.OnClickListener {

  private AudioRecorder recorder; // 录音
  private boolean recording; // 是否正在录音

  @BindView(R.id.animImg)
  ImageView animImg;
  @BindView(R.id.nowVoice)
  TextView nowVoice;
  @BindView(R.id.startBtn)
  TextView startBtn;
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  private void createTempRecording() {
    File file = FileHelper.createFile("temp.amr");
    if (file != null) {
      Log.v("Tag", "file = " + file.getAbsolutePath());
      startRecording(file);
    } else {
      Toast.makeText(mContext, "启动录音失败", Toast.LENGTH_SHORT).show();
    }
  }

  private float minLevel = 0;
  private float maxLevel = 0;
  private float averageLevel;
  private void startPolling() {
    // 4097 is the tick message; the first poll runs 100 ms after recording starts.
    pollHandler.sendEmptyMessageDelayed(4097, 100);
  }

  float currentLevel = 10000;
  @SuppressLint("HandlerLeak")
  private Handler pollHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // A tick only reschedules when no other tick is queued, so repeated starts cannot stack up
      // parallel loops. Once recording is false, the chain ends.
      if (!hasMessages(4097) && recording) {
        currentLevel = recorder.getAmplitude();
        // Zero is excluded because log10(0) is negative infinity; an amplitude of 1000 gives 20 ×
        // 3 = 60 dB.
        if (currentLevel > 0 && currentLevel < 1000000) {
          VoiceLevel.setDbCount((float) Math.log10(currentLevel) * 20);
          nowVoice.setText(String.valueOf((int) VoiceLevel.dbCount));
          // Zero doubles as "no reading yet", so the first sample sets both extremes.
          if (minLevel == 0 || minLevel > VoiceLevel.dbCount) {
            minLevel = VoiceLevel.dbCount;
            Log.d("TAG", "minCount: " + minLevel);
          }
          if (maxLevel == 0 || maxLevel < VoiceLevel.dbCount) {
            maxLevel = VoiceLevel.dbCount;
            Log.d("TAG", "maxCount: " + maxLevel);
          }
          // This is the midpoint of the extremes, not a mean of all samples: a min of 40 and a max
          // of 70 give 55.
          averageLevel = (maxLevel + minLevel) / 2;
        }
        pollHandler.sendEmptyMessageDelayed(4097, 100);
      }
    }
  };

  public void startRecording(File file) {
    try {
      recorder.setOutputFile(file);

      if (recorder.startRecording()) {
        // Posting before setting recording works because the tick is handled on this same thread
        // 100 ms later, after the flag is already true.
        startPolling();
        recording = true;
        startBtn.setText("停止测量");
        Log.d("TAG", "maxCount: " + maxLevel);
        Glide.with(mContext)
            .load(R.mipmap.ic_dong)
            .into(animImg);
      } else {
        Toast.makeText(mContext, "启动录音失败", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      Toast.makeText(mContext, "录音机已被占用或录音权限被禁止", Toast.LENGTH_SHORT).show();
      e.printStackTrace();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_fb;
  }

  @Override
  protected void init() {
    topBar.setTitle("分贝测试");
    topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    recorder = new AudioRecorder();
  }

  private void onBackClick(View view) {

    finish();

  }

  @Override
  @OnClick
  public void onClick(View view) {
    // Starts a run when idle; otherwise the tap stops the current one.
    if ((!recording || recorder == null)) {
      PermissionHelper.request(mContext, "用于获取录音权限及储存进行分贝测试", new PermissionHelper.Callback() {
        @Override
        public void onDenied() {

        }

        @Override
        public void onGranted() {
          createTempRecording();
        }
      }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    } else {
      recording = false;
      recorder.stopRecording();
      pollHandler.removeMessages(4097);
      startBtn.setText("开始测量");
      Log.d("TAG", "run1: " + minLevel);
      // The extremes are reset so the next run starts fresh.
      minLevel = 0;
      maxLevel = 0;
      Log.d("TAG", "run2: " + minLevel);
      Glide.with(mContext)
          .load(R.mipmap.ic_jing)
          .into(animImg);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Leaving the screen mid-run releases the microphone and ends the poll loop.
    if (recording) {
      recording = false;
      recorder.stopRecording();
      pollHandler.removeMessages(4097);
    }
  }
}
