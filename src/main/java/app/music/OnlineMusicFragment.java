/*
 * Shows a list of online tracks, downloads a missing track into the app's files directory with a
 * progress dialog, and loops the chosen track in one MediaPlayer. A separate task then uses FFmpeg
 * to merge the video at defaultVideoPath with the chosen track's audio, and returns the new file
 * path as the activity result. The inner classes share the fragment's fields. A row tap or a
 * finished download sets musicFile, and MusicApplyTask reads it later. onCreateView must run
 * first, because it builds the dialog views and the adapter that every later step uses.
 */
package app.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DismissClickListener;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.cyletia.Christmas.Video.Maker.with.music.MyApplication;
import com.cyletia.Christmas.Video.Maker.with.music.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class OnlineMusicFragment extends androidx.fragment.app.Fragment {

    public MusicAdapter musicAdapter;
    public MediaPlayer mediaPlayer;
    public ArrayList<String> musicUrls;
    public TextView progressValue, progressLabel;
    public ImageView loadingImage;
    public Animation rotateAnimation;
    public Dialog loadingDialog;
    /**
     * Row whose track the running download writes. It is set before the task starts, then read on
     * the background thread for the file name and in onPostExecute to reselect the row.
     */
    public int selectedIndex = DEFAULT_INDEX;

    public static final int DEFAULT_INDEX = 0;

    public FFmpegSession ffmpegSession;

    /**
     * musicFile is the track last tapped or downloaded. outputFile is the merged video that
     * MusicApplyTask writes; MusicDownloadTask declares its own field with the same name.
     */
    public File musicFile, outputFile;

    public String defaultVideoPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_music, container, false);

        // The directory must exist before a download opens a FileOutputStream inside it.
        File file = new File(requireActivity().getFilesDir() + "/music");

        if (!file.exists()) {
            boolean created = file.mkdirs();
            System.out.println("created "+created);
        }

        // requireArguments throws if the fragment was created without arguments. URL i maps to
        // file Music-(i+1).mp3.
        musicUrls = requireArguments().getStringArrayList("musicUrls");

        defaultVideoPath = requireArguments().getString("defaultVideoPath");

        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotation);

        // Initialize the loading dialog
        loadingDialog = new Dialog(getActivity());
        // Both tasks share this one dialog; each task sets its own label text before showing it.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        loadingDialog.setContentView(R.layout.save_loading);
        progressValue = loadingDialog.findViewById(R.id.proValue);
        progressValue.setVisibility(View.VISIBLE);
        progressLabel = loadingDialog.findViewById(R.id.proText);
        loadingImage = loadingDialog.findViewById(R.id.imageLoad);
        // Not cancelable, so the user can't close the dialog while a task is still running.
        loadingDialog.setCancelable(false);

        RecyclerView musicRecyclerView = view.findViewById(R.id.musicRecyclerView);
        musicAdapter = new MusicAdapter(getActivity(), musicUrls);
        musicRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        musicRecyclerView.setAdapter(musicAdapter);

        musicAdapter.listener = new ItemCallback(this);

        return view;
    }

    /** Plays or stops a track on its row tap; a missing track is downloaded first. */
    public class ItemCallback implements MusicAdapter.SelectionListener {
        public final OnlineMusicFragment fragment;

        public ItemCallback(OnlineMusicFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClicked(int index, boolean isMusicSelected) {

            // The file number is the index plus one, so the row at index 2 maps to Music-3.mp3.
            musicFile = new File(requireActivity().getFilesDir() + "/music/Music-"+(index+1)+".mp3");

            // The playing track is released first, so a tap with isMusicSelected false only stops
            // playback.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if (musicFile.exists()) {
                if (isMusicSelected) {
                    Uri uri = Uri.parse(musicFile.getAbsolutePath());
                    // MediaPlayer.create returns null when it can't prepare the file, and then the
                    // selection does not move.
                    mediaPlayer = MediaPlayer.create(getActivity(), uri);
                    if (mediaPlayer != null) {
                        mediaPlayer.setLooping(true);
                        mediaPlayer.start();
                        musicAdapter.setSelectedPosition(index);
                    }
                }
            } else {

                if (MyApplication.isNetworkAvailable(requireActivity())) {
                    // Stored before execute, because the task reads it for both the file name and
                    // the row to select.
                    selectedIndex = index;
                    new MusicDownloadTask().execute(musicUrls.get(index));
                } else {

                    Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.no_internet);
                    dialog.setCancelable(false);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 1));
                    dialog.show();

                }
                // The selection is cleared on both branches; onPostExecute selects the row again
                // only after a successful download.
                musicAdapter.setSelectedPosition(-1);
            }

        }
    }

    /**
     * doInBackground returns null on success and error text on failure; onPostExecute branches on
     * that result.
     */
    public class MusicDownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * Copied into the fragment's musicFile once the download succeeds.
         */
        public File outputFile;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressLabel.setText("Downloading...");
            loadingDialog.show();

            loadingImage.startAnimation(rotateAnimation);
        }

        @Override
        protected String doInBackground(String... urls) {
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(urls[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // A response other than 200 returns its code and message before any file is
                // opened, so there is nothing to delete.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }

                // getContentLength is -1 when the size is unknown; no percentages are published
                // then.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                outputFile = new File(requireActivity().getFilesDir() + "/music/Music-"+(selectedIndex + 1)+".mp3");
                output = new FileOutputStream(outputFile);

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                // The file is copied in 4096-byte chunks, and a progress update is published for
                // each chunk.
                while ((count = input.read(data)) != -1) {
                    // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the
                    // dialog is not dismissed here.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    // total is a long so that total * 100 can't overflow. For example, 1,500,000
                    // bytes read of 3,000,000 publishes 50.
                    total += count;
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any exception becomes a non-null result, which onPostExecute reports as a
                // failure.
                // A partly written track is removed, so a later tap downloads it again.
                if (outputFile != null)
                    outputFile.delete();
                return e.toString();
            } finally {
                // Runs on every path, including the early returns, so both streams close and the
                // connection disconnects.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Shows the last published percentage in the shared dialog.
            progressValue.setText(progress[0] + "%");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed on success and on failure alike.
            loadingDialog.dismiss();
            if (result != null) {
                Toast.makeText(getActivity(), "Downloading Fail", Toast.LENGTH_SHORT).show();
            } else {
                musicAdapter.setSelectedPosition(selectedIndex);

                musicFile = outputFile;

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // The track is played again here because the tap that started the download did not
                // play it.
                if (outputFile.exists()) {
                    Uri uri = Uri.parse(outputFile.getAbsolutePath());
                    mediaPlayer = MediaPlayer.create(getActivity(), uri);
                    if (mediaPlayer != null) {
                        mediaPlayer.setLooping(true);
                        mediaPlayer.start();
                    }
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player so its native resources are freed when the fragment is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is only paused here and stays selected, so onResume can continue the same
        // track.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts any existing player on resume.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * When the page is hidden, the player is fully released and the row deselected, unlike
     * onPause, which keeps both.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {

            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = null;
                musicAdapter.setSelectedPosition(-1);

            }
        }
    }

    /**
     * Merges the video with the selected track and returns the merged file to the calling
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class MusicApplyTask extends AsyncTask<Void, Void, Void> {

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressLabel.setText("Applying...");
            loadingDialog.show();

            loadingImage.startAnimation(rotateAnimation);

            // Merged videos go into filesDir/tempVideo, which is created on first use.
            File file = new File(requireActivity().getFilesDir(), "/tempVideo");
            if (!file.exists()) {
                boolean created = file.mkdirs();
                System.out.println(created);
            }

            // The name comes from the current time in milliseconds, so each run writes a new file.
            outputFile = new File(requireActivity().getFilesDir(), "/tempVideo/" + System.currentTimeMillis() + ".mp4");

        }


        @Override
        protected Void doInBackground(Void... voids) {

            // This call blocks the background thread until FFmpeg finishes. "-y" overwrites the
            // output, "-c:v copy" keeps the video stream without re-encoding, and the two -map
            // options take the first video stream of the video and the first audio stream of the
            // track. The session is kept so that onPostExecute can read its return code.
            FFmpegKitConfig.ffmpegExecute(ffmpegSession = new FFmpegSession(new String[]{
                    "-y", "-i", defaultVideoPath, "-i", musicFile.getAbsolutePath(), "-c:v", "copy",
                    "-map", "0:v:0", "-map", "1:a:0", outputFile.getAbsolutePath()
            }, null, null, null));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Only a return code of 0 returns a result. Any other value shows a
            // toast and keeps the fragment open.
            if (ffmpegSession.getReturnCode().getValue() == 0) {

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // The caller receives the merged file path along with music_type "default".
                Intent resultIntent = new Intent();
                resultIntent.putExtra("videoPath", outputFile.getAbsolutePath());
                resultIntent.putExtra("music_type", "default");

                requireActivity().setResult(Activity.RESULT_OK, resultIntent);
                // Finishing closes the host activity and delivers the RESULT_OK intent to its
                // caller.
                requireActivity().finish();

            } else {

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                Toast.makeText(getActivity(), "Music Selection Fail Try Again", Toast.LENGTH_SHORT).show();

            }

        }
    }

}
