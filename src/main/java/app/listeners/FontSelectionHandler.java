/*
 * Serves three callback interfaces from one object: onFontPicked treats owner as a MainActivity
 * and restyles the selected sticker, onNativeAdLoaded treats it as a GalaxyAdsUtils and stores the
 * ad, and invoke only casts its argument. Building it with an owner of the wrong type makes the
 * cast throw on the first matching call.
 */
package app.listeners;

import android.graphics.Typeface;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.FontAdapter;
import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

import adsupport.NativeAdHolder;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.nativead.NativeAd;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * owner holds a MainActivity or a GalaxyAdsUtils, depending on which interface
 * method is used.
 */
public final class FontSelectionHandler implements FontAdapter.FontPickCallback, NativeAd.OnNativeAdLoadedListener, ListenerSet.Event {
    public final Object owner;

    public FontSelectionHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onFontPicked(Typeface chosenFace) {
        MainActivity mainActivity = (MainActivity) this.owner;
        // A null current sticker fails instanceof, so with nothing selected, or a non-text sticker
        // selected, the font is not applied.
        if (mainActivity.stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker sticker = (TextSticker) mainActivity.stickerView.getCurrentSticker();
            sticker.setTypeface(chosenFace);
            // Redraws the sticker view so the new typeface shows.
            mainActivity.stickerView.invalidate();
        }
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener)obj;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        GalaxyAdsUtils adsUtils = (GalaxyAdsUtils) this.owner;
        // A later ad replaces the earlier one in the same holder.
        NativeAdHolder holder = adsUtils.contentAdHolder1;
        holder.ad = ad;
        holder.loaded = true;
    }
}
