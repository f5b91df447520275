/*
 * Drives the address finder screen in each of its five modes under Robolectric. Shadows of the
 * location and sensor managers feed it positions and compass headings, and a shadowed geocoder
 * supplies addresses. Each test opens the screen through Screens with a hub row index from the
 * constants. It then checks the shown texts, started intents, toasts, the clipboard and the files
 * saved to the history folder.
 */
package harry.bjg.gpsroutefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AddressFinderTest {
    /**
     * Hub row positions in the order the hub lists the tools. Each one selects the screen's mode.
     */
    private static final int AREA_FIND = 0, TRACKER = 1, TRAFFIC = 2, COMPASS = 3, SPEED = 4;

    /** The phone's geocoder, knowing one street. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Returns the same single address for any coordinates, so a tap anywhere on the map gives
         * a known text.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "1 Harbour Street");
            return Collections.singletonList(address);
        }
    }

    private LocationManager locationManager;
    private SensorManager sensorManager;

    @Before
    public void setUp() {
        // Granted before any screen starts, so the screens find location permission already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    }

    /**
     * Stamps the fix with both the wall-clock and the elapsed-realtime time, so it reads as a
     * current fix. Speed is in metres per second.
     */
    private static Location location(double latitude, double longitude, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static String text(HARRY_AddressFinderActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sends a touch down and up at (10, 10) inside the view with the same timestamp. This is a
     * touch, not performClick, so the view's own touch handling runs.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Sends both halves of a back key press through the activity, so its back handling runs as it
     * would for a real key.
     */
    private static void pressBack(HARRY_AddressFinderActivity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void areaFindShowsTheAddressOfTheTappedPointAndCopiesIt() {
        HARRY_AddressFinderActivity screen = Screens.open(AREA_FIND, HARRY_AddressFinderActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.address_lay).getVisibility());

        // The tap yields the shadowed geocoder's address. Copying then puts that text on the
        // clipboard and confirms with a toast.
        tap(screen.findViewById(R.id.map));
        assertEquals("1 Harbour Street", text(screen, R.id.txt_address));

        screen.findViewById(R.id.copy_address).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("1 Harbour Street", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Address Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackerMarksTheLastKnownLocationAndSharesItsLink() {
        // Set before the screen opens, so the last known location is already there when the screen
        // starts.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(51.5, -0.25, 0));
        HARRY_AddressFinderActivity screen = Screens.open(TRACKER, HARRY_AddressFinderActivity.class);
        assertEquals("Location Tracker", text(screen, R.id.title));
        // Coordinates print as Java doubles: 51.5 and -0.25 appear as written, and 10 appears as
        // 10.0.
        assertEquals("Latitude :  51.5\nLongitude :  -0.25", text(screen, R.id.txt_tracker));

        screen.findViewById(R.id.send_location).performClick();
        // The share goes out through a chooser, and the actual share intent sits in its
        // EXTRA_INTENT with the maps link as text.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.google.com/maps?q=51.5,-0.25&hl=en&gl=en&shorturl=1",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void trackerMarksALocationThatComesBeforeTheMap() {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(51.5, -0.25, 0));
        Intent intent = Screens.intent(TRACKER, HARRY_AddressFinderActivity.class);
        // Only created, not started or resumed. onConnected is then called by hand with a null
        // bundle, so the location is handled before the map is ready, and the text must already
        // show it.
        HARRY_AddressFinderActivity screen = Robolectric.buildActivity(HARRY_AddressFinderActivity.class, intent).create().get();
        screen.onConnected(null);
        assertEquals("Latitude :  51.5\nLongitude :  -0.25", text(screen, R.id.txt_tracker));
        // Drains the main looper so work queued by that early call runs. An exception there fails
        // the test.
        Screens.idle();
    }

    @Test
    public void trackerWithoutLocationSaysSoUntilTheFirstUpdate() {
        HARRY_AddressFinderActivity screen = Screens.open(TRACKER, HARRY_AddressFinderActivity.class);
        screen.findViewById(R.id.send_location).performClick();
        assertEquals("Location not available!", ShadowToast.getTextOfLatestToast());

        // A simulated update reaches the screen only once the main looper is idled, so the text is
        // read after that.
        shadowOf(locationManager).simulateLocation(location(10, 20, 0));
        Screens.idle();
        assertEquals("Latitude :  10.0\nLongitude :  20.0", text(screen, R.id.txt_tracker));
    }

    @Test
    public void trafficTurnsTheTrafficLayerOn() {
        HARRY_AddressFinderActivity screen = Screens.open(TRAFFIC, HARRY_AddressFinderActivity.class);
        assertEquals("Traffic", text(screen, R.id.title));
        // getMapAsync answers on the looper, so the flag is read after idling. The one-slot array
        // carries the value out of the lambda.
        SupportMapFragment fragment = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
        boolean[] traffic = new boolean[1];
        fragment.getMapAsync(map -> traffic[0] = map.isTrafficEnabled());
        Screens.idle();
        assertTrue(traffic[0]);
    }

    private HARRY_AddressFinderActivity openCompass() {
        // Adds an orientation sensor before the screen opens. Without it, getDefaultSensor would
        // return null for this type.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        return Screens.open(COMPASS, HARRY_AddressFinderActivity.class);
    }

    private void turnTo(float degrees) {
        // Delivers one orientation reading, with the heading in values[0], to every listener
        // registered on the shadow.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION))
                .setValues(new float[]{degrees, 0, 0}).build());
    }

    @Test
    public void compassFollowsTheSensorTogglesTheMapAndIsReleasedOnBack() {
        HARRY_AddressFinderActivity screen = openCompass();
        assertEquals("Compass is Not Supported", ShadowToast.getTextOfLatestToast());
        assertEquals("Compass", text(screen, R.id.title));

        turnTo(100);
        // A heading of 100 falls in the E sector and prints as whole degrees, the ◦ sign and the
        // sector. The compass image gets a rotation animation.
        assertEquals("100◦ E", text(screen, R.id.tvCompass));
        assertNotNull(screen.findViewById(R.id.compass).getAnimation());

        // Each click flips the map's visibility and the toggle image: first to hidden and off,
        // then back to shown and on.
        ImageView toggle = screen.findViewById(R.id.map_nf);
        toggle.performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.map).getVisibility());
        assertEquals(R.drawable.off_toggle, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.map).getVisibility());
        assertEquals(R.drawable.on_toggle, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // In compass mode, back must unregister every sensor listener and finish the screen.
        pressBack(screen);
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void compassNamesTheSectorsAtTheirEdges() {
        HARRY_AddressFinderActivity screen = openCompass();
        // Each pair sits on one side of a sector edge. From them the sectors read N up to 15 and
        // from 345, NE 16–75, E 76–105, SE 106–165, S 166–195, SW 196–255, W 256–285 and NW
        // 286–344.
        String[][] edges = {{"15", "N"}, {"16", "NE"}, {"75", "NE"}, {"76", "E"}, {"105", "E"}, {"106", "SE"},
                {"165", "SE"}, {"166", "S"}, {"195", "S"}, {"196", "SW"}, {"255", "SW"}, {"256", "W"},
                {"285", "W"}, {"286", "NW"}, {"344", "NW"}, {"345", "N"}};
        for (String[] edge : edges) {
            turnTo(Float.parseFloat(edge[0]));
            // Parsing "15" gives 15.0f, yet the screen must show "15◦ N", so the heading is
            // printed without decimals.
            assertEquals(edge[0] + "◦ " + edge[1], text(screen, R.id.tvCompass));
        }
    }

    @Test
    public void speedometerShowsTheSpeedSavesPicturesAndBackLeavesTheMapFirst() {
        HARRY_AddressFinderActivity screen = Screens.open(SPEED, HARRY_AddressFinderActivity.class);
        assertEquals("Speedometer", text(screen, R.id.title));
        // The meter shows km/h: 10 m/s × 3.6 = 36.
        shadowOf(locationManager).simulateLocation(location(10, 20, 10));
        Screens.idle();
        assertEquals(36f, ((PointerSpeedometer) screen.findViewById(R.id.speedMeter)).getSpeed(), 0.01f);

        File folder = new File(HARRY_Help.getFolderPath(screen));
        // After one save the folder holds exactly one file, with the toast confirming it.
        screen.findViewById(R.id.btnDown).performClick();
        assertEquals("Saved in History", ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder.listFiles().length);

        screen.findViewById(R.id.btnOpenMap).performClick();
        // Opening the map animates the meter to half size. Idling for two seconds lets the
        // animation finish before scaleX is read.
        shadowOf(screen.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(0.5f, screen.findViewById(R.id.speedMeter).getScaleX(), 0.01f);
        // A second save made while the map is open. Idling lets queued save work finish before the
        // files are counted.
        screen.findViewById(R.id.btnDown).performClick();
        Screens.idle();
        assertEquals(2, folder.listFiles().length);

        // The first back only restores the meter to full size and keeps the screen open. The
        // second back finishes it.
        pressBack(screen);
        shadowOf(screen.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1f, screen.findViewById(R.id.speedMeter).getScaleX(), 0.01f);
        assertFalse(screen.isFinishing());
        pressBack(screen);
        assertTrue(screen.isFinishing());
    }
}
