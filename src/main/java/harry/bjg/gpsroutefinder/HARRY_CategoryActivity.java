/*
 * Builds the seven-row tool list, routes a tapped row to its screen and asks for location
 * permission when fine location is not yet granted. The first five rows are added in the same
 * order as ACTIONS, so a tapped position below five picks the matching ACTIONS entry. ItemClick
 * stores that entry in the static action before opening the address finder screen. Position five
 * opens nearby places, and any later position opens the history.
 */
package harry.bjg.gpsroutefinder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import harry.bjg.gpsroutefinder.adapter.HARRY_MyList_Adapter;
import harry.bjg.gpsroutefinder.model.HARRY_MyList;

import java.util.ArrayList;

/**
 * The hub: lists the tools. The first five rows open HARRY_AddressFinderActivity with their
 * action; the last two open the nearby places and the history.
 */
public class HARRY_CategoryActivity extends AppCompatActivity {
    /**
     * Static so the next screen can read which tool was picked. It is set before startActivity and
     * holds the last pick until another tap overwrites it.
     */
    public static String action;
    /**
     * Entry i must match row i of the list built in onCreate, or taps open the address finder in
     * the wrong mode.
     */
    private static final String[] ACTIONS = {"area find", "tracker", "traffic", "compass", "speed"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harry_activity_category);
        HARRY_Help.FS(this);

        // Row order is the routing contract. Moving a row here without changing ACTIONS and
        // ItemClick sends taps to the wrong screen.
        ArrayList<HARRY_MyList> list = new ArrayList<>();
        list.add(new HARRY_MyList(getString(R.string.area_finder), R.drawable.ic_area_finder));
        list.add(new HARRY_MyList(getString(R.string.tracker), R.drawable.ic_tracker));
        list.add(new HARRY_MyList(getString(R.string.tf), R.drawable.ic_traffic));
        list.add(new HARRY_MyList(getString(R.string.compass), R.drawable.ic_compass));
        list.add(new HARRY_MyList(getString(R.string.sm), R.drawable.ic_speedometer));
        list.add(new HARRY_MyList(getString(R.string.nearby), R.drawable.ic_nearby));
        list.add(new HARRY_MyList(getString(R.string.history), R.drawable.ic_history));
        RecyclerView rcvList = findViewById(R.id.rcvList);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(new HARRY_MyList_Adapter(this, list));

        // Only fine location is checked, but fine and coarse are requested together, with request
        // code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * Example: position 3 sets action to "compass". Position 5 equals ACTIONS.length and opens
     * nearby places. Position 6 and anything larger fall through to the history.
     */
    public void ItemClick(int position) {
        if (position < ACTIONS.length) {
            action = ACTIONS[position];
            startActivity(new Intent(this, HARRY_AddressFinderActivity.class));
        } else if (position == ACTIONS.length) {
            startActivity(new Intent(this, HARRY_NBPActivity.class));
        } else {
            startActivity(new Intent(this, HARRY_GalleryActivity.class));
        }
    }
}
