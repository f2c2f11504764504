/*
 * Handles a tap on a video list item: the item at position p maps to videos/(p+1).mp4 under the
 * app's files directory. If that file exists it opens MainActivity with its path; if not and a
 * network is available it shows a downloading dialog and starts a VideoDownloadRunnable on a
 * single-use thread; otherwise it shows a no-internet dialog. The adapter's selection callback
 * must be a SelectedVideosCallback holding the activity and the URL list, indexed like the
 * adapter.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.MyApplication;
import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.SelectVideoActivity;
import com.cyletia.Christmas.Video.Maker.with.music.VideoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VideoItemClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.VideoViewHolder holder;

    public VideoItemClickListener(VideoAdapter adapter, VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter adapter = this.adapter;
        VideoAdapter.VideoViewHolder videoHolder = this.holder;
        VideoAdapter.SelectionCallback clickCallback = adapter.selectionCallback;
        int position = videoHolder.getAdapterPosition();

        SelectedVideosCallback callback = (SelectedVideosCallback) clickCallback;
        SelectVideoActivity videoScreen = callback.activity;
        ArrayList videoList = callback.videos;
        Objects.requireNonNull(videoScreen);

        // get throws IndexOutOfBoundsException if position is outside the list, such as -1 from
        // getAdapterPosition.
        String videoUrl = (String) videoList.get(position);
        // File ids are one-based: position 0 maps to 1.mp4, position 4 to 5.mp4.
        int videoId = position + 1;
        // Reset on every tap, also when the file already exists, so a new download counts from
        // zero.
        videoScreen.downloadedBytes = 0L;

        // The file's existence is the only cache check: a file present on disk is opened without
        // downloading.
        File videoFile = new File(videoScreen.getFilesDir() + "/videos/" + videoId + ".mp4");
        if (!videoFile.exists()) {
            if (MyApplication.isNetworkAvailable(videoScreen.getApplicationContext())) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // A Handler on the main looper is given to the runnable so its results can be
                // posted back to the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                // The dialog and its text views are stored in fields of videoScreen rather than
                // locals, so code holding videoScreen, such as the runnable given it below, can
                // reach them.
                videoScreen.loadingDialog = new Dialog(videoScreen.activityRef.get(), R.style.Theme_Dialog);
                videoScreen.loadingDialog.setContentView(R.layout.save_loading);
                videoScreen.loadingDialog.getWindow().setBackgroundDrawable(null);
                videoScreen.titleView = videoScreen.loadingDialog.findViewById(R.id.proValue);
                videoScreen.subtitleView = videoScreen.loadingDialog.findViewById(R.id.proText);
                ImageView loadImage = videoScreen.loadingDialog.findViewById(R.id.imageLoad);
                Animation mRotateAnimation = AnimationUtils.loadAnimation(videoScreen.getApplicationContext(), R.anim.rotation);
                loadImage.startAnimation(mRotateAnimation);

                videoScreen.subtitleView.setText(videoScreen.getString(R.string.downloading));
                // Not cancelable, so the dialog stays up until closed by code.
                videoScreen.loadingDialog.setCancelable(false);
                videoScreen.loadingDialog.getWindow().setBackgroundDrawable(null);
                videoScreen.loadingDialog.show();
                executor.execute(new VideoDownloadRunnable(videoScreen, videoUrl, videoId, handler, videoFile));
                // shutdown accepts no further tasks but lets the queued download finish, after
                // which the thread ends.
                executor.shutdown();
                return;
            }


            // Reached only when the file is missing and no network is available.
            Dialog dialog = new Dialog(videoScreen.activityRef.get(), R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.no_internet);
            dialog.setCancelable(false);
            View dialogClose = dialog.findViewById(R.id.bt_close);
            // DismissDialogListener is given the dialog so the close button can dismiss it.
            dialogClose.setOnClickListener(new DismissDialogListener(dialog));
            dialog.show();
            return;
        }

        Intent editor = new Intent(videoScreen.getApplicationContext(), MainActivity.class);
        // MainActivity receives the local file's absolute path under the "path" extra.
        editor.putExtra("path", videoFile.getAbsolutePath());
        videoScreen.startActivity(editor);
    }
}
