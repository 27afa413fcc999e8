/*
 * Lists banners as images loaded from the base URL plus each banner's image path, with a not-found
 * picture when loading fails. Tapping a banner opens the product list screen with the banner id,
 * its title and the code "103" as extras. The screen is started in a new task, so a non-Activity
 * context can start it.
 */
package ir.rallevan.kiyapakhshalborz.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.kiyapakhshalborz.ActivityProLists;
import ir.rallevan.kiyapakhshalborz.Model.Banner;
import ir.rallevan.kiyapakhshalborz.R;
import ir.rallevan.kiyapakhshalborz.webService.userInfo;

import java.util.List;

public class AdapterBanner extends RecyclerView.Adapter<AdapterBanner.MyViewHolder> {

    private List<Banner> myBanner;
    public Context context;

    public AdapterBanner(List<Banner> myBanner, Context context) {
        this.myBanner = myBanner;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_banner, viewGroup, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        final Banner detail = myBanner.get(i);
        try {
            Glide
                    .with(context)
                    .load(userInfo.getBaseUrl() + detail.getBnrimg())
                    .error(R.mipmap.noimage_found)
                    .into(holder.image);
        } catch (
                Exception exception) {

        }
        // The listener captures this row's banner, and every bind sets a fresh one, so a recycled
        // holder always opens the banner it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ActivityProLists.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                i.putExtra("bnr", detail.getBnrId());
                // The code is passed as a String extra, so the receiving screen has to read it as
                // a string, not as an int.
                i.putExtra("code", "103");
                i.putExtra("title", detail.getBnrtitle());
                context.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return myBanner.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;


        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imgBanner);

        }
    }
}
