/*
 * Shows grouped nearby places: each row holds a group title and its own RecyclerView, which gets a
 * fresh HARRY_ListItemNearbyAdapter over that group's items on every bind. The inner list is laid
 * out as a three-column grid with nested scrolling turned off, so scrolling is left to the outer
 * list rather than each grid.
 */
package harry.bjg.gpsroutefinder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import harry.bjg.gpsroutefinder.HARRY_Help;
import harry.bjg.gpsroutefinder.R;
import harry.bjg.gpsroutefinder.model.HARRY_Nearby;

import java.util.ArrayList;

public class HARRY_ListNearbyAdapter extends RecyclerView.Adapter<HARRY_ListNearbyAdapter.ViewHolder> {

    public Context context;
    private ArrayList<HARRY_Nearby> nearBys;

    public HARRY_ListNearbyAdapter(Context context, ArrayList<HARRY_Nearby> nearBys) {
        this.context = context;
        this.nearBys = nearBys;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.harry_item_list_nearby, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvGroup.setText(nearBys.get(position).getName());
        // A new inner adapter is created on each bind because a recycled holder may have shown a
        // different group before.
        holder.rcvGroup.setAdapter(new HARRY_ListItemNearbyAdapter(context, nearBys.get(position).getNearbyItems()));

        // Both branches set the margins so a recycled holder does not keep the extra 50 bottom gap
        // meant for the final group; with 4 groups, only position 3 gets it.
        if (position == nearBys.size() - 1) {
            HARRY_Help.setMargin(holder.rcvGroup, 0, 130, 0, 50, false);
        } else {
            HARRY_Help.setMargin(holder.rcvGroup, 0, 130, 0, 0, false);
        }
    }

    @Override
    public int getItemCount() {
        return nearBys.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView rcvGroup;
        public TextView tvGroup;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvGroup = itemView.findViewById(R.id.tvGroup);
            rcvGroup = itemView.findViewById(R.id.rcvGroup);
            rcvGroup.setNestedScrollingEnabled(false);

            rcvGroup.setLayoutManager(new GridLayoutManager(context, 3));

            HARRY_Help.setSize(tvGroup, 436, 114, false);
            HARRY_Help.setMargin(tvGroup, 0, 70, 0, 0, false);

            // Padding values are scaled through HARRY_Help.w, the same helper the cell adapter
            // uses, before being applied as left 30, top 50, right 30, bottom 30.
            int p30 = HARRY_Help.w(30);
            int p50 = HARRY_Help.w(50);
            rcvGroup.setPadding(p30, p50, p30, p30);
            tvGroup.setTypeface(HARRY_Help.getTypeface(context, "arial.ttf"));
        }
    }
}
