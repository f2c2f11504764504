package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;
import com.cyletia.Christmas.Video.Maker.with.music.music.MusicActivity;

import captions.CaptionDecoder;
import common.FlagSet;
import common.ListenerSet;
import decoder.OutputBuffer;
import mediacodec.CodecInfo;
import mediacodec.CodecUtil;
import player.Format;
import player.Player;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * One class serves several callback interfaces. The method called, and for onResult the kind,
 * decide what target must be, since each method casts it to a different type.
 */
public final class ResultDispatcher implements ResultLauncher.ActivityResultCallback, MusicActivity.MusicCallback, ListenerSet.IterationFinishedEvent, CodecUtil.ScoreProvider, OutputBuffer.Owner {
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        // kind 0 expects a MainActivity target and any other value expects PhotoFrames. In both
        // cases the ad flag is cleared first, and a result with no data intent does nothing more.
        switch (kind) {
            case 0:
                MainActivity main = (MainActivity)this.target;
                ActivityResult output = (ActivityResult)obj;
                main.adsUtils.adLoading = false;
                Intent data = output.getData();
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
                    ui.photoView.setImageBitmap(BitmapLoader.load(ui.activityRef.get(), photoUri));
                }
        }
    }

    @Override
    public final void release(OutputBuffer obj) {
        CaptionDecoder captionDecoder = (CaptionDecoder)this.target;
        CaptionDecoder.CaptionOutputBuffer dataHolder = (CaptionDecoder.CaptionOutputBuffer)obj;
        Objects.requireNonNull(captionDecoder);
        // The buffer is reset before it goes back to the pool, so a reused buffer carries no old
        // flags or content.
        dataHolder.flags = 0;
        dataHolder.content = null;
        captionDecoder.availableOutputBuffers.add(dataHolder);
    }

    @Override
    public final void bind(Object obj, FlagSet value) {
        Player.Listener player = (Player.Listener)obj;
        Player.PlayerStateInfo state = new Player.PlayerStateInfo(value);
        player.onEvents(state);
    }

    @Override
    public final int matches(Object obj) {
        CodecInfo format = (CodecInfo)obj;
        Format stream = (Format)this.target;
        Pattern pattern = CodecUtil.CODEC_PATTERN;

        // The score is 1 when the codec supports the format, 0 when it does not, and -1 when the
        // capability query throws.
        int score;
        try {
            score = format.isFormatSupported(stream) ? 1 : 0;
        } catch (CodecUtil.QueryException e) {
            score = -1;
        }

        return score;
    }
}
