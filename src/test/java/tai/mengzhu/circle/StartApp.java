/*
 * Headless runner: a stack of activity controllers follows navigation; each step acts on the top
 * screen, then time advances, new intents are pushed, finished screens are popped and the visible
 * text is printed.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.MainActivity;

/**
 * The app's start (see README): opens the launcher under Robolectric and prints what each screen
 * shows. -Dtap="id,id=text,..." taps the view with that id, or types the text into it, one step a
 * second, following the screens that open and close (a closed one is destroyed); "wait" only waits a second, and "grant" grants
 * the permissions last asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The top of the stack is the screen on display.
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        print(screens.peek().get());
        // With no property the split gives one empty step, which the next check skips, as it does
        // empty entries from doubled commas.
        for (String step : System.getProperty("tap", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            Activity screen = screens.peek().get();
            if (step.equals("grant")) {
                // Grants exactly the permissions the top screen asked for last, so it only has
                // effect after such a request.
                shadowOf(screen.getApplication()).grantPermissions(shadowOf(screen).getLastRequestedPermission().requestedPermissions);
                continue;
            }
            // Limit 2 keeps any '=' inside the typed text.
            String[] parts = step.split("=", 2);
            View view = screen.findViewById(screen.getResources().getIdentifier(parts[0], "id", screen.getPackageName()));
            if (parts.length == 2) {
                ((TextView) view).setText(parts[1]);
            } else if (!step.equals("wait")) {
                view.performClick();
            }
            // The real sleep lets timer threads run; idleFor then moves the main looper clock a
            // second so delayed posts fire.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // A started screen is built from its own intent so its extras reach it, and it becomes
            // the new top.
            if (next != null && next.getComponent() != null) {
                Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
                screens.push(Robolectric.buildActivity(type, next).setup());
            }
            // Pops every finishing screen and runs its teardown, so a screen that closes itself is
            // destroyed and the one below shows.
            while (screens.peek().get().isFinishing()) {
                screens.pop().pause().stop().destroy();
            }
            System.out.println("-- " + step + (ShadowToast.shownToastCount() > 0 ? "  toast: " + ShadowToast.getTextOfLatestToast() : ""));
            // Reset so the next step reports only its own toast.
            ShadowToast.reset();
            print(screens.peek().get());
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden views are skipped with all their children; the rest is printed depth first, one
        // line per non-empty text view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
