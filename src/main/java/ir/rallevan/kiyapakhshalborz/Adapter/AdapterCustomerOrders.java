/*
 * Renders a customer's orders, each with its id, date, end price and state text. Depending on the
 * visitor id, a row shows either a source icon or the visitor's name. The localed code picks the
 * icon drawn at the end of the state text. Tapping a row opens the single-order screen with the
 * order's fields as extras, including the end price formatted the same way as the shown one and
 * localed parsed to an int.
 */
package ir.rallevan.kiyapakhshalborz.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.kiyapakhshalborz.ActivitySingelOrder;
import ir.rallevan.kiyapakhshalborz.MainInfo;
import ir.rallevan.kiyapakhshalborz.Model.CustomerOrder;
import ir.rallevan.kiyapakhshalborz.R;
import ir.rallevan.kiyapakhshalborz.myClasses.PersianNumber;
import ir.rallevan.kiyapakhshalborz.myClasses.PriceDecor;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterCustomerOrders extends RecyclerView.Adapter<AdapterCustomerOrders.MyViewHolder> {

    private List<CustomerOrder> myOrder;
    public Context context;
    /**
     * The pattern "#" prints whole numbers only, with no grouping separators and half-even
     * rounding. For example, 12500.6 becomes "12501" and 12500.5 becomes "12500". The instance is
     * static, so every adapter of this class shares it.
     */
    static DecimalFormat formatter = new DecimalFormat("#");
    public AdapterCustomerOrders(List<CustomerOrder> myOrder, Context context) {
        this.myOrder = myOrder;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.orders_lay, viewGroup, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        final CustomerOrder detail = myOrder.get(i);
        // The font is loaded from assets on every bind and applied to six text views; emer is left
        // untouched.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iransans.ttf");
        holder.orderid.setTypeface(typeface);
        holder.date.setTypeface(typeface);
        holder.price.setTypeface(typeface);
        holder.visitor.setTypeface(typeface);
        holder.sended.setTypeface(typeface);
        holder.state.setTypeface(typeface);
        holder.orderid.setText("شماره: "+detail.getId());


        holder.date.setText(detail.getDate());
        holder.visitor.setText("ویزیتور\n" + detail.getV_name());
        // Visibilities are reset first because holders are recycled; the chain below then hides
        // whichever view does not apply. Codes "-1" to "-4" each pick their own mipmap and keep
        // the name hidden. For example, a visitor id of "-2" shows the offlineshop icon, while
        // "17" hides the icon and shows the name.
        holder.visitor.setVisibility(View.GONE);
        holder.img.setVisibility(View.VISIBLE);
        if (PersianNumber.ChangeToEnglish(detail.getVisitorid()).equals("-1")) {
            holder.img.setImageResource(R.mipmap.onlineshop);
        } else if (PersianNumber.ChangeToEnglish(detail.getVisitorid()).equals("-2")) {
            holder.img.setImageResource(R.mipmap.offlineshop);
        } else if (PersianNumber.ChangeToEnglish(detail.getVisitorid()).equals("-3")) {
            holder.img.setImageResource(R.mipmap.botshop);
        } else if (PersianNumber.ChangeToEnglish(detail.getVisitorid()).equals("-4")) {
            holder.img.setImageResource(R.mipmap.sitshop);
        }
        else  {
            holder.img.setVisibility(View.GONE);
            holder.visitor.setVisibility(View.VISIBLE);
        }
        // The end price goes through the shared formatter, then PriceDecor.progress, and then the
        // unit from MainInfo is appended after a space.
        holder.price.setText(PriceDecor.progress(formatter.format(detail.getEndprice()))+" "+MainInfo.getUnit());
        holder.state.setText(detail.getOrdstate());

        // The localed codes are compared after the digit conversion, like the click handler; the
        // code "4" falls through to the default icon.
        switch (PersianNumber.ChangeToEnglish(detail.getLocaled())) {
            case "0":
                Drawable sand = context.getResources().getDrawable(R.drawable.ic_baseline_access_time_24);
                // setCompoundDrawables draws with the drawable's own bounds, so each icon first
                // gets a 42 by 42 pixel box. Without it the bounds stay empty and nothing is
                // drawn.
                sand.setBounds(0, 0, 42, 42);
                // Each case replaces the end drawable, so a recycled row never keeps the previous
                // order's icon.
                holder.state.setCompoundDrawables(null, null, sand, null);
                break;
            case "1":
                Drawable blur = context.getResources().getDrawable(R.drawable.ic_baseline_blur_on_24);
                blur.setBounds(0, 0, 42, 42);
                holder.state.setCompoundDrawables(null, null, blur, null);
                break;
            case "2":
                Drawable shipping = context.getResources().getDrawable(R.drawable.ic_local_shipping_black_24dp);
                shipping.setBounds(0, 0, 42, 42);
                holder.state.setCompoundDrawables(null, null, shipping, null);
                break;
            case "3":
                Drawable mood = context.getResources().getDrawable(R.drawable.ic_baseline_mood_24);
                mood.setBounds(0, 0, 42, 42);
                holder.state.setCompoundDrawables(null, null, mood, null);
                break;
            case "5":
                Drawable payment = context.getResources().getDrawable(R.drawable.ic_baseline_payment_24);
                payment.setBounds(0, 0, 42, 42);
                holder.state.setCompoundDrawables(null, null, payment, null);
                break;
            default:
                Drawable moodBad = context.getResources().getDrawable(R.drawable.ic_baseline_mood_bad_24);
                moodBad.setBounds(0, 0, 42, 42);
                holder.state.setCompoundDrawables(null, null, moodBad, null);
                break;
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ActivitySingelOrder.class);
                i.putExtra("id", detail.getId());
                // The same formatter as the list row is used, so the detail screen gets the price
                // without fraction digits or separators.
                i.putExtra("price", formatter.format(detail.getEndprice()));
                i.putExtra("off", detail.getOff());
                i.putExtra("tot", detail.getPrice());
                i.putExtra("ex", detail.getExtra());
                i.putExtra("vis", detail.getV_name());
                // The raw visitor id is forwarded without conversion, unlike localed below.
                i.putExtra("from", detail.getVisitorid());
                // parseInt needs localed to be an integer string after the conversion; otherwise a
                // NumberFormatException is thrown when the row is tapped.
                i.putExtra("localed", Integer.parseInt(PersianNumber.ChangeToEnglish(detail.getLocaled())));
                i.putExtra("state", detail.getOrdstate());

                // The new-task flag lets startActivity work from a context that is not an
                // Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);


            }
        });


    }

    @Override
    public int getItemCount() {
        return myOrder.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView orderid, date, price, emer, sended, visitor, state;
        ImageView img;


        public MyViewHolder(View view) {
            super(view);
            orderid = (TextView) view.findViewById(R.id.orderid);
            date = (TextView) view.findViewById(R.id.date);
            price = (TextView) view.findViewById(R.id.totalprice);
            emer = (TextView) view.findViewById(R.id.emer);
            sended = (TextView) view.findViewById(R.id.sended);
            visitor = (TextView) view.findViewById(R.id.visitorname);
            state = (TextView) view.findViewById(R.id.state);
            img = (ImageView) view.findViewById(R.id.howbuy);


        }
    }
}
