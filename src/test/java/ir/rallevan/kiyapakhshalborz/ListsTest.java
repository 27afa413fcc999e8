/*
 * Checks three of the main screen's lists by giving its recycler views adapters and reading the
 * laid-out rows. A banner tap opens the product list with the banner's id and title. Order rows
 * pick a source icon or the visitor's name from visitorid and a state icon from localed, and a tap
 * opens the order screen with the order's fields. Document rows show the type name, a status text
 * and colour, and either a PDF icon or the image.
 */
package ir.rallevan.kiyapakhshalborz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.rallevan.kiyapakhshalborz.Adapter.AdapterBanner;
import ir.rallevan.kiyapakhshalborz.Adapter.AdapterCustomerOrders;
import ir.rallevan.kiyapakhshalborz.Adapter.AdapterMadarek;
import ir.rallevan.kiyapakhshalborz.Model.Banner;
import ir.rallevan.kiyapakhshalborz.Model.CustomerOrder;
import ir.rallevan.kiyapakhshalborz.Model.Madrak;

/** Banners, orders and documents in the main screen's lists. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Gives the list an adapter and lays it out, so that its rows are bound. */
    static void show(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        // A null adapter keeps the current one and only lays the list out again, as AlbumTest does
        // after a tap.
        if (adapter != null) {
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(adapter);
        }
        // A fixed 1080 × 2400 measure and layout pass makes the list create and bind its rows
        // before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
    }

    static int resId(Drawable drawable) {
        // Robolectric's shadow records which resource a drawable was loaded from, so icons are
        // compared by id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerTapOpensItsProductList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(main.binding.recyclerBanner, new AdapterBanner(Arrays.asList(new Banner("7", "b7.jpg", "حراج")), main));
        main.binding.recyclerBanner.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityProLists.class.getName(), next.getComponent().getClassName());
        // The banner's id travels as "bnr", and its title becomes the list screen's action-bar
        // title.
        assertEquals("7", next.getStringExtra("bnr"));
        assertEquals("103", next.getStringExtra("code"));
        ActivityProLists list = Robolectric.buildActivity(ActivityProLists.class, next).setup().get();
        assertEquals("حراج", list.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void orderRowsShowSourcePriceAndStateAndOpenTheOrder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // visitorid -1 to -4, one of them with a Persian digit, pick the four source icons in
        // order. 12, and 7 in the sixth order, are visitors and are shown by name.
        String[] visitors = {"-1", "-2", "-3", "-۴", "12"};
        // localed is also given with a Persian digit; in row order the states 0, 1, 2, 3, 5 and 4
        // map to stateIcons 0 to 5.
        String[] states = {"0", "1", "۲", "3", "5"};
        CustomerOrder[] orders = new CustomerOrder[6];
        for (int i = 0; i < 5; i++)
            orders[i] = new CustomerOrder("10" + i, "1402/05/0" + i, "رضا", visitors[i], 125000.6, "ثبت شده", states[i], "0", "125000", "-");
        orders[5] = new CustomerOrder("105", "1402/05/05", "علی", "7", 1500, "لغو شده", "4", "500", "2000", "فوری");
        RecyclerView list = main.binding.recyclerFeeds;
        show(list, new AdapterCustomerOrders(Arrays.asList(orders), main));

        int[] icons = {R.mipmap.onlineshop, R.mipmap.offlineshop, R.mipmap.botshop, R.mipmap.sitshop};
        int[] stateIcons = {R.drawable.ic_baseline_access_time_24, R.drawable.ic_baseline_blur_on_24,
                R.drawable.ic_local_shipping_black_24dp, R.drawable.ic_baseline_mood_24,
                R.drawable.ic_baseline_payment_24, R.drawable.ic_baseline_mood_bad_24};
        for (int i = 0; i < 6; i++) {
            View row = list.getChildAt(i);
            ImageView source = row.findViewById(R.id.howbuy);
            View visitor = row.findViewById(R.id.visitorname);
            // Source rows show an icon and hide the visitor name; visitor rows do the reverse.
            if (i < 4) {
                assertEquals(View.VISIBLE, source.getVisibility());
                assertEquals(View.GONE, visitor.getVisibility());
                assertEquals(icons[i], resId(source.getDrawable()));
            } else {
                assertEquals(View.GONE, source.getVisibility());
                assertEquals(View.VISIBLE, visitor.getVisibility());
            }
            // The state icon is the right-hand compound drawable of the state text.
            assertEquals(stateIcons[i], resId(((TextView) row.findViewById(R.id.state)).getCompoundDrawables()[2]));
        }
        assertEquals("شماره: 100", text(list.getChildAt(0), R.id.orderid));
        // endprice 125000.6 is rounded and given separators as "125,001" before the currency word.
        assertEquals("125,001 تومان", text(list.getChildAt(0), R.id.totalprice));
        assertEquals("ویزیتور\nعلی", text(list.getChildAt(5), R.id.visitorname));

        list.getChildAt(5).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySingelOrder.class.getName(), next.getComponent().getClassName());
        ActivitySingelOrder order = Robolectric.buildActivity(ActivitySingelOrder.class, next).setup().get();
        // endprice 1500 arrives as "1500" with no separator. price arrives as the sum, visitorid
        // as the source, and localed as the int 4.
        assertEquals("شماره: 105\nمبلغ نهایی: 1500 تومان\nتخفیف: 500\nجمع: 2000\nتوضیحات: فوری\nویزیتور: علی"
                + "\nمنبع: 7\nکد وضعیت: 4\nوضعیت: لغو شده", ((TextView) order.findViewById(R.id.txtorder)).getText().toString());
    }

    @Test
    public void documentRowsShowTypeStatusAndFile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.binding.recyclerStores;
        // Three documents, one for each status 0, 1 and 2; the type 2 documents are PDFs and the
        // type 1 document is an image.
        show(list, new AdapterMadarek(Arrays.asList(
                new Madrak(1, "1402/01/02", 0, "", 2, "a.pdf"),
                new Madrak(0, "1402/01/03", 1, "1402/01/04", 1, "b.jpg"),
                new Madrak(4, "1402/01/05", 2, "1402/01/06", 2, "c.pdf")), main));
        // Approved and rejected rows append the access date; the pending row has none.
        String[] statuses = {"در انتظار تایید", "تایید شده: 1402/01/04", "رد شده: 1402/01/06"};
        int[] colors = {R.color.orange, R.color.colorGreen, R.color.red};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(statuses[i], text(row, R.id.txt_status));
            // The status colour is the tint of lay_status: orange, green and red for statuses 0, 1
            // and 2.
            assertEquals(main.getColor(colors[i]), row.findViewById(R.id.lay_status).getBackgroundTintList().getDefaultColor());
        }
        // Type index 1 names the second entry of Globals.itemTypes, and index 0 the first.
        assertEquals("جواز کسب", text(list.getChildAt(0), R.id.txt_madrak));
        assertEquals("بارگذاری: 1402/01/02", text(list.getChildAt(0), R.id.txt_upload_date));
        assertEquals("کارت ملی", text(list.getChildAt(1), R.id.txt_madrak));
        // PDFs get the fixed pdf icon.
        assertEquals(R.mipmap.pdf, resId(((ImageView) list.getChildAt(0).findViewById(R.id.img_file)).getDrawable()));
        // An image document is loaded from the base URL plus its file, as seen in the Glide
        // request tag.
        assertTrue(list.getChildAt(1).findViewById(R.id.img_file).getTag(R.id.glide_custom_view_target_tag)
                .toString().contains("model=http://localhost:8080/b.jpg"));
    }
}
