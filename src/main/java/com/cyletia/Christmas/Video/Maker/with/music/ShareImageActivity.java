/*
 * Displays the image file whose path comes in the photo extra and shares it through a chooser
 * after the share button's bounce animation ends. The ad card reuses the preloaded holder from the
 * shared GalaxyAdsUtils when that holder reports loaded. Otherwise it asks the helper to load an
 * ad straight into the container and records this in ownsNativeAd. onDestroy uses that flag to
 * decide whether to destroy the helper's own nativeAdView as well as any view this activity
 * inflated.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.nativead.NativeAd;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;

import app.listeners.ShareClickListener;
import app.listeners.ShareImageCloseListener;

import adsupport.NativeAdHolder;

/**
 * Shows the saved photo with a share button, and fills the half-size ad card only when isNetworkAvailable
 * returns true for the application context.
 */
public class ShareImageActivity extends AppCompatActivity {
    /**
     * Taken from the application singleton when the activity is constructed, so the helper and its
     * preloaded ads are shared with other screens. onDestroy clears only this reference.
     */
    public GalaxyAdsUtils adsUtils = MyApplication.instance.adsUtils;
    public NativeAdView nativeAdView;
    public NativeAdHolder contentAdHolder;
    /**
     * Set only on the fallback path where the helper loads its own ad. It tells onDestroy that
     * adsUtils.nativeAdView was created for this screen.
     */
    public boolean ownsNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        findViewById(R.id.back).setOnClickListener(new ShareImageCloseListener(this));
        View cardView = findViewById(R.id.half_ad);
        // With no network the whole card is hidden and neither ad path runs, so nativeAdView and
        // contentAdHolder stay null and ownsNativeAd stays false.
        if (!MyApplication.isNetworkAvailable(getApplicationContext())) {
            cardView.setVisibility(View.GONE);
        } else {
            FrameLayout adContainer = findViewById(R.id.frameLayout);
            TextView heading = findViewById(R.id.adload);

            this.contentAdHolder = adsUtils.contentAdHolder2;
            if (contentAdHolder != null && contentAdHolder.loaded) {
                // Inflated with a null parent because only the ad view is taken out of this layout
                // and added to adContainer by hand below.
                @SuppressLint("InflateParams") View inflatedView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_unified, null);
                nativeAdView = inflatedView.findViewById(R.id.ad);
                adsUtils.populateNativeAdView( heading,(NativeAd) contentAdHolder.ad, nativeAdView);
                // Clearing first leaves the container with one child; without it, any earlier
                // content would stay beside the new ad.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
                adContainer.invalidate();
            } else {
                ownsNativeAd = true;
                adsUtils.loadNativeAdInto(adContainer,heading);
            }
        }

        String photoPath = getIntent().getStringExtra("photo");
        // decodeFile returns null when the path cannot be decoded, and setImageBitmap with null
        // leaves the image view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(bitmap);
        Animation bounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this, bounce));
        bounce.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // Sharing starts only when the bounce finishes, so the animation is the delay between
            // the tap and the chooser.
            public void onAnimationEnd(Animation animation) {
                File imageFileToShare = new File(photoPath);
                // Above API 22 the file is exposed as a content URI through the FileProvider
                // authority, which needs a matching provider entry. On API 22 and below a plain
                // file URI is used.
                Uri photoURI = Build.VERSION.SDK_INT > 22 ? FileProvider.getUriForFile(ShareImageActivity.this.getApplicationContext(), "com.cyletia.Christmas.Video.Maker.with.music.file_provider", imageFileToShare) : Uri.fromFile(imageFileToShare);
                Intent share = new Intent("android.intent.action.SEND");
                share.setType("image/*");
                share.putExtra("android.intent.extra.STREAM", photoURI);
                share.putExtra("android.intent.extra.TEXT", "Happy Christmas");
                ShareImageActivity.this.startActivity(Intent.createChooser(share, "Share to"));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad callback is cleared whichever ad path ran, as long as the helper reference is
        // still set.
        if (adsUtils != null) {
            adsUtils.clearAdCallback();
        }
        if (ownsNativeAd) {
            if (adsUtils != null) {
                if (adsUtils.nativeAdView != null) {
                    adsUtils.nativeAdView.destroy();
                    adsUtils.nativeAdView = null;
                }
            }
        }
        if (nativeAdView != null) {
            nativeAdView.destroy();
            nativeAdView = null;
        }
        adsUtils = null;
    }
}
