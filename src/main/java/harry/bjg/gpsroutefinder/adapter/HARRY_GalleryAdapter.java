/*
 * Supplies one image tile per path string in the given list to an adapter-backed view, loading
 * each path through Glide into an inflated layout. getView reuses a recycled row when one is
 * passed in, and sets size and margins on every call so a reused row never keeps another item's
 * margins.
 */
package harry.bjg.gpsroutefinder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import harry.bjg.gpsroutefinder.HARRY_Help;
import harry.bjg.gpsroutefinder.R;

import java.util.ArrayList;

public class HARRY_GalleryAdapter extends BaseAdapter {

    LayoutInflater inflater = null;
    private ArrayList<String> image;
    private Context mContext;

    public HARRY_GalleryAdapter(Context c, ArrayList<String> image) {
        mContext = c;
        this.image = image;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return image.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the path; callers that need the path read it from
        // the list passed to the constructor.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = inflater.inflate(R.layout.harry_gallery_adapter, null);
        ImageView imageView = view.findViewById(R.id.image);

        String file = image.get(position);

        HARRY_Help.setSize(imageView, 468, 448, false);

        int h1 = 40;

        // Every tile gets a top gap of 40, and only the last also gets 40 below; with 3 paths,
        // only position 2 has a bottom margin.
        if(position == image.size() - 1) {
            HARRY_Help.setMargin(imageView, 0, h1, 0, h1, false);
        } else {
            HARRY_Help.setMargin(imageView, 0, h1, 0, 0, false);
        }

        Glide.with(mContext).load(file).into(imageView);

        return view;
    }
}
