/*
 * Reads the files of the history folder, sorts them by last-modified time, newest first, and shows
 * their paths in a grid. A tap starts the viewer with the whole path list and the tapped position.
 */
package harry.bjg.gpsroutefinder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import harry.bjg.gpsroutefinder.adapter.HARRY_GalleryAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * History: a grid of the pictures saved in the history folder, newest first; a tap shows them
 * full screen from that picture on.
 */
public class HARRY_GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harry_activity_gallery);
        HARRY_Help.FS(this);

        File[] files = new File(HARRY_Help.getFolderPath(this)).listFiles();
        // listFiles returns null when the folder is missing or unreadable. An empty array then
        // gives an empty grid instead of a crash.
        if (files == null) files = new File[0];
        // Comparing b before a sorts newest first. Files modified at 2000 and 1000 ms come out in
        // that order.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        final ArrayList<String> images = new ArrayList<>();
        for (File file : files) {
            images.add(file.getAbsolutePath());
        }

        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new HARRY_GalleryAdapter(this, images));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, HARRY_ShowActivity.class);
            // The same list in the same order is passed on, so a grid position is also the
            // viewer's page index.
            intent.putStringArrayListExtra("images", images);
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }
}
