/*
 * Fills a RecyclerView with one card per AppInfo, showing its name and an icon loaded by Picasso
 * from appIcon. It keeps the caller's list by reference, so entries the caller adds appear after a
 * notify call, and it forwards a card tap to itemClickListener with that cell's position.
 */
package com.melsario.doodlingapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsario.doodlingapp.R;
import com.melsario.doodlingapp.config.AppInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "a";
    private Context context;
    /**
     * Must be set before any card is tapped, because the click lambda calls it without a null
     * check.
     */
    public OnItemClickListener itemClickListener;
    private List<AppInfo> apps;

    public AppListAdapter(Context context, List<AppInfo> apps) {

        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_myapplication, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        AppInfo appInfo = apps.get(position);
        // position is the value at bind time; a cell rebound while scrolling gets a new listener
        // with its new index.
        viewHolder.cardView.setOnClickListener(view -> itemClickListener.onItemClick(position));
        // A TextView runs a marquee only while selected, so this lets a long name scroll if the
        // layout sets marquee ellipsizing.
        viewHolder.name.setSelected(true);
        viewHolder.name.setText(appInfo.appName);

        // Picasso loads in the background and, for a recycled ImageView, replaces any earlier
        // pending request for that view.
        Picasso.get()
                .load(appInfo.appIcon)
                .into(viewHolder.icon);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        ImageView icon;
        TextView name;

        AppViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardViewApplication);
            icon = itemView.findViewById(R.id.imgIcon);
            name = itemView.findViewById(R.id.txtAppName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
