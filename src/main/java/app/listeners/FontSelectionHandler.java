package app.listeners;

import android.graphics.Typeface;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.MediaGridAdapter;
import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

import ads.NativeAdHolder;
import common.ListenerSet;
import nativeads.AdLoader;
import player.Player;
import player.PlayerImpl;
import stickers.TextStickerBuilder;

/**
 * activity holds a MainActivity, a PlayerImpl or a GalaxyAdsUtils, depending on which interface
 * method is used.
 */
public final class FontSelectionHandler implements MediaGridAdapter.FontListener, AdLoader.AdListener, ListenerSet.Event {
    public final Object activity;

    public FontSelectionHandler(Object owner) {
        this.activity = owner;
    }

    @Override
    public final void applyTypeface(Typeface chosenFace) {
        MainActivity owner = (MainActivity) this.activity;
        // Only text stickers take a typeface. With any other sticker, or none selected, the choice
        // is ignored.
        if (owner.stickerView.getCurrentSticker() instanceof TextStickerBuilder) {
            TextStickerBuilder sticker = (TextStickerBuilder) owner.stickerView.getCurrentSticker();
            sticker.setTypeface(chosenFace);
            owner.stickerView.invalidate();
        }
    }

    @Override
    public final void invoke(Object obj) {
        PlayerImpl info = (PlayerImpl)this.activity;
        Player.Listener listener = (Player.Listener)obj;
        long removeTime = info.incrementMs;
        listener.onIncrementChanged(removeTime);
    }

    @Override
    public final void onFontLoaded(AdLoader bar) {
        GalaxyAdsUtils ui = (GalaxyAdsUtils) this.activity;
        NativeAdHolder nativeAd = ui.contentAdHolder2;
        // The loaded ad is stored in the second content holder, which is then marked ready.
        nativeAd.ad = bar;
        nativeAd.loaded = true;
    }
}
