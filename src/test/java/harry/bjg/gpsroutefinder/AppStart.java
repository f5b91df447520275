/*
 * Boots the app as a launcher would, under Robolectric with native graphics so drawing gives real
 * pixels, and reports what the first screen shows. The path runs from the startup provider to the
 * launch intent from the package manager. The activity is then built by class name and taken
 * through setup. Finally the main looper is pumped, the visible texts are printed, and the window
 * is drawn to a bitmap written as a PNG.
 */
package harry.bjg.gpsroutefinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, doing the phone's part only: starts the
 * androidx-startup provider, launches the manifest's launcher activity, prints the texts on its
 * screen and saves a screenshot to target/screen.png. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Runs the androidx-startup provider under the authority its manifest entry uses, the
        // package name plus ".androidx-startup", so initializers run through it are in place
        // before any activity starts.
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        // Resolves the launcher activity from the manifest instead of naming it, so the run
        // follows whatever activity is declared as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup takes the activity through create, start and resume, so it is laid out and showing
        // before it is read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Fifty rounds of idling with 20 ms sleeps, about a second, give work posted from other
        // threads time to reach the main looper and run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Draws the whole window into an ARGB bitmap. The quality argument 100 has no effect on
        // PNG, which is lossless.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    /**
     * Walks the view tree depth first and prints each shown TextView's text in tree order.
     * TextViews that are not shown print nothing, and views that are neither kind are skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
