/*
 * Assigns the nine views of ShowStorageActivity's layout to its fields by id, failing at
 * construction if any id is missing or has the wrong type. Field names and ids differ in places:
 * storage reads R.id.neicun, and tvNpc, tvNpc1 and ivNpc read ids spelled with underscores. unbind
 * does nothing, so the fields stay set after it is called.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnpgigo.jnnggln.iigodh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShowStorageActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShowStorageActivity_ViewBinding(ShowStorageActivity target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // The id here does not match the field name, so searching the layout for "storage" will not
    // find this view.
    target.storage = Utils.findRequiredViewAsType(source, R.id.neicun, "field 'storage'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.tvNpc = Utils.findRequiredViewAsType(source, R.id.tv_npc, "field 'tvNpc'", TextView.class);
    target.tvNpc1 = Utils.findRequiredViewAsType(source, R.id.tv_npc1, "field 'tvNpc1'", TextView.class);
    target.ivNpc = Utils.findRequiredViewAsType(source, R.id.iv_npc, "field 'ivNpc'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
