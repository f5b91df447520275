/*
 * Checks the history screens end to end. Picture files are written straight into the folder the
 * gallery reads, with chosen modification times. The test then checks the grid order, the intent a
 * tap starts and the page the viewer opens on.
 */
package harry.bjg.gpsroutefinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Row index of History in the hub.
     */
    private static final int HISTORY = 6;

    @Test
    public void showsTheSavedPicturesNewestFirstAndOpensTheTappedOneFullScreen() throws Exception {
        File folder = new File(HARRY_Help.getFolderPath(RuntimeEnvironment.getApplication()));
        File older = new File(folder, "map_1.jpg"), newer = new File(folder, "map_2.jpg");
        for (File file : new File[]{older, newer}) {
            // Empty files are written, since the checks below use only their paths and times.
            new FileOutputStream(file).close();
        }
        // Times of 1000 and 2000 ms make map_2 newer, so it sorts first and map_1 lands at
        // position 1.
        older.setLastModified(1000);
        newer.setLastModified(2000);

        HARRY_GalleryActivity gallery = Screens.open(HISTORY, HARRY_GalleryActivity.class);
        GridView grid = gallery.findViewById(R.id.gridView);
        assertEquals(2, grid.getChildCount());

        // Clicking position 1 must pass the older file as the second path. The viewer built from
        // that intent then has two pages and opens on page 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent show = shadowOf(gallery).getNextStartedActivity();
        assertEquals(older.getAbsolutePath(), show.getStringArrayListExtra("images").get(1));
        ViewPager pager = Robolectric.buildActivity(HARRY_ShowActivity.class, show).setup().get().findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void anEmptyFolderGivesAnEmptyGrid() {
        // With nothing written, the folder is either empty or missing, and in both cases the grid
        // adapter holds nothing.
        HARRY_GalleryActivity gallery = Screens.open(HISTORY, HARRY_GalleryActivity.class);
        assertEquals(0, ((GridView) gallery.findViewById(R.id.gridView)).getAdapter().getCount());
    }
}
