/*
 * Starts the hub and checks its seven row labels in order. It then checks that opening the address
 * finder through hub row 3 leaves action set to "compass".
 */
package harry.bjg.gpsroutefinder;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @Test
    public void listsTheSevenToolsAndOpensTheTappedOne() {
        HARRY_CategoryActivity hub = Robolectric.buildActivity(HARRY_CategoryActivity.class).setup().get();
        RecyclerView rows = hub.findViewById(R.id.rcvList);
        String[] names = {"Area Finder", "Location Tracker", "Traffic", "Compass", "Speedometer", "Nearby Places", "History"};
        // Child count covers only laid-out rows, so all seven must fit on the test screen for this
        // check to hold.
        assertEquals(names.length, rows.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) rows.getChildAt(i).findViewById(R.id.txt)).getText().toString());
        }

        // Row 3 maps to ACTIONS[3], "compass", which stays in the static field after the screen
        // opens.
        Screens.open(3, HARRY_AddressFinderActivity.class);
        assertEquals("compass", HARRY_CategoryActivity.action);
    }
}
