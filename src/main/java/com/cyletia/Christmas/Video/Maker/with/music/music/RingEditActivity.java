/*
 * Edits an audio file on a waveform with draggable start and end markers and supports scrolling,
 * flinging, zooming and tap-to-play. onCreate reads the source path, builds the UI through initUi,
 * shows a loading dialog and starts a LoadThread and a DecodeThread with this activity. The touch,
 * fling and marker callbacks only change the shared fields offset, targetOffset, flingVelocity,
 * mStartPos and mEndPos. updateDisplay then applies one step of motion and lays out the waveform
 * and markers, and onWaveformDraw calls it again while motion or playback continues. startPlayback
 * and stopPlayback drive the MediaPlayer and the playing flag that updateDisplay follows.
 */
package com.cyletia.Christmas.Video.Maker.with.music.music;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.SoundFile;
import app.listeners.DialogAnimationClickListener;
import app.listeners.StickerResultHandler;
import app.listeners.LaunchNavigationClickListener;
import app.listeners.ModeClickListener;
import app.listeners.RingEditClickListener;
import app.listeners.RingPlayClickListener;
import app.listeners.StoreAndPlaybackClickListener;
import app.metadata.SoundFileInfo;

import app.music.DecodeThread;
import app.music.LoadThread;
import app.music.MultiActionRunnable;
import app.music.RingEditCancelListener;
import app.music.RingEditFinishListener;
import app.music.RingEditRevealRunnable;
import app.music.RingEditSecondRevealRunnable;
import app.music.RingEditZoomInListener;
import app.music.RingEditZoomRunnable;
import app.music.RingtoneInfo;

import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.mp3cutter_ringtonemaker.MarkerView;
import com.cyletia.Christmas.Video.Maker.with.music.mp3cutter_ringtonemaker.WaveformView;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;

public class RingEditActivity extends AppCompatActivity implements MarkerView.MarkerListener, WaveformView.WaveformListener {
    

    public String sourcePath;
    public String videoPath;
    public String fileExtension;
    public File inputFile;
    public String outputPath;
    public String tempName;
    public File tempDirectory;
    public RingtoneInfo songInfo;
    public Dialog loadingDialog;
    public TextView loadingText;
    public ImageView loadingImage;
    public Animation loadingAnimation;
    public boolean loading;
    /**
     * Reposts itself every 100 ms and does nothing else; onDestroy removes it from the handler.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(tickRunnable, 100);
        }
    };
    public float scale;
    public boolean playing;
    public WaveformView waveformView;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public ImageView playButton;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public boolean startMarkerVisible;
    public boolean endMarkerVisible;
    /**
     * Pixel values scaled by screen density in initUi and used to place the markers beside the
     * selection edges.
     */
    public int leftMarkerOffset;
    public int rightMarkerOffset;
    public int bottomMargin;
    /**
     * Selection bounds in waveform pixels; marker drags keep mStartPos no greater than mEndPos.
     */
    public int mStartPos;
    public int mEndPos;
    /**
     * The waveform pixel shown at the view's left edge. When the user is not touching,
     * updateDisplay moves it toward targetOffset or along a fling.
     */
    public int offset;
    public int flingVelocity;
    /**
     * playStartMs and playEndMs bound the stretch being played. playOffsetMs is added to the
     * player's position when only a byte subset of the file was loaded.
     */
    public int playStartMs;
    public int playOffsetMs;
    public int playEndMs;
    public int touchStartX;
    public int touchStartY;
    public int touchOffset;
    public long lastUpdateTime;
    public long startTime;
    /**
     * Holds the waveform view's measured width, set on each draw, so offset = pos - markerSize / 2
     * centres pos in the view.
     */
    public int markerSize;
    public MediaPlayer mediaPlayer;
    public Handler handler;
    public float density;
    public SoundFile soundFile;
    public boolean useSubset;
    public WeakReference<RingEditActivity> activityRef;
    /**
     * Largest waveform pixel; it stays 0 until a sound file is attached, so clampPosition then
     * pins every position to 0.
     */
    public int maxPosition;
    public boolean markerFocused;
    /**
     * While true, setOffset ignores new targets and updateDisplay applies no fling or easing, so
     * the finger alone moves the view.
     */
    public boolean userScrolling;
    public int targetOffset;

