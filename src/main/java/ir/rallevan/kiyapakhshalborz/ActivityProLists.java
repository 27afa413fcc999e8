package ir.rallevan.kiyapakhshalborz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A list of products, opened from a banner ("bnr", code "103"); it shows the "title" it is handed.
 */
public class ActivityProLists extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner's title is the screen title; the banner's tap supplies it.
        setTitle(getIntent().getStringExtra("title"));
    }
}
