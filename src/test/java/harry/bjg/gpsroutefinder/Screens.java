package harry.bjg.gpsroutefinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** Opens screens as the app does: from a tap on a row of the hub. */
final class Screens {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the hub's row and returns the intent that it starts. */
    static Intent intent(int row, Class<? extends Activity> type) {
        HARRY_CategoryActivity hub = Robolectric.buildActivity(HARRY_CategoryActivity.class).setup().get();
        RecyclerView rows = hub.findViewById(R.id.rcvList);
        // getChildAt indexes only the rows laid out after setup, so row must be one that the hub
        // list shows on screen.
        rows.getChildAt(row).performClick();
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    static <T extends Activity> T open(int row, Class<T> type) {
        T screen = Robolectric.buildActivity(type, intent(row, type)).setup().get();
        // Runs what setup posted to the main looper, such as onMapReady and onConnected, before
        // the screen is handed back.
        idle();
        return screen;
    }
}
