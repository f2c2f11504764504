/*
 * Shows a photo passed in by URI under one of twenty frame images and lets the user add stickers
 * and text stickers on top, style the text's color and shadow, swap the frame from a horizontal
 * list, and save through a listener handed the capture layout. The calling Intent must carry a
 * "photo" URI string and may carry a "pos" index into frameDrawables. Text-sticker styling uses
 * the shared fields color, shadowRadius and shadowOffset, which the shadow seek bar writes before
 * each setShadow call. The main and text button rows swap visibility together: sticker callbacks,
 * the text-done button and the back key move between them, and the text row is shown only while a
 * text sticker is current.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.ActionClickListener;
import app.listeners.BitmapLoader;
import app.listeners.PhotoFramesShadowColorListener;
import app.listeners.ViewToggleClickListener;
import app.listeners.PhotoFramesTextColorListener;
import app.listeners.PhotoFramesMenuClickListener;
import app.listeners.TextInputDialogClickListener;
import app.listeners.TextButtonClickListener;
import app.listeners.PhotoFramesTouchListener;
import app.listeners.StickerEventListener2;
import app.listeners.ImageResourceCallback;
import app.listeners.LayoutAttachRunnable;
import app.listeners.PickImageClickListener;
import app.listeners.SaveOrToggleClickListener;
import app.listeners.TextDialogClickListener;
import app.listeners.ToggleViewsListener;
import app.listeners.ShowGridListener;

public class PhotoFrames extends AppCompatActivity {

  /**
   * Fallback for a missing "pos" extra (the first frame) and the index given to the shadow color
   * listener.
   */
  public static final int DEFAULT_INDEX = 0;

  public RecyclerView framesRecycler;


  /**
   * Font file names listed from the "fonts" assets folder in onCreate; it stays an empty list when
   * that listing throws.
   */
  public ArrayList<String> fontNames;

  public LinearLayout mainButtons, textButtons;

  /**
   * Weak reference to this activity, read once in onCreate for bitmap loading.
   */
  public WeakReference<Activity> activityRef;

  public StickerView stickerView;

  public ImageView photoView;

  // Text shadow settings passed to the current text sticker
  public int color = 0;
  /**
   * The seek bar always sets both to the same progress value; until it is moved they are 2 and 2.
   */
  public int shadowRadius = 2, shadowOffset = 2;




  /**
   * Same twenty frames in the same order as SelectFramesActivity.frameDrawables, so an index from
   * that screen selects the same frame here; any "pos" outside 0..19 throws
   * ArrayIndexOutOfBoundsException in onCreate.
   */
  public int[] frameDrawables = new int[]{
    R.drawable.frame1,
    R.drawable.frame2,
    R.drawable.frame3,
    R.drawable.frame4,
    R.drawable.frame5,
    R.drawable.frame6,
    R.drawable.frame7,
    R.drawable.frame8,
    R.drawable.frame9,
    R.drawable.frame10,
    R.drawable.frame11,
    R.drawable.frame12,
    R.drawable.frame13,
    R.drawable.frame14,
    R.drawable.frame15,
    R.drawable.frame16,
    R.drawable.frame17,
    R.drawable.frame18,
    R.drawable.frame19,
    R.drawable.frame20,
  };

  public int[] christmasDrawables = new int[]{
    R.drawable.christmas1,
    R.drawable.christmas2,
    R.drawable.christmas3,
    R.drawable.christmas4,
    R.drawable.christmas5,
    R.drawable.christmas6,
    R.drawable.christmas7,
    R.drawable.christmas8,
    R.drawable.christmas9,
    R.drawable.christmas10,
    R.drawable.christmas11,
    R.drawable.christmas12,
    R.drawable.christmas13,
    R.drawable.christmas14,
    R.drawable.christmas15,
    R.drawable.christmas16,
    R.drawable.christmas17,
    R.drawable.christmas18,
    R.drawable.christmas19,
    R.drawable.christmas20,
    R.drawable.christmas21,
    R.drawable.christmas22,
    R.drawable.christmas23,
    R.drawable.christmas24,
    R.drawable.christmas25,
    R.drawable.christmas26,
    R.drawable.christmas27,
    R.drawable.christmas28,
    R.drawable.christmas29,
    R.drawable.christmas30,
    R.drawable.christmas31,
    R.drawable.christmas32,
    R.drawable.christmas33,
  };

  /**
   * Created as a field initializer, so it is registered while the activity is constructed, before
   * onCreate runs.
   */
  public ResultLauncher<Intent, ActivityResult> activityLauncher = ResultLauncher.register(this);
  /**
   * Read from the application singleton at construction, so MyApplication.instance must already be
   * set when this activity is created.
   */
  public GalaxyAdsUtils adsUtils = MyApplication.instance.adsUtils;

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame);
    activityRef = new WeakReference<>(this);

    findViewById(R.id.back).setOnClickListener(new TextDialogClickListener(this, 1));

    // Uri.parse throws NullPointerException if the "photo" extra is absent, so callers must always
    // supply it.
    String photoPath = getIntent().getStringExtra("photo");
    int pos = getIntent().getIntExtra("pos", DEFAULT_INDEX);
    Uri photoUri = Uri.parse(photoPath);
    Bitmap bitmap = BitmapLoader.load(activityRef.get(), photoUri);
    RelativeLayout capture = findViewById(R.id.capture);
    photoView = findViewById(R.id.uphoto);
    ImageView frameView = findViewById(R.id.frame);
    stickerView = findViewById(R.id.stickerView);
    mainButtons = findViewById(R.id.mainButtons);
    textButtons = findViewById(R.id.textButtons);
    framesRecycler = findViewById(R.id.framesRecycler);

    {
      // pos picks the starting frame; the frames list can replace it later through
      // ImageResourceCallback.
      frameView.setImageResource(frameDrawables[pos]);
      photoView.setImageBitmap(bitmap);
      capture.setOnTouchListener(new PhotoFramesTouchListener(this));
      textButtons.setOnClickListener(TextButtonClickListener.INSTANCE);
      photoView.setOnTouchListener(new touch.PhotoTouchListener(stickerView, mainButtons, textButtons));
      stickerView.setEditInterface(new StickerEventListener2(this));
      // View.post queues the runnable on the UI thread, so it runs after onCreate returns and the
      // views are attached, not during setup.
      frameView.post(new LayoutAttachRunnable(frameView, capture));
      try {
        // The list is assigned before addAll, so an IOException from the assets listing leaves an
        // empty list rather than null.
        fontNames = new ArrayList<>();
        fontNames.addAll(Arrays.asList(getAssets().list("fonts")));
      } catch (IOException e) {
        e.printStackTrace();
      }
      // Callback a always restores the main buttons, onStickerTouchedDown and onStickerClicked show
      // the text buttons only while a text sticker is current, and the rest do nothing.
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
          // mainButtons becomes INVISIBLE, keeping its layout space, while textButtons becomes
          // GONE when hidden; onStickerClicked below repeats this same check.
          if (stickerView.getCurrentSticker() instanceof com.xiaopo.flying.sticker.TextSticker
          ) {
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
          if (stickerView.getCurrentSticker() instanceof com.xiaopo.flying.sticker.TextSticker
          ) {
            mainButtons.setVisibility(View.INVISIBLE);
            textButtons.setVisibility(View.VISIBLE);
          } else {
            mainButtons.setVisibility(View.VISIBLE);
            textButtons.setVisibility(View.GONE);
          }
        }
      };
      ColorSeekBar colorSeekBar = findViewById(R.id.colorSeekBar);
      ColorSeekBar shadowColorSeekBar = findViewById(R.id.shadowColorSeekBar);
      SeekBar seekBar = findViewById(R.id.seekBar);
      colorSeekBar.setOnColorChangeListener(new PhotoFramesTextColorListener(this));
      shadowColorSeekBar.setOnColorChangeListener(new PhotoFramesShadowColorListener(this, DEFAULT_INDEX));
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Moves made while no text sticker is current are ignored and leave shadowRadius and
          // shadowOffset unchanged; for example progress 5 on a text sticker calls setShadow(5, 5,
          // color) with the current shared color.
          if (stickerView.getCurrentSticker() instanceof com.xiaopo.flying.sticker.TextSticker
          ) {
            shadowRadius = progress;
            shadowOffset = progress;
            ((com.xiaopo.flying.sticker.TextSticker) stickerView.getCurrentSticker()).setShadow(shadowRadius, shadowOffset, color);
            // Forces the sticker view to redraw so the new shadow shows at once.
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
      findViewById(R.id.photo).setOnClickListener(new PickImageClickListener(this, 1));
      findViewById(R.id.sticker).setOnClickListener(new PhotoFramesMenuClickListener(this));
      findViewById(R.id.text).setOnClickListener(new TextInputDialogClickListener(this));
      LinearLayout colorLayout = findViewById(R.id.colorLayout);
      RecyclerView fontsRecycler = findViewById(R.id.fontsRecycler);
      // The font and color buttons receive the same fontsRecycler and colorLayout, so both toggle
      // between these two panels.
      findViewById(R.id.font).setOnClickListener(new ShowGridListener(this,fontsRecycler, colorLayout, 1));
      findViewById(R.id.color).setOnClickListener(new ToggleViewsListener(fontsRecycler, colorLayout, 1));
      findViewById(R.id.textDone).setOnClickListener(new ViewToggleClickListener(this, 1));
      findViewById(R.id.frames).setOnClickListener(new SaveOrToggleClickListener(this, 1));
      // The save button's listener receives the capture layout rather than the whole screen.
      findViewById(R.id.save).setOnClickListener(new ActionClickListener(this, capture, 0));
      // Built with true, whereas the selection screen builds the same adapter type with false.
      FrameAdapter framesAdapter = new FrameAdapter(getApplicationContext(), frameDrawables, true);
      framesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
      framesRecycler.setAdapter(framesAdapter);
      // Frame taps reach ImageResourceCallback, which holds frameView, the view that shows the
      // frame image.
      framesAdapter.listener = new ImageResourceCallback(this, frameView);

    }
  }

  @Override
  public final void onBackPressed() {
    // With the text row open, back only returns to the main row; a second press reaches the
    // default handling.
    if (textButtons.getVisibility() == View.VISIBLE) {
      textButtons.setVisibility(View.GONE);
      mainButtons.setVisibility(View.VISIBLE);
    } else super.onBackPressed();

  }

  /**
   * Removes the selection border and current sticker; does nothing if stickerView has not been
   * assigned yet.
   */
  public final void releaseStickerView() {
    if (stickerView != null) {
      stickerView.hideBorder();
      stickerView.clearCurrentSticker();
    }
  }
}
