/*
 * Subclasses supply a layout id and may override initView and startAddActivity; the host activity
 * is captured when the view is created and later used by the interstitial helper, whose close
 * callback is startAddActivity.
 */
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import adsdk.AdSdk;
import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getLayoutId(), binds its views and calls initView(). The
 * fragment receives EventBus events from its creation to its destruction.
 */
public abstract class AdFragment extends Fragment {

    protected Activity activity;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a subscriber with no @Subscribe method, so every subclass needs at
        // least one.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before initView so subclasses can use it there; showAdBeforeAction reads it too, so
        // call that only after the view exists.
        activity = requireActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void showBannerAd(ViewGroup bannerView) {
        AdSdk.showBanner(bannerView);
    }

    /**
     * Shows an interstitial; startAddActivity runs once it is closed.
     */
    protected void showAdBeforeAction() {
        // startAddActivity does nothing unless a subclass overrides it.
        AdSdk.showInterstitial(activity, this::startAddActivity);
    }

    protected void startAddActivity() {
    }
}
