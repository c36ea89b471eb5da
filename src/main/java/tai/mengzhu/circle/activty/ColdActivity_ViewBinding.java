/*
 * Connects ColdActivity's annotated fields to the views in the inflated layout by id, and forwards
 * clicks on the start button to the activity's onClick.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.phone.tools.app.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ColdActivity_ViewBinding implements Unbinder {


  @UiThread
  public ColdActivity_ViewBinding(final ColdActivity target, View source) {
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so every bound field is non-null afterward.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.t, "field 'tvTemperature'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvNpc = Utils.findRequiredViewAsType(source, R.id.tv_npc, "field 'tvNpc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it hands one
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears nothing, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
