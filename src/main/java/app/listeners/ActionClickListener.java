/*
 * Handles clicks for two screens, chosen by kind: kind 0 snapshots a frame layout into a bitmap on
 * the UI thread and hands it to a BitmapSaveTask on a single-use worker thread while a progress
 * dialog is shown, and any other kind shares a video file through a chooser. activity and payload
 * must match the kind, PhotoFrames with a RelativeLayout for 0 and ShareVideoActivity with a
 * String path otherwise, or the casts throw ClassCastException. The dialog created here is
 * dismissed by the task when it finishes.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.ShareVideoActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 saves the layout, every other value shares a video.
     */
    public final int kind;

    public final AppCompatActivity activity;
    public final Object payload;

    public ActionClickListener(AppCompatActivity activity, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Saves the frame layout as an image in the background
            case 0:
                PhotoFrames activity = (PhotoFrames)this.activity;
                RelativeLayout rLayout = (RelativeLayout)this.payload;
                // Called before the layout is captured, so the snapshot reflects the view after
                // the sticker is released.
                activity.releaseStickerView();

                final Dialog mProgrssDialog = new Dialog(activity.activityRef.get(), R.style.Theme_Dialog);
                mProgrssDialog.setContentView(R.layout.save_loading);
                mProgrssDialog.getWindow().setBackgroundDrawable(null);

                TextView proValue = mProgrssDialog.findViewById(R.id.proValue);
                TextView proText = mProgrssDialog.findViewById(R.id.proText);
                ImageView load = mProgrssDialog.findViewById(R.id.imageLoad);

                proValue.setVisibility(View.GONE);
                Animation mRotateAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.rotation);
                load.startAnimation(mRotateAnimation);
                proText.setText(activity.getString(R.string.background_remove));

                // Not cancelable, so the user cannot close it while the save runs; BitmapSaveTask
                // dismisses it.
                mProgrssDialog.setCancelable(false);
                mProgrssDialog.getWindow().setBackgroundDrawable(null);
                mProgrssDialog.show();

                ExecutorService executor = Executors.newSingleThreadExecutor();
                rLayout.setDrawingCacheEnabled(true);
                rLayout.buildDrawingCache();
                // The copy is made while caching is still on; turning caching off on the next line
                // destroys the cache bitmap.
                Bitmap bitmap = Bitmap.createBitmap(rLayout.getDrawingCache());
                rLayout.setDrawingCacheEnabled(false);

                executor.execute(new BitmapSaveTask(activity, bitmap, mProgrssDialog));
                // shutdown accepts no further tasks but lets the one queued save finish, after
                // which the thread ends.
                executor.shutdown();
                return;

            // Shares the video at the given path
            default:
                ShareVideoActivity shareAct = (ShareVideoActivity)this.activity;
                String pathDest = (String)this.payload;

                Objects.requireNonNull(shareAct);

                Uri uri = null;
                // API 23 and up gets a content URI from FileProvider, whose authority must match a
                // provider declared for the app; older versions get a plain file URI.
                if (Build.VERSION.SDK_INT > 22)
                    uri = FileProvider.getUriForFile(shareAct.getApplicationContext(), "com.cyletia.Christmas.Video.Maker.with.music.file_provider", new File(pathDest));
                else
                    uri = Uri.fromFile(new File(pathDest));

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, "Happy Christmas");
                // The chooser lets the user pick the receiving app for the video stream and text.
                shareAct.startActivity(Intent.createChooser(share, "Share to"));
        }
    }
}
