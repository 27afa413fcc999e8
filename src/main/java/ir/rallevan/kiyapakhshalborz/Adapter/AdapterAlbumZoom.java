/*
 * Shows album images in a strip and marks the selected one by showing its bac layout. Tapping an
 * item sets the selected flag on every item whose id equals the tapped id and clears it on the
 * rest. It then sends a local "changeimage" broadcast carrying the tapped image path under "img",
 * and redraws the whole list so each row picks up the new flag. Selection lives in the shared
 * PAlbum objects, so it persists across rebinds and is seen by anyone else holding the same list.
 */
package ir.rallevan.kiyapakhshalborz.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.kiyapakhshalborz.Model.PAlbum;
import ir.rallevan.kiyapakhshalborz.R;
import ir.rallevan.kiyapakhshalborz.webService.userInfo;

import java.util.List;

public class AdapterAlbumZoom extends RecyclerView.Adapter<AdapterAlbumZoom.MyViewHolder> {

    private List<PAlbum> myAlbum;
    public Context context;

    public AdapterAlbumZoom(List<PAlbum> myAlbum, Context context) {
        this.myAlbum = myAlbum;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_album_zoom, viewGroup, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        final PAlbum detail = myAlbum.get(i);
        // Both branches set visibility because a recycled holder keeps the state of the row it
        // showed before.
        if (detail.isSelecte())
            holder.bac.setVisibility(View.VISIBLE);
        else
            holder.bac.setVisibility(View.GONE);

        Glide
                .with(context)
                .load(userInfo.getBaseUrl() + detail.getImg())
                .error(R.mipmap.default_products)
                .into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("changeimage");
                intent.putExtra("img", detail.getImg());
                // Matching uses equals on the id, so ids must be non-null, and two items with the
                // same id both end up selected. Example: with ids "5", "7", "5" and a tap on "5",
                // items 0 and 2 are selected and item 1 is cleared.
                for (int i = 0; i < myAlbum.size(); i++) {
                    if (myAlbum.get(i).getId().equals(detail.getId())) {
                        myAlbum.get(i).setSelecte(true);
                    } else {
                        myAlbum.get(i).setSelecte(false);
                    }

                }
                // The broadcast goes out only after the flags are updated, so a receiver that
                // reads the list already sees the new selection.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                // A full refresh is used because the previously selected row, wherever it is, has
                // to hide its marker too.
                notifyDataSetChanged();

            }
        });


    }

    @Override
    public int getItemCount() {
        return myAlbum.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ConstraintLayout bac;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.myZoomageView);
            bac = (ConstraintLayout) view.findViewById(R.id.bac);

        }
    }
}