    /**
     * Builds the layout and rebinds every view field. onCreate and onConfigurationChanged both
     * call it, and it leaves the selection, offset and soundFile fields untouched, reattaching
     * soundFile to the new WaveformView.
     */
    @SuppressLint({"Range", "SetTextI18n"})
    public final void initUi() {
        setContentView(R.layout.example);
        activityRef = new WeakReference<>(this);
        songInfo = new RingtoneInfo();

        findViewById(R.id.back).setOnClickListener(new LaunchNavigationClickListener(this, 1));

        // Temporary working directory under the app's private files directory, created with its
        // parents on first use.
        tempDirectory = new File(getFilesDir() + "/NameVideoMaker/.temp");
        if (!tempDirectory.exists()) {
            boolean created = tempDirectory.mkdirs();
            System.out.println("isDir " + created);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // For example, at density 2.0 these become 92, 96 and 20 pixels.
        leftMarkerOffset = (int) (46 * density);
        rightMarkerOffset = (int) (48 * density);
        bottomMargin = (int) (10 * density);

        loadingAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.rotation);

        // The loading dialog cannot be dismissed with back; loading code must close it.
        // Rebuilt while showing (a rotation during a load), it is swapped for the new one shown here.
        boolean dialogShowing = loadingDialog != null && loadingDialog.isShowing();
        if (dialogShowing)
            loadingDialog.dismiss();
        loadingDialog = new Dialog(activityRef.get());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.setContentView(R.layout.save_loading);

        TextView progressValue = loadingDialog.findViewById(R.id.proValue);
        loadingText = loadingDialog.findViewById(R.id.proText);
        loadingText.setText("Loading...");
        progressValue.setVisibility(View.GONE);
        loadingImage = loadingDialog.findViewById(R.id.imageLoad);
        loadingDialog.setCancelable(false);
        if (dialogShowing)
            loadingDialog.show();

        playButton = findViewById(R.id.play);
        playButton.setOnClickListener(new RingPlayClickListener(this, 1));
        findViewById(R.id.rew).setOnClickListener(new StoreAndPlaybackClickListener(this, 1));
        findViewById(R.id.ff_wd).setOnClickListener(new ModeClickListener(this, 1));
        zoomInButton = findViewById(R.id.zoom_in);
        zoomInButton.setOnClickListener(new RingEditZoomInListener(this));
        zoomOutButton = findViewById(R.id.zoom_out);
        zoomOutButton.setOnClickListener(new RingEditClickListener(this, 1));

        TextView mainText = findViewById(R.id.main_text);
        mainText.setOnClickListener(new DialogAnimationClickListener(this, mainText, 1));

        // Called after rotation too, so the icon shows pause if playing was true before the layout
        // was rebuilt.
        updatePlayButton();

        waveformView = findViewById(R.id.waveform);
        waveformView.setListener(this);

        // Reset because the new WaveformView reports the limit only after soundFile is attached to
        // it.
        maxPosition = 0;

        if (soundFile != null) {
            waveformView.setSoundFile(soundFile);
            waveformView.setDensity(density);
            maxPosition = waveformView.getMaxPosition();
        }

        startMarker = findViewById(R.id.start_marker);
        startMarker.setListener(this);
        startMarker.setAlpha(1f);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startMarkerVisible = true;

        endMarker = findViewById(R.id.end_marker);
        endMarker.setListener(this);
        endMarker.setAlpha(1f);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;

        // Runs last because it lays out both markers and the waveform found above.
        updateDisplay();
    }

    @Override
    public final void onMarkerFocus(MarkerView view) {
        markerFocused = true;
        if (view == startMarker) {
            // Centres the view on the focused marker; the easing in updateDisplay then scrolls
            // there over later draws.
            setOffset(mStartPos - markerSize / 2);
        } else {
            setOffset(mEndPos - markerSize / 2);
        }
        handler.postDelayed(new MultiActionRunnable(this, 0), 100);
    }

