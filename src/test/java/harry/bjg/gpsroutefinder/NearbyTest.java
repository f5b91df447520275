/*
 * Exercises the nearby-places screen: the grouped list, search by name or tag, and what tapping a
 * place starts. Search results arrive through the adapter's Filter. So the search helper types the
 * text and then polls the result list, idling the main looper between tries, until it shows the
 * expected names or the tries run out.
 */
package harry.bjg.gpsroutefinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import harry.bjg.gpsroutefinder.adapter.HARRY_ListNearbySearchAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
    /**
     * Row index of Nearby Places in the hub.
     */
    private static final int NEARBY = 5;

    /** Types the text and returns the names listed, once they are the expected ones or after 2 s. */
    private static List<String> search(HARRY_NBPActivity screen, String text, String... expected) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.edtSearch)).setText(text);
        RecyclerView results = screen.findViewById(R.id.rcvSearch);
        List<String> names = new ArrayList<>();
        // Up to 200 rounds of 10 ms. The loop stops as soon as the names match. Otherwise it
        // returns whatever was seen last, so the caller's assertEquals shows the difference.
        for (int i = 0; i < 200 && !names.equals(Arrays.asList(expected)); i++) {
            Thread.sleep(10);
            Screens.idle();
            // Cleared every round so that only the rows currently laid out are compared.
            names.clear();
            for (int j = 0; j < results.getChildCount(); j++) {
                names.add(((TextView) results.getChildAt(j).findViewById(R.id.tvItem)).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void showsElevenGroupsWithTheirPlaces() {
        HARRY_NBPActivity screen = Screens.open(NEARBY, HARRY_NBPActivity.class);
        RecyclerView groups = screen.findViewById(R.id.rcvNearby);
        // Uses the adapter count, not the child count, so all eleven groups are counted even if
        // only some are laid out.
        assertEquals(11, groups.getAdapter().getItemCount());
        View travel = groups.getChildAt(0);
        assertEquals("TRAVEL", ((TextView) travel.findViewById(R.id.tvGroup)).getText().toString());
        RecyclerView places = travel.findViewById(R.id.rcvGroup);
        assertEquals(3, places.getAdapter().getItemCount());
        assertEquals("Airports", ((TextView) places.getChildAt(0).findViewById(R.id.tvItem)).getText().toString());
    }

    @Test
    public void searchMatchesNameOrTagAcrossGroupsAndAnEmptyBoxShowsTheGroups() throws Exception {
        HARRY_NBPActivity screen = Screens.open(NEARBY, HARRY_NBPActivity.class);
        // Lower-case "atm" finds the place named ATM, through its name or its tag.
        assertEquals(Arrays.asList("ATM"), search(screen, "atm", "ATM"));
        assertEquals(View.GONE, screen.findViewById(R.id.rcvNearby).getVisibility());
        // On the phone the filtering runs on a worker thread (Robolectric runs it with the
        // publishing): what it finds stays out of the shown list until it is published.
        HARRY_ListNearbySearchAdapter results = (HARRY_ListNearbySearchAdapter) ((RecyclerView) screen.findViewById(R.id.rcvSearch)).getAdapter();
        Filter filter = results.getFilter();
        // getMethod finds performFiltering only because the filter's class declares it public.
        // setAccessible allows the call even when that class itself is not public.
        Method performFiltering = filter.getClass().getMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(filter, "religion");
        // Still the single result of the earlier "atm" search.
        assertEquals(1, results.getItemCount());
        // None of these names contains "religion", so all three match through their tags, in their
        // group's order.
        assertEquals(Arrays.asList("Mosque", "Church", "Temple"), search(screen, "religion", "Mosque", "Church", "Temple"));

        ((EditText) screen.findViewById(R.id.edtSearch)).setText("");
        // Emptying the box swaps the lists back.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rcvNearby).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rcvSearch).getVisibility());
    }

    @Test
    public void tappingAPlaceSearchesGoogleMapsForItOrSaysItIsMissing() throws Exception {
        HARRY_NBPActivity screen = Screens.open(NEARBY, HARRY_NBPActivity.class);
        RecyclerView groups = screen.findViewById(R.id.rcvNearby);
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rcvGroup)).getChildAt(1).performClick();
        // Tapping "Railway Station", the second TRAVEL place, must start a view of a geo: query
        // with the name URL-encoded (the space as %20), aimed at the Google Maps package.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("geo:0,0?q=Railway%20Station", started.getData().toString());
        assertEquals("com.google.android.apps.maps", started.getPackage());

        search(screen, "bank", "Bank");
        // With activity checking on, startActivity throws when no installed app handles the
        // intent, as on a phone without Google Maps. The screen must then show the toast instead.
        shadowOf(screen.getApplication()).checkActivities(true);
        ((RecyclerView) screen.findViewById(R.id.rcvSearch)).getChildAt(0).performClick();
        assertEquals("No Google Maps Application!", ShadowToast.getTextOfLatestToast());
    }
}
