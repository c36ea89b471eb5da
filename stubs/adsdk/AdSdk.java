package adsdk;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK, which the code doesn't name and no registry serves: a banner shows
 * nothing, and an interstitial closes at once, so the action behind it goes on.
 */
public class AdSdk {

    public static void showBanner(ViewGroup container) {
    }

    public static void showInterstitial(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
