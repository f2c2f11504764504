/*
 * Routes callbacks from several interfaces through one object; target and kind decide what it acts
 * on. onResult handles image-pick results: kind 0 passes the picked URI to
 * MainActivity.removeBackground, any other kind decodes it with BitmapLoader into PhotoFrames'
 * photoView. matches scores a codec against the Format held in target, while releaseOutputBuffer
 * and invoke do nothing beyond their casts.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;
import com.cyletia.Christmas.Video.Maker.with.music.music.MusicActivity;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;
import java.util.regex.Pattern;

public final class ResultDispatcher implements ResultLauncher.ActivityResultCallback, MusicActivity.MusicCallback, ListenerSet.IterationFinishedEvent, DecoderOutputBuffer.Owner {
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        switch (kind) {
            case 0:
                MainActivity main = (MainActivity)this.target;
                ActivityResult output = (ActivityResult)obj;
                // Cleared before the data check, so a pick the user backs out of, which returns no
                // data, also resets the flag.
                main.adsUtils.adLoading = false;
                Intent data = output.getData();
                // With no data nothing is picked and the method returns without changing the
                // screen.
                if (data != null) {
                    main.removeBackground(data.getData());
                    return;
                }

                return;
            default:
                PhotoFrames ui = (PhotoFrames)this.target;
                ActivityResult response = (ActivityResult)obj;
                ui.adsUtils.adLoading = false;
                Intent picked = response.getData();
                if (picked != null) {
                    Uri photoUri = picked.getData();
                    // The picked URI is decoded against the activity taken from activityRef and
                    // shown in place of the current photo.
                    ui.photoView.setImageBitmap(BitmapLoader.load(ui.activityRef.get(), photoUri));
                }
        }
    }

    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer obj) {
    }

    @Override
    public final void invoke(Object obj, FlagSet value) {
        Player.Listener player = (Player.Listener)obj;
        Player.Events state = new Player.Events(value);
    }

    /**
     * Returns 1 when the codec supports format and 0 when not; a DecoderQueryException yields -1
     * instead of propagating.
     */
    public final int matches(Object obj) {
        MediaCodecInfo codecInfo = (MediaCodecInfo)obj;
        Format format = (Format)this.target;

        int score;
        try {
            score = codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            score = -1;
        }

        return score;
    }
}
