/*
 * Assigns each of GetBatteryInfo's bound fields the view with the matching id from the inflated
 * layout. Unlike the other bindings, it attaches no click listeners.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.phone.tools.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GetBatteryInfo_ViewBinding implements Unbinder {


  @UiThread
  public GetBatteryInfo_ViewBinding(GetBatteryInfo target, View source) {
    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // type. A layout lacking any of these views therefore fails here instead of later in the
    // battery receiver.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.statusBatteryInfo = Utils.findRequiredViewAsType(source, R.id.status_BatteryInfo, "field 'statusBatteryInfo'",
        TextView.class);
    target.pluggedBatteryInfo = Utils.findRequiredViewAsType(source, R.id.plugged_BatteryInfo, "field 'pluggedBatteryInfo'",
        TextView.class);
    target.levelBatteryInfo = Utils.findRequiredViewAsType(source, R.id.level_BatteryInfo, "field 'levelBatteryInfo'",
        TextView.class);
    target.scaleBatteryInfo = Utils.findRequiredViewAsType(source, R.id.scale_BatteryInfo, "field 'scaleBatteryInfo'",
        TextView.class);
    target.voltageBatteryInfo = Utils.findRequiredViewAsType(source, R.id.voltage_BatteryInfo, "field 'voltageBatteryInfo'",
        TextView.class);
    target.temperatureBatteryInfo = Utils.findRequiredViewAsType(source, R.id.temperature_BatteryInfo, "field 'temperatureBatteryInfo'", TextView.class);
    target.technologyBatteryInfo = Utils.findRequiredViewAsType(source, R.id.technology_BatteryInfo, "field 'technologyBatteryInfo'", TextView.class);
    target.healthBatteryInfo = Utils.findRequiredViewAsType(source, R.id.health_BatteryInfo, "field 'healthBatteryInfo'", TextView.class);
    target.runtimeBatteryInfo = Utils.findRequiredViewAsType(source, R.id.runtime_BatteryInfo, "field 'runtimeBatteryInfo'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  /**
   * Nothing is released, so the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