    @Override
    public final void onMarkerTouchStart(MarkerView marker, float x) {
        // touchOffset keeps the dragged marker's position at the touch start.
        userScrolling = true;
        touchStartX = (int) x;
        // Remembers the dragged marker's position at touch start, so each move applies the total
        // drag distance to that fixed base.
        touchOffset = marker == startMarker ? mStartPos : mEndPos;
    }

    /** Moves the dragged marker by the drag distance, keeping mStartPos <= mEndPos. */
    @Override
    public final void onMarkerTouchMove(MarkerView marker, float x) {
        // The drag is added to the start position; with mEndPos 300, dragging the start marker to
        // 350 leaves mStartPos at 300.
        int pos = clampPosition(touchOffset + (int) x - touchStartX);
        if (marker == startMarker) {
            mStartPos = Math.min(pos, mEndPos);
        } else {
            mEndPos = Math.max(pos, mStartPos);
        }
        updateDisplay();
    }

    @Override
    public final void onMarkerTouchEnd(MarkerView marker) {
        userScrolling = false;
        if (marker == startMarker) {
            // After a drag, the view eases to centre on the marker just released.
            scrollToStart();
        } else {
            scrollToEnd();
        }
    }

    @Override
    public final void onWaveformTouchStart(float x) {
        userScrolling = true;
        touchStartX = (int) x;
        touchOffset = offset;
        flingVelocity = 0;
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public final void onWaveformTouchMove(float x) {
        // Moving the finger left raises offset, scrolling later audio into view, and the result is
        // clamped to 0..maxPosition.
        offset = clampPosition(touchOffset + touchStartX - (int) x);
        updateDisplay();
    }

    /** A tap shorter than 300 ms plays from the tapped point, or stops what is playing. */
    @Override
    public final void onWaveformTouchEnd() {
        userScrolling = false;
        targetOffset = offset;
        // lastUpdateTime was set at touch start, so this treats a touch released within 300 ms as
        // a tap.
        if (System.currentTimeMillis() - lastUpdateTime < 300) {
            if (playing) {
                stopPlayback();
            } else {
                // touchStartX is a view coordinate; adding offset turns it into the waveform pixel
                // under the finger.
                startPlayback(touchStartX + offset);
            }
        }
    }

    @Override
    public final void onWaveformFling(float velocityX) {
        userScrolling = false;
        targetOffset = offset;
        // Negated so a leftward fling, which has negative velocity, raises offset just as a
        // leftward drag does.
        flingVelocity = (int) -velocityX;
        updateDisplay();
    }

    /** Each draw takes one step of playback following, fling or easing until they settle. */
    @Override
    public final void onWaveformDraw() {
        markerSize = waveformView.getMeasuredWidth();
        // Keeps redrawing while playing, flinging, or still easing toward targetOffset, but not
        // during a drag.
        if (playing || !userScrolling && (flingVelocity != 0 || targetOffset != offset)) {
            updateDisplay();
        }
    }

    /**
     * Turns a waveform pixel into seconds with two decimals; it returns an empty string until the
     * waveform is loaded.
     */
    public final String formatTime(int pixels) {
        WaveformView view = waveformView;
        if (view != null && view.loaded) {
            double seconds = view.pixelsToSeconds(pixels);
            int whole = (int) seconds;
            int fraction = (int) ((seconds - whole) * 100.0d + 0.5);
            // The rounded fraction reaches 100 only on carry: 3.996 s gives whole 3 and fraction
            // 100, which becomes whole 4 and fraction 0, shown as "4.00".
            if (fraction >= 100) {
                whole++;
                fraction -= 100;
                if (fraction < 10) {
                    fraction *= 10;
                }
            }
            // Pads one-digit fractions, so 2.05 s gives "2.05" rather than "2.5".
            return fraction < 10 ? whole + ".0" + fraction : whole + "." + fraction;
        }
        return "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playing = false;


        Intent intent = getIntent();
        sourcePath = intent.getStringExtra("music");
        videoPath = intent.getStringExtra("vPath");

        soundFile = null;
        markerFocused = false;
        handler = new Handler();
        initUi();
        handler.postDelayed(tickRunnable, 100);

        // The "record" source skips file loading, so no loading dialog or load threads run for it.
        if (sourcePath.equals("record")) {
            return;
        }

        inputFile = new File(sourcePath);
        fileExtension = sourcePath.substring(sourcePath.lastIndexOf(46));

        SoundFileInfo soundFileInfo = new SoundFileInfo(this, sourcePath);



        String title = "temp";
        // tempName is "temp", and the window title adds " - " plus the song title when the file
        // reports a non-empty one.
        tempName = title;

        String songTitle = soundFileInfo.title;

        if (songTitle != null && songTitle.length() > 0) {
            title = title + " - " + songTitle;
        }
        setTitle(title);

        startTime = System.currentTimeMillis();
        loading = true;
        loadingImage.startAnimation(loadingAnimation);

        loadingDialog.setOnCancelListener(new RingEditCancelListener(this));
        loadingDialog.show();

        StickerResultHandler resultHandler = new StickerResultHandler(this);

        // Cleared before the threads start, so startPlayback plays from the whole file unless
        // useSubset is later set true.
        useSubset = false;
        new LoadThread(this).start();
        new DecodeThread(this, resultHandler).start();
    }

    public final void updateZoomButtons() {
        // Zoom in is enabled only above level 0, and zoom out only below the last of
        // numZoomLevels.
        zoomInButton.setEnabled(waveformView.zoomLevel > 0);
        zoomOutButton.setEnabled(waveformView.zoomLevel < waveformView.numZoomLevels - 1);
    }

    /**
     * Synchronized because touch callbacks, draws, playback start and the completion listener all
     * call it and share the motion fields.
     */
    public final synchronized void updateDisplay() {
        if (playing) {
            // Adds playOffsetMs so the time stays absolute when the player holds only a byte range
            // starting at playStartMs.
            int currentPosition = mediaPlayer.getCurrentPosition() + playOffsetMs;
            WaveformView view = waveformView;
            double zoomFactor = view.zoomFactors[view.zoomLevel];
            // milliseconds to waveform pixels at the current zoom
            int playbackPixel = (int) (currentPosition * 1.0 * view.sampleRate * zoomFactor / (view.samplesPerFrame * 1000.0) + 0.5);
            view.setPlayback(playbackPixel);
            // Keeps the playhead centred in the view while playing.
            setOffset(playbackPixel - (markerSize / 2));
            // Stops once playback reaches the end chosen in startPlayback.
            if (currentPosition >= playEndMs) {
                stopPlayback();
            }
        }
        int endMarkerX = 0;
        if (!userScrolling) {
            int velocity = flingVelocity;
            if (velocity != 0) {
                // Each frame moves offset by velocity/30 and slows the velocity by 80: velocity
                // 500 moves 16 pixels and leaves 420; anything within ±80 drops to 0.
                int step = velocity / 30;
                if (velocity > 80) {
                    flingVelocity = velocity - 80;
                } else if (velocity < -80) {
                    flingVelocity = velocity + 80;
                } else {
                    flingVelocity = 0;
                }
                offset += step;
                // Hitting either end of the waveform pins offset there and ends the fling.
                if ((offset + (markerSize / 2)) > maxPosition) {
                    offset = maxPosition - (markerSize / 2);
                    flingVelocity = 0;
                }
                if (offset < 0) {
                    offset = 0;
                    flingVelocity = 0;
                }
                // Moves targetOffset along with the fling so the easing branch does not pull the
                // view back when the fling ends.
                targetOffset = offset;
            } else {
                // Eases toward targetOffset. A gap over 10 moves a tenth of it (55 moves 5), a gap
                // of 1 to 10 moves 1, a gap of -1 to -10 moves -1, and below -10 moves a tenth
                // (-55 moves -5).
                int step = targetOffset - offset;
                if (step <= 10) {
                    if (step > 0) {
                        step = 1;
                    } else if (step >= -10) {
                        if (step < 0) {
                            step = -1;
                        }
                    } else {
                        step /= 10;
                    }
                } else {
                    step /= 10;
                }
                offset = offset + step;
            }
        }
        System.out.println("hga  jfc  "+mStartPos+"  "+mEndPos+"  "+offset);
        WaveformView view = waveformView;
        // Hands the selection and scroll position to the waveform and asks it to redraw, which
        // calls onWaveformDraw again.
        view.selectionStart = mStartPos;
        view.selectionEnd = mEndPos;
        view.offset = offset;
        view.invalidate();
        // Spoken descriptions carry each marker's time, for example "4.00".
        startMarker.setContentDescription(getResources().getText(R.string.start_marker) + " " + formatTime(mStartPos));
        endMarker.setContentDescription(getResources().getText(R.string.end_marker) + " " + formatTime(mEndPos));
        int startMarkerX = mStartPos - offset - leftMarkerOffset;
        // A start marker lying wholly left of the view is made transparent and parked at x 0; when
        // it comes back, a reveal runnable is posted.
        if ((startMarker.getWidth() + startMarkerX) >= 0) {
            if (!startMarkerVisible) {
                handler.postDelayed(new RingEditRevealRunnable(this), 0);
            }
        } else {
            if (startMarkerVisible) {
                startMarker.setAlpha(0.0f);
                startMarkerVisible = false;
            }
            startMarkerX = 0;
        }
        // The end marker's right side lines up with mEndPos; when it is wholly off to the left it
        // is hidden and its x stays 0.
        int endX = mEndPos - offset - endMarker.getWidth() + rightMarkerOffset;
        if ((endMarker.getWidth() + endX) >= 0) {
            if (!endMarkerVisible) {
                handler.postDelayed(new RingEditSecondRevealRunnable(this), 0);
            }
            endMarkerX = endX;
        } else if (endMarkerVisible) {
            endMarker.setAlpha(0.0f);
            endMarkerVisible = false;
        }
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Start marker sits 10 pixels from the top; the negative right and bottom margins equal
        // its size.
        layoutParams.setMargins(startMarkerX - 10, 10, -startMarker.getWidth(), -startMarker.getHeight());
        startMarker.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams endLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        endMarkerX += 5;
        // End marker is placed at the bottom of the waveform, bottomMargin above its lower edge.
        endLayoutParams.setMargins(endMarkerX, waveformView.getMeasuredHeight() - endMarker.getHeight() - bottomMargin, -startMarker.getWidth(), -startMarker.getHeight());
        endMarker.setLayoutParams(endLayoutParams);
    }

    /**
     * Pauses rather than stops, leaving the player prepared for the next startPlayback, and
     * setPlayback(-1) removes the playhead.
     */
    public final synchronized void stopPlayback() {
        MediaPlayer player = mediaPlayer;
        if (player != null && player.isPlaying()) {
            mediaPlayer.pause();
        }
        waveformView.setPlayback(-1);
        playing = false;
        updatePlayButton();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Read before initUi replaces the WaveformView, then reapplied by RingEditZoomRunnable 500
        // ms later.
        int zoomLevel = waveformView.getZoomLevel();
        super.onConfigurationChanged(configuration);
        initUi();
        updateZoomButtons();
        handler.postDelayed(new RingEditZoomRunnable(this, zoomLevel), 500);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting tick so the handler holds no reference to this activity after
        // it is destroyed.
        handler.removeCallbacks(tickRunnable);
        MediaPlayer player = mediaPlayer;
        // A playing player is stopped and the field cleared; a non-null player is released whether
        // or not it was playing.
        if (player != null && player.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer = null;
        }
        if (player != null)
            player.release();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            // Space plays from the selection start.
            startPlayback(mStartPos);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing until a MediaPlayer exists. Any failure while preparing or starting shows the
     * play error dialog.
     */
    public final synchronized void startPlayback(int startPosition) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            playStartMs = waveformView.pixelsToMillis(startPosition);
            int start = mStartPos;
            int endMs;
            // Picks where playback ends: from before the selection it ends at the selection start,
            // inside it at the selection end, and after it at maxPosition.
            if (startPosition < start) {
                endMs = waveformView.pixelsToMillis(start);
            } else {
                int end = mEndPos;
                endMs = startPosition > end ? waveformView.pixelsToMillis(maxPosition) : waveformView.pixelsToMillis(end);
            }
            playEndMs = endMs;
            playOffsetMs = 0;
            int startFrame = waveformView.secondsToFrames(playStartMs * 0.001);
            int endFrame = waveformView.secondsToFrames(playEndMs * 0.001);
            int startByte = soundFile.getByteOffset(startFrame);
            int endByte = soundFile.getByteOffset(endFrame);
            // With useSubset and valid byte offsets, only that byte range of the file is given to
            // the player.
            if (useSubset && startByte >= 0 && endByte >= 0) {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    FileInputStream stream = new FileInputStream(inputFile.getAbsolutePath());
                    mediaPlayer.setDataSource(stream.getFD(), startByte, endByte - startByte);
                    stream.close();
                    mediaPlayer.prepare();
                    // The subset's position 0 is playStartMs, so that time becomes the offset
                    // added in updateDisplay.
                    playOffsetMs = playStartMs;
                } catch (Exception e) {
                    System.out.println("Exception trying to play file subset");
                    // Falls back to the whole file with no offset; the seekTo below then jumps to
                    // playStartMs.
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(inputFile.getAbsolutePath());
                    mediaPlayer.prepare();
                    playOffsetMs = 0;
                }
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final synchronized void onCompletion(MediaPlayer player) {
                    // Natural end of the data goes through the same stop path as a tap or reaching
                    // playEndMs.
                    stopPlayback();
                }
            });
            playing = true;
            // Seeks only when the whole file is loaded; a subset already begins at the right time.
            if (playOffsetMs == 0) {
                mediaPlayer.seekTo(playStartMs);
            }
            mediaPlayer.start();
            updateDisplay();
            updatePlayButton();
        } catch (Exception e) {
            showError(e, getString(R.string.play_error));
        }
    }

    /**
     * Clamps the easing target so the centred point stays within 0..maxPosition; while the user is
     * dragging, the call is ignored.
     */
    public final void setOffset(int target) {
        if (userScrolling) {
            return;
        }
        targetOffset = target;
        if ((targetOffset + (markerSize / 2)) > maxPosition) {
            targetOffset = maxPosition - (markerSize / 2);
        }
        if (targetOffset < 0) {
            targetOffset = 0;
        }
    }

    public final void scrollToStart() {
        setOffset(mStartPos - (markerSize / 2));
        updateDisplay();
    }

    public final void scrollToEnd() {
        setOffset(mEndPos - (markerSize / 2));
        updateDisplay();
    }

    /**
     * Clamps to 0..maxPosition, so while maxPosition is 0 every position becomes 0.
     */
    public final int clampPosition(int pos) {
        if (pos < 0) {
            return 0;
        }
        else {
            return Math.min(pos, maxPosition);
        }
    }

    public final void updatePlayButton() {
        if (this.playing) {
            this.playButton.setImageResource(android.R.drawable.ic_media_pause);
            this.playButton.setContentDescription(getResources().getText(R.string.stop));
        }
        else {
            this.playButton.setImageResource(android.R.drawable.ic_media_play);
            this.playButton.setContentDescription(getResources().getText(R.string.play));
        }

    }

    /**
     * Sets RESULT_CANCELED before the dialog shows, so the activity returns that result; the OK
     * button runs RingEditFinishListener and is the only way to close the dialog.
     */
    public final void showError(Exception error, String message) {
        CharSequence title = getResources().getText(R.string.alert_title_failure);
        // The dialog cannot be dismissed without pressing OK.
        setResult(RESULT_CANCELED, new Intent());
        new AlertDialog.Builder(activityRef.get()).setTitle(title).setMessage(message)
        .setPositiveButton(R.string.alert_ok_button,
                new RingEditFinishListener(this)).setCancelable(false)
        .show();
    }
}
