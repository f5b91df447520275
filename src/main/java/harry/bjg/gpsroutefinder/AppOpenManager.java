/*
 * Loads one app-open ad and shows it over the current activity whenever the whole process comes
 * back to the foreground. The constructor first registers for activity callbacks and the process
 * lifecycle, then starts the first load. The load callback stores the ad in appOpenAd. onStart
 * either shows that ad or, if nothing is ready, starts another load. The activity callbacks point
 * currentActivity at the latest started or resumed activity and drop it when that activity is
 * destroyed. Dismissing a shown ad clears the field and loads a new one, so each loaded ad is
 * shown once.
 */
package harry.bjg.gpsroutefinder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad over the current activity each time the app comes to the foreground
 * (ON_START of the process, forwarded by AppOpenManager_LifecycleAdapter), then loads the next.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application application;
    private Activity currentActivity;
    AppOpenAd appOpenAd;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    /**
     * Loads asynchronously, using the ad unit id from resources and a request built by ConsentSDK.
     * Only a successful load is handled, so after a failure appOpenAd keeps its old value and the
     * next foreground start tries again.
     */
    void fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_id), ConsentSDK.getAdRequest(application),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // With no ad or no known activity, nothing is shown this time. A load starts instead, so
        // an ad may be ready for the next return to the foreground.
        if (appOpenAd == null || currentActivity == null) {
            fetchAd();
            return;
        }
        // The callback is set before show so the dismissal is seen. Clearing the field there keeps
        // the same ad from being shown twice.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                fetchAd();
            }
        });
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both record the activity, so the field follows whichever activity
        // came to the front most recently.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is dropped, so destroying some other activity leaves the
        // current one in place, and a destroyed activity is never used to show the ad.
        if (currentActivity == activity) currentActivity = null;
    }
}
