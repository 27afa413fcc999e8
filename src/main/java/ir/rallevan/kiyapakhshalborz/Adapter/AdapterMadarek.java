/*
 * Lists uploaded documents, each with a type name taken from Globals.itemTypes, an upload date, a
 * status text with a tinted badge, and a thumbnail. Status 0 gets an orange badge, 1 a green one
 * with the access date, and any other value a red one with the access date. Type 1 files are
 * loaded as images from the base URL, while all other types show a fixed pdf icon. Rows have no
 * click handling.
 */
package ir.rallevan.kiyapakhshalborz.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.kiyapakhshalborz.Model.Madrak;
import ir.rallevan.kiyapakhshalborz.R;
import ir.rallevan.kiyapakhshalborz.myClasses.Globals;
import ir.rallevan.kiyapakhshalborz.webService.userInfo;

import java.util.List;

public class AdapterMadarek extends RecyclerView.Adapter<AdapterMadarek.MyViewHolder> {

    private List<Madrak> list;
    public Context context;

    public AdapterMadarek(List<Madrak> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_madrak, viewGroup, false);
        return new MyViewHolder(itemView);
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        final Madrak detail = list.get(i);

        // getMadrak is used as an array index, so it must lie between 0 and itemTypes.length - 1,
        // or binding throws.
        holder.txt_madrak.setText(Globals.itemTypes[detail.getMadrak()]);
        holder.txt_upload_date.setText("بارگذاری: "+detail.getUpload_date());
        // Every branch sets both the text and the tint, so a recycled holder never keeps the
        // previous document's status. Example: a status of 2 or -1 both take the red branch.
        if (detail.getM_status()==0){
            holder.txt_status.setText("در انتظار تایید");
            holder.status.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange)));
        }else if (detail.getM_status()==1){
            holder.txt_status.setText("تایید شده: "+detail.getAccess_date());
            holder.status.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorGreen)));
        }else{
            holder.txt_status.setText("رد شده: "+detail.getAccess_date());
            holder.status.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
        }


        // Only type 1 goes through Glide, loading base URL plus file path with a no-image
        // fallback; every other type value gets the local pdf drawable.
        if (detail.getType()==1)
            Glide
                    .with(context)
                    .load(userInfo.getBaseUrl() + detail.getFile())
                    .error(R.mipmap.noimage)
                    .into(holder.img);
        else
            holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.pdf));


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView txt_madrak,txt_upload_date,txt_status;
        ConstraintLayout status;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img_file);
            txt_madrak = view.findViewById(R.id.txt_madrak);
            txt_upload_date = view.findViewById(R.id.txt_upload_date);
            txt_status = view.findViewById(R.id.txt_status);
            status = view.findViewById(R.id.lay_status);


        }
    }
}
