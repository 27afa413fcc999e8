/*
 * Shows a notice whose heading and text come from the intent's "title" and "message" extras, with
 * one button that closes it. The add-to-basket dialog opens it for the minimum-purchase notice, as
 * AddToBasketTest checks.
 */
package ir.rallevan.kiyapakhshalborz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog-style notice showing the "title" and "message" extras.
 */
public class ActivityMess extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess);
        ((TextView) findViewById(R.id.lbltitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.lblmessage)).setText(getIntent().getStringExtra("message"));
        findViewById(R.id.btnclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only ends this screen and uncovers the one below it.
                finish();
            }
        });
    }
}
