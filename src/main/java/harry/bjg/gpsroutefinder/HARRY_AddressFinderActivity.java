/*
 * Runs one map screen in one of several modes, chosen by HARRY_CategoryActivity.action: address
 * lookup, coordinate tracker, traffic map, compass, or speedometer. init looks up the views, asks
 * for the map without waiting for it, and connects a fused-location client. Once the client
 * connects, the last known fix and then the first update go to setMarker. setMarker stores
 * mLocation, fills in the coordinate and address text, and moves the map marker when the map
 * exists. After that, updates only drive the speedometer. In speed mode the meter can slide aside
 * to show the map, and either view can be saved as a JPEG; leaving shows an interstitial ad first
 * if one has loaded.
 */
package harry.bjg.gpsroutefinder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import harry.bjg.gpsroutefinder.view.HARRY_Compass;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;

public class HARRY_AddressFinderActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback {
    private GoogleMap mMap;
    /**
     * This activity, used as the Context for helper calls, toasts and the geocoder.
     */
    Activity mContext;

    RelativeLayout address_lay , tracker_lay ,compass_lay ,meter_lay, save_lay;
    ImageView map_nf, back;
    TextView title, txt_address, txt_tracker , tvCompass;
    ImageView copy_address, send_location , btnDown , btnOpenMap;
    HARRY_Compass compass;
    GoogleApiClient mGoogleApiClient;
    /**
     * The last point passed to setMarker. It is null until a fix or a map tap arrives, and
     * send_location checks it before sharing.
     */
    LatLng mLocation;
    LocationRequest mLocationRequest;
    /**
     * True until the first onLocationChanged. Only that first update moves the marker, so later
     * fixes don't replace a point tapped in area mode.
     */
    boolean first_time;
    PointerSpeedometer mSpeed;
    View viewmetter;
    InterstitialAd interstitialAd;
    /**
     * Request code handed to startResolutionForResult when a connection failure comes with a
     * resolution.
     */
    int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    /**
     * Set by openMap and cleared by openMetter. btnDown reads it to choose between a map snapshot
     * with the meter drawn over it and a plain capture of save_lay.
     */
    Boolean isshowMap = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harry_activity_address_finder);
        mContext = this;
        HARRY_Help.FS(mContext);
        // The ad is loaded this early because onBackPressed calls interstitialAd.isLoaded, so the
        // field must be set before Back can be pressed.
        loadInterstitial();

        title = findViewById(R.id.title);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Set before init starts the location client, so the first fix that reaches
        // onLocationChanged places the marker.
        first_time = true;

        // init must run before setClick and setLay, because both use the views it looks up.
        init();
        setClick();
        setLay();
    }


    void init() {
        address_lay = findViewById(R.id.address_lay);
        compass_lay = findViewById(R.id.compass_lay);
        tracker_lay = findViewById(R.id.tracker_lay);
        meter_lay = findViewById(R.id.meter_lay);
        save_lay = findViewById(R.id.save_lay);

        txt_address = findViewById(R.id.txt_address);
        copy_address = findViewById(R.id.copy_address);

        txt_tracker = findViewById(R.id.txt_tracker);
        send_location = findViewById(R.id.send_location);
        mSpeed = findViewById(R.id.speedMeter);
        viewmetter = findViewById(R.id.viewmetter);
        btnOpenMap = findViewById(R.id.btnOpenMap);
        btnDown = findViewById(R.id.btnDown);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so mMap stays null until then. A location
        // marked before that point is put on the map when it arrives.
        mapFragment.getMapAsync(this);

        // Connection results and failures come back to this activity. onResume calls connect
        // again, and onPause removes updates and disconnects.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Asks for high-accuracy updates about every 10 s and never more often than every 1 s;
        // onConnected uses this request.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10 * 1000)
                .setFastestInterval(1 * 1000);
        mGoogleApiClient.connect();


        // Picks the visible panel and the title. The "traffic" case only sets the title here;
        // onMapReady turns on the traffic layer for it. An action that matches no case leaves the
        // panels as the layout defines them.
        switch (HARRY_CategoryActivity.action) {
            case "area find":
                HARRY_Help.visible(address_lay);
                break;
            case "tracker":
                HARRY_Help.visible(tracker_lay);
                title.setText(HARRY_Help.getString(mContext, R.string.tracker));
                break;
            case "traffic":
                title.setText(HARRY_Help.getString(mContext, R.string.tf));
                break;
            case "compass":
                // initCompass has to run before map_nf is made visible, because it is what looks
                // map_nf up; in every other mode map_nf stays null.
                initCompass();
                boolean hasCompass = getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS);
                if (!hasCompass) {
                    // This is only a warning; the compass panel is still shown.
                    HARRY_Help.Toast(mContext, "Compass is Not Supported");
                }
                HARRY_Help.visible(map_nf);
                HARRY_Help.visible(compass_lay);
                title.setText(HARRY_Help.getString(mContext, R.string.compass));
                break;
            case "speed":
                HARRY_Help.visible(meter_lay);
                HARRY_Help.visible(btnDown);
                title.setText(HARRY_Help.getString(mContext, R.string.sm));
                break;
        }

    }

    void setClick() {
        // Copies whatever address text is showing, which is empty if geocoding failed.
        copy_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, txt_address.getText().toString());
                clipboard.setPrimaryClip(clip);
                HARRY_Help.Toast(mContext, "Address Copied");
            }
        });

        send_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mLocation stays null until setMarker has run once.
                if (mLocation != null) {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, getTextShare(mLocation.latitude, mLocation.longitude));
                    startActivity(Intent.createChooser(intent, "Share using"));
                } else {
                    HARRY_Help.Toast(mContext, "Location not available!");
                }
            }
        });

        btnOpenMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMap();
            }
        });

        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result of mkdirs is ignored. If the folder can't be created, the write fails
                // inside SaveImage and shows its failure toast.
                File myDir = new File(HARRY_Help.getFolderPath(mContext));
                myDir.mkdirs();
                if (isshowMap){
                    saveWithMap(myDir);
                }else {
                    // btnOpenMap is hidden so it is left out of the capture of save_lay; SaveImage
                    // makes it visible again after writing.
                    HARRY_Help.gone(btnOpenMap);
                    Bitmap bitmap = HARRY_Help.getBitmapFromView(save_lay);
                    // The name is "map_" plus the current time in milliseconds, so saves made at
                    // least a millisecond apart never share a file.
                    String fileName = "map_" + System.currentTimeMillis() + ".jpg";
                    File subFile = new File(myDir.getAbsolutePath(), fileName);
                    SaveImage(bitmap, subFile);
                }
            }
        });
    }

    void setLay() {
        title.setTypeface(HARRY_Help.getTypeface(mContext, "arialbd.ttf"));
        txt_address.setTypeface(HARRY_Help.getTypeface(mContext, "arial.ttf"));

        txt_tracker.setTypeface(HARRY_Help.getTypeface(mContext, "arial.ttf"));
        // Sizes and margins go through HARRY_Help. p70 is computed once and used for all four
        // paddings of both the address and tracker panels.
        HARRY_Help.setSize(back, 80, 80, false);
        HARRY_Help.setSize(address_lay, 1060, 464, false);
        HARRY_Help.setMargin(address_lay, 0, 0, 0, 75, false);
        int p70 = HARRY_Help.w(70);
        address_lay.setPadding(p70, p70, p70, p70);
        HARRY_Help.setSize(copy_address, 298, 92, false);
        HARRY_Help.setMargin(copy_address, 0, 0, 10, 30, false);

        HARRY_Help.setSize(tracker_lay, 1060, 464, false);
        HARRY_Help.setMargin(tracker_lay, 0, 0, 0, 75, false);
        tracker_lay.setPadding(p70, p70, p70, p70);

        HARRY_Help.setSize(send_location, 326, 92, false);
        HARRY_Help.setMargin(send_location, 0, 0, 30, 30, false);

        HARRY_Help.setSize(btnDown, 90, 90, false);
        HARRY_Help.setSize(btnOpenMap, 100, 100, false);
        HARRY_Help.setMargin(btnOpenMap, 0, 60, 60, 0, false);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Location permission must already be granted; without it the Maps library throws
        // SecurityException here.
        mMap.setMyLocationEnabled(true);
        if (HARRY_CategoryActivity.action.equals("traffic")) {
            mMap.setTrafficEnabled(true);
        }
        if (mLocation != null) {
            setMarker(mLocation);
        }
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Map taps move the marker only in area mode, which shows the address of the
                // tapped point.
                if (HARRY_CategoryActivity.action.equals("area find")) {
                    setMarker(latLng);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mGoogleApiClient != null) {
            // After onPause has disconnected, this reconnects; onConnected then requests updates
            // again.
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The isConnected check guards both calls, because removing updates needs a connected
        // client.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Location speed is in m/s, and multiplying by 3.6 gives km/h: for example, 10 m/s shows
        // as 36. Every update drives the meter, but only the first one moves the marker.
        mSpeed.speedTo(location.getSpeed() * 3.6f);
        if (first_time) {
            first_time = false;
            setMarker(latLng);
        }

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // getLastLocation returns null when no fix is cached. Updates are requested in both
        // branches, and a cached fix is marked at once instead of waiting. first_time is not
        // cleared here, so the first update after this still re-centres the marker.
        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation == null) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            LatLng latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            setMarker(latLng);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // If the failure has a resolution, its activity is started with the request code;
        // otherwise only the error code is logged.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            HARRY_Help.showLog("Location services connection failed with code "
                    + result.getErrorCode());
        }
    }

    /**
     * Each call clears everything on the map, so at most one marker exists, and centres the camera
     * at zoom 17. The address lookup runs synchronously after the map update, on every call.
     */
    void setMarker(LatLng latLng) {
        mLocation = latLng;
        // For example, 12.5 and -3.25 give "Latitude :  12.5" and "Longitude :  -3.25" on two
        // lines.
        String location = "Latitude :  " + latLng.latitude + "\n" + "Longitude :  " + latLng.longitude;
        txt_tracker.setText(location);
        if (mMap != null) {
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(latLng).title("My Location").draggable(false));
            CameraUpdate center =
                    CameraUpdateFactory.newLatLngZoom(latLng, 17f);
            mMap.animateCamera(center);
        }
        txt_address.setText(getAddress(latLng.latitude, latLng.longitude));
    }

    public String getAddress(double latitude, double longitude) {

        // Asks for at most one result. Any failure is caught, including an empty list where get(0)
        // throws, so the method returns an empty string instead of throwing.
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        String address = "";
        try {
            List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);

            address = list.get(0).getAddressLine(0);
            HARRY_Help.showLog("Address" + address);

        } catch (Exception e) {
            e.printStackTrace();
            HARRY_Help.showLog(e.toString());
        }
        return address;
    }


    void initCompass() {
        compass = findViewById(R.id.compass);
        tvCompass = findViewById(R.id.tvCompass);
        map_nf = findViewById(R.id.map_nf);
        HARRY_Help.setSize(map_nf, 124, 62, false);
        // The compass is made square at the screen width divided by 1.3. For example, a 1080 px
        // wide screen gives 1080 / 1.3 ≈ 830.8, which is truncated to 830 px per side.
        ViewGroup.LayoutParams params = compass.getLayoutParams();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        params.height = (int) (width / 1.3);
        params.width = (int) (width / 1.3);
        compass.init();
        // Every rotation the compass reports rewrites tvCompass through setData.
        compass.setOnCompassChange(new HARRY_Compass.onCompassListen() {
            @Override
            public void onCompassChange(final Float rotateDegree) {
                setData(tvCompass, rotateDegree);
            }
        });
        // Toggles the map container between visible and gone, and swaps the toggle image to match.
        map_nf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View lay = findViewById(R.id.map);
                if (lay.getVisibility() == View.VISIBLE) {
                    HARRY_Help.gone(lay);
                    map_nf.setImageResource(R.drawable.off_toggle);
                } else {
                    HARRY_Help.visible(lay);
                    map_nf.setImageResource(R.drawable.on_toggle);
                }

            }
        });
    }

    void setData(TextView txt, Float rotateDegree) {
        // intValue truncates, so 47.8 becomes "47", and the direction is taken from the unrounded
        // value: 47.8 gives "47◦ NE".
        txt.setText("" + rotateDegree.intValue() + "◦" + " " + getTextCompass(rotateDegree));
        Log.d("hoang", txt.getText().toString());
    }

    /**
     * N covers 15° on each side of 0/360. E, S and W each cover 15° on each side of 90, 180 and
     * 270. NE, SE and SW fill the 60° gaps between them. Values above 285 and below 345 reach the
     * final return and give NW; for example, 300 fails the W test, then the condition at 439 (300
     * <= 285 or 300 >= 345) is false, so the result is "NW".
     */
    private String getTextCompass(Float rotateDegree) {
        if (rotateDegree <= 15 || rotateDegree >= 345) {
            return "N";
        } else if (rotateDegree > 15 && rotateDegree <= 75) {
            return "NE";
        } else if (rotateDegree > 75 && rotateDegree <= 105) {
            return "E";
        } else if (rotateDegree > 105 && rotateDegree <= 165) {
            return "SE";
        } else if (rotateDegree > 165 && rotateDegree <= 195) {
            return "S";
        } else if (rotateDegree > 195 && rotateDegree <= 255) {
            return "SW";
        } else if (rotateDegree > 255 && rotateDegree <= 285) {
            return "W";
        } else if (rotateDegree <= 285 || rotateDegree >= 345) {
            return "";
        }
        return "NW";
    }

    /**
     * Builds a maps query link from the coordinates, which is sent as the text of the share
     * intent. The Double values are written in Java's default decimal form.
     */
    String getTextShare(Double latitude, Double longitude) {
        return "https://www.google.com/maps?q=" + latitude + "," + longitude
                + "&hl=en&gl=en&shorturl=1";
    }


    /**
     * Undoes openMap over one second: the meter returns to no offset and full scale, and
     * viewmetter slides back. The key listener is re-installed with showMap false, so the next
     * Back leaves through onBackPressed.
     */
    public void openMetter() {
        isshowMap = false;
        onBack(false);
        viewmetter.animate().setDuration(1000).translationY(0);
        mSpeed.animate().setDuration(1000).translationY(0);
        mSpeed.animate().setDuration(1000).scaleX(1);
        mSpeed.animate().setDuration(1000).scaleY(1);
    }

    /**
     * Slides viewmetter down by the full screen height to show the map underneath. The meter moves
     * down by heightPixels / 3.5 (for example, 2100 / 3.5 = 600 px) and shrinks to half size. The
     * key listener is set so that Back brings the meter back instead of leaving.
     */
    public void openMap() {
        isshowMap = true;
        onBack(true);
        float mHeight = getResources().getDisplayMetrics().heightPixels;
        viewmetter.animate().setDuration(1000).translationY(mHeight);
        mSpeed.animate().setDuration(1000).translationY(mHeight / 3.5f);
        mSpeed.animate().setDuration(1000).scaleX(0.5f);
        mSpeed.animate().setDuration(1000).scaleY(0.5f);
    }

    /**
     * meter_lay needs focus to receive key events, which is why it is made focusable in touch mode
     * and asked for focus. The listener acts only on ACTION_UP, so one press triggers it once, and
     * returns true to consume Back. Other keys pass on.
     */
    void onBack(final Boolean showMap) {
        if (meter_lay != null) {
            meter_lay.setFocusableInTouchMode(true);
            meter_lay.requestFocus();
            meter_lay.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (showMap){
                                openMetter();
                            }else {
                                onBackPressed();
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Replaces any existing file, writes a JPEG at quality 100, and then asks the media scanner to
     * index the path. Any exception shows the failure toast instead. btnOpenMap is shown again in
     * both cases, restoring what btnDown hid.
     */
    void SaveImage(Bitmap bitmap, File pictureFile) {
        if (pictureFile.exists()) {
            pictureFile.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            String[] path = new String[]{pictureFile.getAbsolutePath()};
            String[] mimeTypes = new String[]{"image/*"};
            MediaScannerConnection.scanFile(this, path, mimeTypes, null);
            HARRY_Help.Toast(this, "Saved in History");
        } catch (Exception e) {
            HARRY_Help.showLog("Save Image Failed");
            HARRY_Help.Toast(this, "Saved Failed");
        }
        HARRY_Help.visible(btnOpenMap);

    }

    void saveWithMap(final File myDir){
        // Turning the drawing cache off and then on makes getDrawingCache build a fresh image of
        // the meter.
        mSpeed.setDrawingCacheEnabled(false);
        mSpeed.setDrawingCacheEnabled(true);
        // Halved to match the 0.5 scale that openMap gave the meter on screen.
        final Bitmap meterBitmap = Bitmap.createScaledBitmap(mSpeed.getDrawingCache(),
                mSpeed.getWidth() / 2, mSpeed.getHeight() / 2, false);
        // The snapshot arrives later through this callback; the meter bitmap is captured before
        // the request.
        GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap snapshot) {
                Bitmap bm = Bitmap.createBitmap(snapshot.getWidth(),
                        snapshot.getHeight(), snapshot.getConfig());
                Canvas c = new Canvas(bm);
                c.drawBitmap(snapshot, new Matrix(), null);
                // The meter is drawn a quarter of the snapshot width from the left edge, with 20
                // px left below it. For example, a 1080×1920 snapshot and a 400×400 meter place it
                // at left 270, top 1920 − 420 = 1500.
                c.drawBitmap(meterBitmap, snapshot.getWidth() / 4, snapshot.getHeight() - (meterBitmap.getHeight() + 20), null);
                String fileName = "map_" + System.currentTimeMillis() + ".jpg";
                File subFile = new File(myDir.getAbsolutePath(), fileName);
                SaveImage(bm,subFile);
            }
        };
        mMap.snapshot(callback);
    }

    @Override
    public void onBackPressed() {
        // compass is only set in compass mode, where removeCompass is called before leaving.
        if (compass != null) {
            compass.removeCompass();
        }
        // If an ad has loaded, finish waits until the ad is closed; otherwise the activity
        // finishes at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            interstitialAd.show();
        } else {
            finish();
        }
    }
    private void loadInterstitial() {
        // The unit id comes from a string resource, and the request is built by ConsentSDK.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_address_finder_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }

}
