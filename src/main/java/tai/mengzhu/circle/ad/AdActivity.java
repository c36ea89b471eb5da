/*
 * Subclasses supply only a layout id and init; onCreate fixes the order of layout, view binding
 * and init, and the ad helpers hand control back through the overridable afterPostCreate hook.
 */
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import adsdk.AdSdk;
import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout of getLayoutId(), binds its views and calls init(). The
 * banner and interstitial ads go through the ad SDK.
 */
public abstract class AdActivity extends AppCompatActivity {

    protected Context mContext;
    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext, context and activity all hold this same instance.
        mContext = context = activity = this;
        setContentView(getLayoutId());
        // Binding needs the content view already set, or the views it looks up are not there yet.
        ButterKnife.bind(this);
        init();
    }

    protected void showBannerAd(ViewGroup bannerView, ViewGroup bannerView2) {
        AdSdk.showBanner(bannerView);
        AdSdk.showBanner(bannerView2);
    }

    /**
     * Shows an interstitial; afterPostCreate runs once it is closed.
     */
    protected void showAd() {
        // afterPostCreate is a no-op here, so nothing follows the ad unless a subclass overrides
        // it.
        AdSdk.showInterstitial(this, this::afterPostCreate);
    }

    protected void afterPostCreate() {
    }
}
