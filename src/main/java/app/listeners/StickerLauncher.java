/*
 * Implements five callbacks whose meaning depends on owner's type. As a ResultLauncher it forwards
 * activity results to the launcher's current callback; as a MainActivity it opens StickerActivity
 * after an ad and routes its result to StickerResultHandler; as a VideosFragment it shows an
 * interstitial leading to ShareVideoAction for the clicked item; as a SimpleSubtitleDecoder it
 * clears released subtitle buffers. A method whose cast does not match owner throws
 * ClassCastException.
 */
package app.listeners;

import android.content.Intent;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;
import com.cyletia.Christmas.Video.Maker.with.music.StickerActivity;

import adsupport.AdCallback;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import app.creations.CreationsAdapter;
import app.creations.ShareVideoAction;
import app.creations.VideosFragment;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

public final class StickerLauncher
        implements androidx.activity.result.ActivityResultCallback, AdCallback, CreationsAdapter.ItemClickCallback, ListenerSet.Event, DecoderOutputBuffer.Owner {

    public final Object owner;

    public StickerLauncher(Object owner) {
        this.owner = owner;
    }

    /* Forwards the result to the launcher's current callback, if any. */
    @Override public final void onActivityResult(Object obj) {
        ResultLauncher launcher = (ResultLauncher)this.owner;
        ResultLauncher.ActivityResultCallback cb = launcher.callback;
        // With no callback set the result is dropped.
        if (cb != null) {
            cb.onResult(obj);
        }
    }

    @Override public final void invoke(Object sticker) {
        AnalyticsListener provider = (AnalyticsListener)sticker;
    }

    @Override public final void onAdFinished() {
        MainActivity main = (MainActivity)this.owner;
        Objects.requireNonNull(main);
        Intent launchIntent = new Intent(main.getApplicationContext(), StickerActivity.class);

        // The sticker screen's result goes to StickerResultHandler, which reads the "pos" extra to
        // pick the sticker image.
        ResultLauncher.ActivityResultCallback stickerListener = new StickerResultHandler(main);
        main.resultLauncher.launch(launchIntent, stickerListener);
    }

    @Override public final void onItemClick(int i) {
        VideosFragment host = (VideosFragment) this.owner;
        // ShareVideoAction gets the clicked position i and is given to showInterstitialAd to act
        // once the ad is done.
        host.ads.showInterstitialAd(new ShareVideoAction(host, i));
    }

    @Override public final void releaseOutputBuffer(DecoderOutputBuffer obj) {
        SimpleDecoder sound = (SimpleSubtitleDecoder)this.owner;
        SubtitleOutputBuffer handler = (SubtitleOutputBuffer)obj;

            // clear drops the buffer's subtitle and flags so the decoder can reuse it.
            handler.clear();
    }
}
