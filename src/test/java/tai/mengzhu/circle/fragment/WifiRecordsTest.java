/*
 * Tests the WiFi record list inside the launcher: records saved to LitePal and announced with
 * RefreshEvent appear newest first, a row's copy button puts its password on the clipboard, and
 * the add screen rejects a missing field but saves, closes and refreshes once both are filled.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.nnpgigo.jnnggln.iigodh.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.AddMimaActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.adapter.Tab4Adapter;
import tai.mengzhu.circle.entity.PasswordInfo;
import tai.mengzhu.circle.util.RefreshEvent;

@RunWith(RobolectricTestRunner.class)
public class WifiRecordsTest {

    /**
     * JUnit builds a new instance per test, so each test gets a fresh launcher, fragment and
     * adapter.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Tab4Frament tab = (Tab4Frament) main.getSupportFragmentManager().findFragmentById(R.id.tab4);
    private final Tab4Adapter adapter = (Tab4Adapter) tab.list.getAdapter();

    /** Lets ButterKnife's debounced clicks through again, as a running app's main loop does. */
    @After
    public void drainMainLoop() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes rows straight to the database, bypassing the add screen, so the list changes only
     * when RefreshEvent is posted.
     */
    private static void save(String name, String psw) {
        PasswordInfo info = new PasswordInfo();
        info.setName(name);
        info.setPsw(psw);
        info.save();
    }

    @Test
    public void listShowsRecordsNewestFirstAndCopiesAPassword() {
        assertTrue(adapter.getData().isEmpty());
        assertTrue(adapter.hasEmptyView());
        save("Home", "home-pass");
        save("Office", "office-pass");
        // The next lines read the adapter at once, so the reload happens within the post; Office,
        // saved last, comes first.
        EventBus.getDefault().post(new RefreshEvent());
        assertEquals("Office", adapter.getData().get(0).getName());
        assertEquals("Home", adapter.getData().get(1).getName());

        // Rows are laid out only after the looper runs, so getChildAt needs this; child 1 is the
        // Home row.
        shadowOf(Looper.getMainLooper()).idle();
        tab.list.getChildAt(1).findViewById(R.id.qtv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("home-pass", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingARecordNeedsBothFieldsAndRefreshesTheList() {
        main.findViewById(R.id.qib_add).performClick();
        // Lets any posted step of the add button run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddMimaActivity.class.getName(), started.getComponent().getClassName());
        AddMimaActivity add = Robolectric.buildActivity(AddMimaActivity.class, started).setup().get();

        ((EditText) add.findViewById(R.id.et_name)).setText("Cafe");
        add.findViewById(R.id.save).performClick();
        assertEquals("请输入WiFi名称和密码", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(adapter.getData().isEmpty());

        ((EditText) add.findViewById(R.id.et_psw)).setText("latte123");
        add.findViewById(R.id.save).performClick();
        // With both fields the screen closes, and the posted RefreshEvent has already put Cafe at
        // the top of the list.
        assertTrue(add.isFinishing());
        assertEquals("Cafe", adapter.getData().get(0).getName());
        assertEquals("latte123", adapter.getData().get(0).getPsw());
    }
}
