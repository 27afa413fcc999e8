/*
 * Shows album images in a RecyclerView, loading each one through Glide from the base URL joined
 * with the item's image path and falling back to a default picture on error. Tapping any image
 * opens the zoom screen with the whole album list as an extra, not just the tapped item. When the
 * context is an Activity, it also plays a scale-up transition. The adapter keeps the caller's list
 * by reference, so changes to it show only after a notify call.
 */
package ir.rallevan.kiyapakhshalborz.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.kiyapakhshalborz.ActivityZoomImage;
import ir.rallevan.kiyapakhshalborz.Model.PAlbum;
import ir.rallevan.kiyapakhshalborz.R;
import ir.rallevan.kiyapakhshalborz.webService.userInfo;

import java.util.ArrayList;
import java.util.List;

public class AdapterAlbum extends RecyclerView.Adapter<AdapterAlbum.MyViewHolder> {

    private List<PAlbum> myAlbum;
    public Context context;

    public AdapterAlbum(List<PAlbum> myAlbum, Context context) {
        this.myAlbum = myAlbum;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_album, viewGroup, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        // The item is read once per bind and captured by nothing below, since the click handler
        // passes the whole list rather than this item.
        final PAlbum detail = myAlbum.get(i);
        try {
            Glide
                    .with(context)
                    .load(userInfo.getBaseUrl() + detail.getImg())
                    .error(R.mipmap.default_products)
                    .into(holder.image);
        } catch (
                Exception exception) {

        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();

                // The list is put as a parcelable array list, so the list given to the constructor
                // has to be an ArrayList at runtime, and its PAlbum items are written as
                // Parcelables.
                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) myAlbum);
                Intent i = new Intent(context, ActivityZoomImage.class);

                // The new-task flag lets startActivity work when the context is not an Activity,
                // such as an application context.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                i.putExtras(bundle);
                context.startActivity(i);
                // The transition override applies only to an Activity context; other contexts keep
                // the default animation.
                if (context instanceof Activity)
                    ((Activity) context).overridePendingTransition(R.anim.anim_scaleup, R.anim.anim_fadeout1);

            }
        });


    }

    @Override
    public int getItemCount() {
        return myAlbum.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;


        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imgalbm);

        }
    }
}
