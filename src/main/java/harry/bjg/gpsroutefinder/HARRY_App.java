package harry.bjg.gpsroutefinder;

import android.app.Application;

/**
 * The application: creates the AppOpenManager, which shows the app-open ad on each return to the
 * foreground.
 */
public class HARRY_App extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the ad manager's callbacks
        // are already registered when the first screen starts.
        appOpenManager = new AppOpenManager(this);
    }
}
