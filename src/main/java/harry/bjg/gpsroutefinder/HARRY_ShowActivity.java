/*
 * Pages through the image paths passed in the "images" extra and opens on the "position" extra, or
 * on the first page when that extra is absent.
 */
package harry.bjg.gpsroutefinder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import harry.bjg.gpsroutefinder.adapter.HARRY_ShowPagerAdapter;

/**
 * The saved pictures full screen, one a page, opened at the tapped one.
 */
public class HARRY_ShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harry_activity_show);
        HARRY_Help.FS(this);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new HARRY_ShowPagerAdapter(this, getIntent().getStringArrayListExtra("images")));
        // Called after setAdapter, since a ViewPager without an adapter has no pages and ignores
        // the move.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
