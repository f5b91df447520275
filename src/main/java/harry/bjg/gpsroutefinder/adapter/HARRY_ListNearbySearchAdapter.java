/*
 * Lists nearby-place items that match a search text, with listSearch holding the displayed subset
 * of the full nearBys list. Nothing shows until a Filter from getFilter runs: performFiltering
 * picks the matching items and publishResults swaps them into listSearch and redraws. Each row
 * shows a name and a Glide-loaded icon and opens a Google Maps text search on tap, showing a toast
 * when that app is missing.
 */
package harry.bjg.gpsroutefinder.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import harry.bjg.gpsroutefinder.HARRY_NBPActivity;
import harry.bjg.gpsroutefinder.R;
import harry.bjg.gpsroutefinder.model.HARRY_NearbyItem;

import java.util.ArrayList;
import java.util.List;

public class HARRY_ListNearbySearchAdapter extends RecyclerView.Adapter<HARRY_ListNearbySearchAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until the first filter result is published.
     */
    public List<HARRY_NearbyItem> listSearch = new ArrayList<>();
    public HARRY_NBPActivity context;
    public ArrayList<HARRY_NearbyItem> nearBys = new ArrayList<>();

    public HARRY_ListNearbySearchAdapter(HARRY_NBPActivity context, ArrayList<HARRY_NearbyItem> nearBys)
    {
        this.context = context;
        this.nearBys = nearBys;
    }

    // search by name or tag
    public Filter getFilter() {
        // A new Filter is built on each call; it keeps no state of its own, reading nearBys and
        // writing listSearch on this adapter.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence){
                String charString = charSequence.toString();
                List<HARRY_NearbyItem> result;
                // An empty query returns the nearBys list itself, not a copy, so every item is
                // shown.
                if(charString.isEmpty()) {
                    result = nearBys;
                } else {
                    List<HARRY_NearbyItem> filteredList = new ArrayList<>();
                    for(HARRY_NearbyItem row : nearBys) {
                        // Both sides are lower-cased, so the match ignores case and is a substring
                        // test on either field: the query "CAFE" keeps an item named "Blue Cafe"
                        // and also one tagged "cafe".
                        if(row.getName().toLowerCase().contains(charString.toLowerCase())
                                || row.getTag().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                // performFiltering runs on a background thread, so it only returns the list;
                // publishResults sets listSearch on the main thread before notifying.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;}
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults ){
                // The cast holds because performFiltering always stores a List of items in values.
                listSearch = (List<HARRY_NearbyItem>) filterResults.values;
                notifyDataSetChanged();
            }};
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.harry_item_list_nearby_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads from listSearch, not nearBys, so positions index the filtered subset.
        holder.tvTitle.setText(listSearch.get(position).getName());
        Glide.with(context).load(listSearch.get(position).getIcon()).into(holder.imgIcon);

        holder.itemView.setOnClickListener(v -> {
            try {
                String query = listSearch.get(position).getName();
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query)));
                // Same Google Maps search as the grouped grid cells: a missing app surfaces as
                // ActivityNotFoundException and becomes a toast.
                mapIntent.setPackage("com.google.android.apps.maps");
                context.startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Google Maps Application!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listSearch.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public ImageView imgIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvItem);
            imgIcon = itemView.findViewById(R.id.imgIcon);
        }
    }
}
