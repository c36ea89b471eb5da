/*
 * Binds FenbeiActivity's top bar, start button, level text and image by id, and sends start-button
 * clicks to the activity's onClick.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.phone.tools.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FenbeiActivity_ViewBinding implements Unbinder {

    @UiThread
    public FenbeiActivity_ViewBinding(final FenbeiActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        // The single lookup serves both the field and the click listener; the debouncing wrapper
        // drops clicks that come in quick succession.
        view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
        target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Binding order does not matter here, since nothing reads these fields until a click.
        target.nowVoice = Utils.findRequiredViewAsType(source, R.id.nowVoice, "field 'nowVoice'", TextView.class);
        target.animImg = Utils.findRequiredViewAsType(source, R.id.animImg, "field 'animImg'", ImageView.class);
    }

    /**
     * Releases nothing, so the bound fields stay set.
     */
    @Override
    public void unbind() {
    }
}
