/*
 * Screen for adding one WiFi record: init wires the top bar and the save button, and save checks
 * both fields, stores a PasswordInfo row, posts RefreshEvent so the list reloads, then closes.
 */
package tai.mengzhu.circle.activty;

import android.widget.EditText;
import android.widget.Toast;

import com.nnpgigo.jnnggln.iigodh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.PasswordInfo;
import tai.mengzhu.circle.util.RefreshEvent;

/**
 * Saves a WiFi name and its password, tells the list to reload and closes.
 */
public class AddMimaActivity extends AdActivity {

    private EditText etName;
    private EditText etPsw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_mima;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("添加WiFi密码");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        etName = findViewById(R.id.et_name);
        etPsw = findViewById(R.id.et_psw);
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        // The name is trimmed but the password is kept as typed, so spaces in a password survive,
        // while a name of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String psw = etPsw.getText().toString();
        if (name.isEmpty() || psw.isEmpty()) {
            Toast.makeText(mContext, "请输入WiFi名称和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        PasswordInfo info = new PasswordInfo();
        info.setName(name);
        info.setPsw(psw);
        // Saving comes before the post so a subscriber that reloads on RefreshEvent already sees
        // the new row.
        info.save();
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }
}
