/*
 * Lists sticker drawables through a StickerAdapter attached to a GridLayoutManager, with the back
 * button wired to CloseClickListener. The adapter's listener is set to a StickerEventListener2
 * after the adapter is attached, while the adapter gives each tapped cell a
 * StickerPickClickListener. onDestroy detaches the adapter and, if a banner was created, destroys
 * it and empties frameLayout.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.listeners.CloseClickListener;
import app.listeners.StickerEventListener2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows a three-column grid of sticker drawables, with a banner in frameLayout only when isNetworkAvailable
 * returns true.
 */
public class StickerActivity extends AppCompatActivity {
    /**
     * Each entry is a drawable resource id. The array order is the grid order, and its length of
     * 33 is the item count.
     */
    public int[] stickers =
            {R.drawable.christmas1, R.drawable.christmas2, R.drawable.christmas3, R.drawable.christmas4, R.drawable.christmas5, R.drawable.christmas6, R.drawable.christmas7, R.drawable.christmas8, R.drawable.christmas9, R.drawable.christmas10, R.drawable.christmas11, R.drawable.christmas12, R.drawable.christmas13, R.drawable.christmas14, R.drawable.christmas15, R.drawable.christmas16, R.drawable.christmas17, R.drawable.christmas18, R.drawable.christmas19, R.drawable.christmas20, R.drawable.christmas21, R.drawable.christmas22, R.drawable.christmas23, R.drawable.christmas24, R.drawable.christmas25, R.drawable.christmas26, R.drawable.christmas27, R.drawable.christmas28, R.drawable.christmas29, R.drawable.christmas30, R.drawable.christmas31, R.drawable.christmas32, R.drawable.christmas33};
    public StickerAdapter adapter;
    public WeakReference<Activity> activityWeakReference;
    public FrameLayout frameLayout;
    public RecyclerView recyclerView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        findViewById(R.id.back).setOnClickListener(new CloseClickListener(this,0));
        // Set before the network check because the banner branch reads it for getBannerAdSize.
        this.activityWeakReference = new WeakReference<>(this);
        this.frameLayout = findViewById(R.id.frameLayout);
        if (!MyApplication.isNetworkAvailable(getApplicationContext())) {
            this.frameLayout.setVisibility(View.GONE);
        } else {
            this.adView = new AdView(getApplicationContext());
            this.adView.setAdUnitId(getString(R.string.banner_id));

            this.frameLayout.addView(this.adView);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            AdSize adSize = MyApplication.instance.adsUtils.getBannerAdSize(activityWeakReference.get());

            this.adView.setAdSize(adSize);
            this.adView.loadAd(adRequest);

        }
        this.recyclerView = findViewById(R.id.stickerRecycler);
        // The adapter gets the application context, which Glide then uses for every cell load.
        this.adapter = new StickerAdapter(getApplicationContext(), this.stickers);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        this.recyclerView.setAdapter(this.adapter);
        // Assigned after setAdapter; no cell can be tapped before onCreate returns, so the
        // listener is in place first.
        this.adapter.listener = new StickerEventListener2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter lets the RecyclerView drop its holders before the references are
        // cleared.
        this.recyclerView.setAdapter(null);
        this.recyclerView = null;
        this.adapter = null;
        // adView is non-null only when the network check passed in onCreate.
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
            this.frameLayout.removeAllViews();
        }
    }
}
