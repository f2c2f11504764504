/*
 * Plays the video named by the launching intent on loop beneath a StickerView and wires up the
 * editing controls. The sticker callbacks switch between the main and text button rows, and a seek
 * bar sets the shadow of the selected TextSticker. The remaining buttons and color bars get
 * listener objects built with this activity, so views, the player and the shadow settings sit in
 * public fields those listeners can reach. The player pauses and resumes with the activity and is
 * released in onDestroy. removeBackground shows a blocking loading dialog, decodes a picture and
 * runs HMS ML image segmentation on it, handing that dialog to the success or failure listener.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.FinishActivityListener;
import app.listeners.GlobalLayoutTask;
import app.listeners.HideOverlayTouchListener;
import app.listeners.LogTouchListener;
import app.listeners.PhotoClickListener;
import app.listeners.PickImageClickListener;
import app.listeners.AudioClickListener;
import app.listeners.SaveOrToggleClickListener;
import app.listeners.SegmentationSuccessListener;
import app.listeners.SegmentationFailureListener;
import app.listeners.ShowGridListener;
import app.listeners.StickerEventListener;
import app.listeners.StickerEventListener2;
import app.listeners.ShadowColorListener;
import app.listeners.TextDialogClickListener;
import app.listeners.ToggleViewsListener;
import app.listeners.ViewToggleClickListener;

import com.huawei.hmf.tasks.Task;

import com.xiaopo.flying.sticker.TextSticker;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public class MainActivity extends AppCompatActivity {
    /**
     * After any of the sticker callbacks below, these two rows are never both visible: a
     * TextSticker shows textButtons, and any other case shows mainButtons.
     */
    public LinearLayout mainButtons, textButtons;
    public FrameLayout frameLayout;
    public PlayerView playerView;
    public ExoPlayer player;
    public ArrayList<String> fontNames;
    public ProgressiveMediaSource mediaSource;
    /**
     * Holds 33 drawable ids, where index n is christmas(n+1).
     */
    public int[] stickerImages = new int[]{R.drawable.christmas1, R.drawable.christmas2, R.drawable.christmas3,
            R.drawable.christmas4, R.drawable.christmas5, R.drawable.christmas6,
            R.drawable.christmas7, R.drawable.christmas8, R.drawable.christmas9,
            R.drawable.christmas10, R.drawable.christmas11, R.drawable.christmas12,
            R.drawable.christmas13, R.drawable.christmas14, R.drawable.christmas15,
            R.drawable.christmas16, R.drawable.christmas17, R.drawable.christmas18,
            R.drawable.christmas19, R.drawable.christmas20, R.drawable.christmas21,
            R.drawable.christmas22, R.drawable.christmas23, R.drawable.christmas24,
            R.drawable.christmas25, R.drawable.christmas26, R.drawable.christmas27,
            R.drawable.christmas28, R.drawable.christmas29, R.drawable.christmas30,
            R.drawable.christmas31, R.drawable.christmas32, R.drawable.christmas33,};
    public StickerView stickerView;
    public RelativeLayout captureLayout;
    public TextView textView;
    /**
     * Registered in a field initializer, so the registration happens while the activity is being
     * constructed, before onCreate runs and before the activity is started.
     */
    public ResultLauncher<Intent, ActivityResult> resultLauncher = ResultLauncher.register(this);
    public String videoPath;
    public String path;
    /**
     * Shadow state for text stickers. Color 0 is a fully transparent int color until it is
     * changed, and the seek bar handler reuses whatever color is stored here with its new radius.
     */
    public int shadowColor = 0;
    public int shadowRadius = 2;
    public int shadowOffset = 2;
    public Dialog dialog;
    /**
     * Weak handle to this activity, from which removeBackground builds its dialog.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Read during construction, so MyApplication.onCreate must already have set instance. The
     * field is nulled in onDestroy after its ad callback is cleared.
     */
    public GalaxyAdsUtils adsUtils = MyApplication.instance.adsUtils;
    public File outputFile;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activityRef = new WeakReference<>(MainActivity.this);
        findViewById(R.id.back).setOnClickListener(new FinishActivityListener(this));

        mainButtons = findViewById(R.id.mainButtons);
        textButtons = findViewById(R.id.textButtons);
        frameLayout = findViewById(R.id.frameLayout);
        playerView = findViewById(R.id.idExoPlayerVIew);
        stickerView = findViewById(R.id.sticker_view);
        captureLayout = findViewById(R.id.capture);

        textButtons.setOnTouchListener(LogTouchListener.INSTANCE);
        frameLayout.setOnTouchListener(new HideOverlayTouchListener(this));

        AspectRatioFrameLayout view = findViewById(R.id.aspectLayout);
        // The save command pads the clip to 9:16, so the capture area has that shape too.
        view.setAspectRatio(9f / 16f);
        // Posting runs the task later on the UI thread, once the view is attached, instead of
        // inside onCreate.
        view.post(new GlobalLayoutTask(MainActivity.this, view, 0));

        //For Dynamic Stickers
        stickerView.setEditInterface(new StickerEventListener(this));

        //Video Player
        Intent i = getIntent();
        // The launching intent must carry a "path" extra naming a local video file. Without it
        // videoPath is null, and new File(null) throws a NullPointerException.
        videoPath = i.getStringExtra("path");
        path = videoPath;
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        // The cast holds because createMediaSource returns what ProgressiveMediaSource.Factory
        // builds.
        mediaSource = (ProgressiveMediaSource) createMediaSource(Uri.fromFile(new File(videoPath)));
        player.setMediaSource(mediaSource);
        // The single clip loops for as long as it plays.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        // prepare starts loading the media, and setPlayWhenReady(true) starts playback once enough
        // is buffered.
        player.prepare();
        player.setPlayWhenReady(true);

        // Fonts
        fontNames = new ArrayList<>();
        try {
            // Collects the file names under the assets fonts folder. If listing throws an
            // IOException, the list stays empty and the error is only printed.
            fontNames.addAll(Arrays.asList(getAssets().list("fonts")));
        } catch (IOException e) {
            e.printStackTrace();
        }

        //StickerView: text stickers show the text tools, anything else the main buttons
        stickerView.onStickerOperationListener = new StickerView.OnStickerOperationListener() {
            @Override
            public void a() {
                mainButtons.setVisibility(View.VISIBLE);
                textButtons.setVisibility(View.GONE);
            }

            @Override
            public void b() {
            }

            @Override
            public void onStickerFlipped() {
            }

            @Override
            public void onStickerTouchedDown() {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    // INVISIBLE keeps the main row's space in the layout, while GONE takes the
                    // text row out of the layout entirely.
                    mainButtons.setVisibility(View.INVISIBLE);
                    textButtons.setVisibility(View.VISIBLE);
                } else {
                    mainButtons.setVisibility(View.VISIBLE);
                    textButtons.setVisibility(View.GONE);
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f() {
            }

            @Override
            public void onStickerClicked() {
                // Same switch as onStickerTouchedDown, so a click and a touch-down leave the two
                // rows in the same state.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    mainButtons.setVisibility(View.INVISIBLE);
                    textButtons.setVisibility(View.VISIBLE);
                } else {
                    mainButtons.setVisibility(View.VISIBLE);
                    textButtons.setVisibility(View.GONE);
                }
            }
        };

        //Seekbar
        ColorSeekBar colorSeekBar = findViewById(R.id.colorSeekBar);
        ColorSeekBar colorSeekBar2 = findViewById(R.id.shadowColorSeekBar);
        AppCompatSeekBar seekBar = findViewById(R.id.seekBar);

        colorSeekBar.setOnColorChangeListener(new StickerEventListener2(this));
        colorSeekBar2.setOnColorChangeListener(new ShadowColorListener(this));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress only affects a selected TextSticker; with any other sticker or none,
                // the move is ignored. One value sets both radius and offset, so progress 5 gives
                // setShadow(5, 5, shadowColor), and invalidate then redraws the sticker view.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    shadowRadius = i;
                    shadowOffset = i;
                    TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();
                    sticker.setShadow(shadowRadius, shadowOffset, shadowColor);
                    stickerView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.photo).setOnClickListener(new PhotoClickListener(this));

        findViewById(R.id.audio).setOnClickListener(new AudioClickListener(this));

        findViewById(R.id.sticker).setOnClickListener(new PickImageClickListener(this, 0));

        findViewById(R.id.text).setOnClickListener(new TextDialogClickListener(MainActivity.this, 0));


        LinearLayout colorLayout = findViewById(R.id.colorLayout);
        RecyclerView fontRecycler = findViewById(R.id.fontsRecycler);
        // The font and color buttons share fontRecycler and colorLayout, and each listener
        // receives both views.
        findViewById(R.id.font).setOnClickListener(new ShowGridListener(this, fontRecycler, colorLayout, 0));

        findViewById(R.id.color).setOnClickListener(new ToggleViewsListener(fontRecycler, colorLayout, 0));

        findViewById(R.id.textDone).setOnClickListener(new ViewToggleClickListener(MainActivity.this, 0));

        findViewById(R.id.save).setOnClickListener(new SaveOrToggleClickListener(MainActivity.this, 0)); //Save Button

    }

    /**
     * Builds a progressive, non-adaptive source for one URI. DefaultDataSourceFactory reads it
     * with user agent "sample" and no transfer listener, and DefaultExtractorsFactory picks the
     * container extractor from the file's own data.
     */
    public final MediaSource createMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), "sample", null);
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        ProgressiveMediaSource.Factory mediaFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory());
        return mediaFactory.createMediaSource(mediaItem);
    }

    public final void removeBackground(final Uri imageUri) {
        // The dialog needs the activity itself, and activityRef.get() is non-null while this
        // activity is alive.
        Dialog dialog = new Dialog(activityRef.get(), R.style.Theme_Dialog);
        dialog.setContentView(R.layout.save_loading);
        dialog.getWindow().setBackgroundDrawable(null);
        TextView proValue = dialog.findViewById(R.id.proValue);
        TextView proText = dialog.findViewById(R.id.proText);
        ImageView imgLoader = dialog.findViewById(R.id.imageLoad);
        // The progress number stays hidden, so only the rotating loader and the background_remove
        // message are shown.
        proValue.setVisibility(View.INVISIBLE);
        imgLoader.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotation));
        proText.setText(getString(R.string.background_remove));
        // Back presses cannot close the dialog; it is handed to whichever outcome listener runs.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.show();
        // fitCenter with override(1000, 1000) scales the picture uniformly to fit a 1000 by 1000
        // box, so a 4000x3000 photo arrives as 1000x750. This bounds the size of the bitmap passed
        // to segmentation.
        Glide.with(getApplicationContext()).asBitmap().load(imageUri).fitCenter().apply(new RequestOptions().override(1000, 1000)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                MLImageSegmentationSetting setting;
                setting = new MLImageSegmentationSetting.Factory()
                        .setAnalyzerType(0)
                        .setScene(200)
                        .setExact(true)
                        .create();
                MLImageSegmentationAnalyzer analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
                MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
                // Analysis runs asynchronously: onResourceReady returns at once, and the listeners
                // attached below receive the result or the error later.
                Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(frame);
                task
                        .addOnSuccessListener(new SegmentationSuccessListener(MainActivity.this, dialog))
                        .addOnFailureListener(new SegmentationFailureListener(this, dialog));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A picture that cannot be loaded fails as a segmentation does.
                new SegmentationFailureListener(this, dialog).onFailure(null);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (adsUtils != null) {
            adsUtils.clearAdCallback();
            adsUtils = null;
        }
        // release frees the player's resources, and the player cannot be used afterwards.
        player.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses without releasing, so onResume continues with the same player and media.
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    /**
     * Deselects the current sticker and hides its border. The null check lets this be called
     * before onCreate has found the view.
     */
    public final void releaseStickerView() {
        if (stickerView != null) {
            stickerView.hideBorder();
            stickerView.clearCurrentSticker();
        }
    }
}
