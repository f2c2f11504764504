/*
 * Home screen that fills a native ad slot and wires its drawer and menu controls to listeners,
 * plus helpers that check or request storage permissions. It reads the shared GalaxyAdsUtils from
 * MyApplication.instance when constructed, so that instance must already exist. With no network
 * the ad card is hidden. Otherwise a preloaded, loaded holder is inflated into a new ad view here,
 * or loading is handed to the utils and adFallbackShown is set. onDestroy uses that flag to pick
 * which ad view to destroy, then drops the utils reference.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import adsupport.NativeAdHolder;

import app.listeners.CreationsNavigationClickListener;
import app.listeners.DialogAnimationClickListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.DismissClickListener;
import app.listeners.LaunchNavigationClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.RingEditClickListener;
import app.listeners.RingPlayClickListener;
import app.listeners.ShareClickListener;
import app.listeners.ShareOrKeyboardClickListener;
import app.listeners.StoreAndPlaybackClickListener;
import app.listeners.StoreLinkListener;
import app.listeners.SwitchClickListener;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public class LaunchActivity
extends AppCompatActivity {
    /**
     * Weak handle to this activity, used as the Dialog context in requestStoragePermissions.
     */
    public WeakReference<Activity> activityRef;
    /**
     * True only when the fallback load path ran, so the ad view to destroy lives in adsUtils
     * rather than in this activity.
     */
    public boolean adFallbackShown;
    /**
     * Taken from the shared contentAdHolder1 rather than created here.
     */
    public NativeAdHolder adResult;
    public GalaxyAdsUtils adsUtils;
    public DrawerLayout drawerLayout;
    public RelativeLayout drawerContainer;
    /**
     * Set only on the preloaded path; stays null when the ad card is hidden or the fallback load
     * ran.
     */
    public NativeAdView nativeAdView;

    public LaunchActivity() {
        // Runs at construction, before onCreate, so a null MyApplication.instance throws
        // NullPointerException here.
        this.adsUtils = MyApplication.instance.adsUtils;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_drawer_layout);
        this.activityRef = new WeakReference<Activity>(this);
        CardView halfAdCard = this.findViewById(R.id.half_ad);
        // When isNetworkAvailable is false, the ad card is hidden and no ad is loaded.
        if (!MyApplication.isNetworkAvailable(this.getApplicationContext())) {
            halfAdCard.setVisibility(View.GONE);
        } else {
            FrameLayout adFrame = this.findViewById(R.id.frameLayout);
            TextView adLoadingText = this.findViewById(R.id.adload);
            this.adResult = this.adsUtils.contentAdHolder1;
            // A null holder and a holder whose loaded flag is false both take the fallback branch.
            if (this.adResult != null && this.adResult.loaded) {
                // The layout is inflated without a parent, and only the view with id ad is kept
                // and populated.
                this.nativeAdView = (NativeAdView)((LayoutInflater)this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_unified, null).findViewById(R.id.ad);
                this.adsUtils.populateNativeAdView(adLoadingText, (NativeAd)this.adResult.ad, this.nativeAdView);
                // Clears whatever the frame held before, so the populated ad view is its only
                // child.
                adFrame.removeAllViews();
                adFrame.addView(this.nativeAdView);
                adFrame.invalidate();
            } else {
                this.adFallbackShown = true;
                // adFrame and the loading text are handed to the shared utils, which fill them on
                // this path.
                this.adsUtils.loadNativeAdInto(adFrame, adLoadingText);
            }
        }
        this.drawerLayout = this.findViewById(R.id.drawerLayout);
        this.drawerContainer = this.findViewById(R.id.drawer_ll);
        this.findViewById(R.id.navigation).setOnClickListener(new ShareClickListener(this));
        this.findViewById(R.id.home).setOnClickListener(new DialogDismissClickListener(this, 2));
        this.findViewById(R.id.creations2).setOnClickListener(new CreationsNavigationClickListener(this));
        this.findViewById(R.id.rate).setOnClickListener(new StoreLinkListener(this));
        this.findViewById(R.id.share).setOnClickListener(new DismissClickListener(this, 0));
        this.findViewById(R.id.more).setOnClickListener(new RateAppClickListener(this));
        this.findViewById(R.id.videos).setOnClickListener(new SwitchClickListener(this, 0));
        this.findViewById(R.id.photoFrames).setOnClickListener(new LaunchNavigationClickListener(this, 0));
        this.findViewById(R.id.creations).setOnClickListener(new RingPlayClickListener(this, 0));
        this.findViewById(R.id.rateUs).setOnClickListener(new StoreAndPlaybackClickListener(this, 0));
        this.findViewById(R.id.shareApp).setOnClickListener(new ShareOrKeyboardClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ad callback is cleared before any ad view is destroyed, whichever load path ran.
        GalaxyAdsUtils galaxyAdsUtils = this.adsUtils;
        if (galaxyAdsUtils != null) {
            galaxyAdsUtils.clearAdCallback();
        }
        if (this.adFallbackShown) {
            galaxyAdsUtils = this.adsUtils;
            if (galaxyAdsUtils != null) {
                // The shared field is set to null after destroy, so it no longer points at a
                // destroyed view.
                if (galaxyAdsUtils.nativeAdView != null) {
                    galaxyAdsUtils.nativeAdView.destroy();
                    galaxyAdsUtils.nativeAdView = null;
                }
            }
        }
        NativeAdView adView = this.nativeAdView;
        if (adView != null) {
            adView.destroy();
            this.nativeAdView = null;
        }
        // After this, a second onDestroy finds a null utils and skips both utils steps.
        this.adsUtils = null;
    }

    /**
     * Below API 23 both rationale checks count as false, so the system request always runs there.
     * From 23 up, the custom dialog is shown instead if either permission wants a rationale. For
     * example, a rationale for write alone makes the first test false and shows the dialog.
     */
    public final void requestStoragePermissions() {
        int sdkInt = Build.VERSION.SDK_INT;
        // Ask directly unless a rationale should be shown first.
        if ((sdkInt >= 23 ? !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) : true)
                && (sdkInt >= 23 ? !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) : true)) {
            String[] stringArray = new String[2];
            stringArray[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            stringArray[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
            // Request code 0 is what onRequestPermissionsResult will receive for this request.
            ActivityCompat.requestPermissions(this, stringArray, 0);
        } else {
            Dialog dialog = new Dialog(this.activityRef.get());
            // The feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permissions_dialog);
            View notNowView = dialog.findViewById(R.id.notnow);
            ((TextView)dialog.findViewById(R.id.dialogtext)).setText(this.getString(R.string.permission_text));
            View continueView = dialog.findViewById(R.id.continue1);
            notNowView.setOnClickListener(new RingEditClickListener(dialog, 0));
            continueView.setOnClickListener(new DialogAnimationClickListener(this, dialog, 0));
            // A dialog just created is not showing yet, so show always runs on this path.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Returns true once the write permission is granted, whatever the state of the read
     * permission.
     */
    public final boolean hasStoragePermission() {
        // Only the write permission is checked.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
