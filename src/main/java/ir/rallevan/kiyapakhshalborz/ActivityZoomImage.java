/*
 * Shows a product's album: the whole list in a horizontal strip, and one image drawn large. The
 * first image starts selected and large. Later images arrive as the "img" path of each
 * "changeimage" local broadcast, which reaches this screen only between its registration in
 * onCreate and its removal in onDestroy.
 */
package ir.rallevan.kiyapakhshalborz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.kiyapakhshalborz.Adapter.AdapterAlbumZoom;
import ir.rallevan.kiyapakhshalborz.Model.PAlbum;
import ir.rallevan.kiyapakhshalborz.webService.userInfo;

import java.util.ArrayList;

/**
 * Album viewer: the "list" extra as a strip, and the selected image large. A tap on the strip
 * sends the "changeimage" broadcast that this screen receives.
 */
public class ActivityZoomImage extends AppCompatActivity {
    ImageView imgZoom;
    /**
     * Kept in a field so that the same receiver instance can be unregistered later.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            show(intent.getStringExtra("img"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        imgZoom = (ImageView) findViewById(R.id.imgZoom);
        // The intent must carry "list". With an empty list the large view stays blank, but the
        // strip is still built.
        ArrayList<PAlbum> list = getIntent().getParcelableArrayListExtra("list");
        if (!list.isEmpty()) {
            // Marking the first image before the adapter is made lets the strip draw it
            // highlighted.
            list.get(0).setSelecte(true);
            show(list.get(0).getImg());
        }
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recyclerZoom);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new AdapterAlbumZoom(list, this));
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("changeimage"));
    }

    private void show(String img) {
        // img is a path under the base URL; if loading fails, the default product picture is
        // shown.
        Glide.with(this).load(userInfo.getBaseUrl() + img).error(R.mipmap.default_products).into(imgZoom);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
