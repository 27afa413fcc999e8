/*
 * Lists one order's fields in a single text view, one per line: number, final amount with the
 * shop's currency word, discount, sum, notes, visitor, source, state code and state text.
 */
package ir.rallevan.kiyapakhshalborz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One order, from the fields that AdapterCustomerOrders hands over.
 */
public class ActivitySingelOrder extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singel_order);
        // String concatenation shows a missing string extra as "null". "localed" is read as an
        // int, so it shows 0 when it is absent or stored under another type.
        Intent i = getIntent();
        ((TextView) findViewById(R.id.txtorder)).setText("شماره: " + i.getStringExtra("id")
                + "\nمبلغ نهایی: " + i.getStringExtra("price") + " " + MainInfo.getUnit()
                + "\nتخفیف: " + i.getStringExtra("off")
                + "\nجمع: " + i.getStringExtra("tot")
                + "\nتوضیحات: " + i.getStringExtra("ex")
                + "\nویزیتور: " + i.getStringExtra("vis")
                + "\nمنبع: " + i.getStringExtra("from")
                + "\nکد وضعیت: " + i.getIntExtra("localed", 0)
                + "\nوضعیت: " + i.getStringExtra("state"));
    }
}
