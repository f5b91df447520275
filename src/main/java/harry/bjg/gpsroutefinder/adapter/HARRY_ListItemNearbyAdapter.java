/*
 * Binds nearby-place items into RecyclerView cells that show a name and a Glide-loaded icon, with
 * a background colour that cycles by position. Tapping a cell builds a map search intent from the
 * item's name and hands it to Google Maps, showing a short toast when that app cannot be found.
 */
package harry.bjg.gpsroutefinder.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import harry.bjg.gpsroutefinder.HARRY_Help;
import harry.bjg.gpsroutefinder.R;
import harry.bjg.gpsroutefinder.model.HARRY_NearbyItem;

import java.util.ArrayList;

public class HARRY_ListItemNearbyAdapter extends RecyclerView.Adapter<HARRY_ListItemNearbyAdapter.ViewHolder> {

    public Context context;
    public ArrayList<HARRY_NearbyItem> mainItems;

    public HARRY_ListItemNearbyAdapter(Context context, ArrayList<HARRY_NearbyItem> mainItems)
    {
        this.context = context;
        this.mainItems = mainItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.harry_item_list_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mainItems.get(position).getName());
        Glide.with(context).load(mainItems.get(position).getIcon()).into(holder.imgIcon);

        // One-based index so the colour pattern starts at the first item: positions 0 to 5 give p
        // 1 to 6, which map to pink, blue, yellow, blue, pink, yellow. The multiple-of-3 test
        // comes first, so 6 is yellow, not blue.
        final int p = position + 1;

        if (p % 3 == 0) {
            holder.imgIcon.setBackgroundResource(R.drawable.yellow_click);
        } else if (p % 2 == 0) {
            holder.imgIcon.setBackgroundResource(R.drawable.blue_click);
        } else {
            holder.imgIcon.setBackgroundResource(R.drawable.pink_click);
        }

        holder.itemView.setOnClickListener(v -> {
            try {
                String query = mainItems.get(position).getName();
                // The name is URL-encoded into a geo query with 0,0 coordinates, so the maps app
                // searches by text; "City Park" becomes q=City%20Park.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query)));
                // Restricting the intent to that package means startActivity throws
                // ActivityNotFoundException when the app is missing, instead of offering another
                // app.
                mapIntent.setPackage("com.google.android.apps.maps");
                context.startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Google Maps Application!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mainItems.size();
    }

    /**
     * Non-static so the constructor can reach the adapter's context for the typeface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgIcon;
        public TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvItem);
            // Styling is applied once per holder here, not in onBindViewHolder, so it stays in
            // place across rebinds.
            tvName.setSelected(true);
            tvName.setHorizontallyScrolling(true);
            tvName.requestLayout();
            imgIcon = itemView.findViewById(R.id.imgIcon);

            tvName.setTypeface(HARRY_Help.getTypeface(context, "arial.ttf"));

            HARRY_Help.setSize(imgIcon, 200, 200, false);
            HARRY_Help.setMargin(imgIcon, 0, 40, 0, 0, false);
            int p40 = HARRY_Help.w(40);
            imgIcon.setPadding(p40, p40, p40, p40);

        }
    }
}
