/*
 * Shows the nearby-place groups and switches to a filtered list while the search box holds text.
 * The static HARRY_Nearby store is cleared first. Then one HARRY_Nearby is created per GROUPS
 * entry. Only after that is getFullItems() handed to the search adapter. The text watcher hides
 * one list and shows the other, and it filters only when there is text.
 */
package harry.bjg.gpsroutefinder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import harry.bjg.gpsroutefinder.adapter.HARRY_ListNearbyAdapter;
import harry.bjg.gpsroutefinder.adapter.HARRY_ListNearbySearchAdapter;
import harry.bjg.gpsroutefinder.model.HARRY_Nearby;

import java.util.ArrayList;

/**
 * Nearby places: one row per group with its places; while the search box holds text, the places
 * of every group whose name or tag contains it are listed instead.
 */
public class HARRY_NBPActivity extends AppCompatActivity {
    /**
     * Group names in display order, one group row each. The tests expect eleven, starting with
     * TRAVEL.
     */
    private static final String[] GROUPS = {"TRAVEL", "FINANCE", "RELIGION", "HEATH & CARE", "FUEL & MAINTENANCE",
            "FOOD & CONFECTIONERS", "SHOPPING CENTERS", "ENTERTAINMENT", "EDUCATION", "MEDICAL", "VISITING PLACES"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harry_activity_nbp);
        HARRY_Help.FS(this);

        // Runs before the groups are built and before getFullItems is read for the search adapter,
        // so this order must be kept.
        HARRY_Nearby.clearFullItem();
        ArrayList<HARRY_Nearby> nearBys = new ArrayList<>();
        for (String group : GROUPS) {
            nearBys.add(new HARRY_Nearby(group));
        }
        final RecyclerView rcvNearby = findViewById(R.id.rcvNearby);
        rcvNearby.setLayoutManager(new LinearLayoutManager(this));
        rcvNearby.setAdapter(new HARRY_ListNearbyAdapter(this, nearBys));

        final RecyclerView rcvSearch = findViewById(R.id.rcvSearch);
        rcvSearch.setLayoutManager(new LinearLayoutManager(this));
        // Created once and filtered in place on each change, not rebuilt per keystroke.
        final HARRY_ListNearbySearchAdapter searchAdapter = new HARRY_ListNearbySearchAdapter(this, HARRY_Nearby.getFullItems());
        rcvSearch.setAdapter(searchAdapter);

        EditText edtSearch = findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box shows the groups again without filtering. The hidden search list
                // keeps its last results until the next search.
                if (s.length() == 0) {
                    HARRY_Help.gone(rcvSearch);
                    HARRY_Help.visible(rcvNearby);
                } else {
                    HARRY_Help.gone(rcvNearby);
                    HARRY_Help.visible(rcvSearch);
                    // Filter.filter publishes its results later (on a device the filtering runs on
                    // a worker thread), so the list can briefly show the previous match.
                    searchAdapter.getFilter().filter(s);
                }
            }
        });
    }
}
