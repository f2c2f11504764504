/*
 * Robolectric tests for choosing background music from the video editor. Each test starts
 * MainActivity on a real one-second clip made by the host's ffmpeg, taps audio, and keeps the
 * MusicActivity intent it produces. That intent is then built on either the Default tab, which
 * downloads tracks into files/music, or the Storage tab, which reads a stub MediaStore provider.
 * Results are passed back into MainActivity with receiveResult to check what follows. The tests
 * also cover a local HTTP server that drops mid-body and a missing network, and they require an
 * ffmpeg binary on the host PATH.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletia.Christmas.Video.Maker.with.music.music.MusicActivity;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;
import com.cyletia.Christmas.Video.Maker.with.music.music.StorageMusicFragment;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    MainActivity main;
    /**
     * The intent MainActivity started for a result. It is reused both to build MusicActivity and
     * to match results in receiveResult.
     */
    Intent musicIntent;

    /** The device's music as MediaStore rows. */
    public static class Songs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "title", "_data", "_display_name", "duration"});
            c.addRow(new Object[] {1, "Jingle Bells", "/sdcard/Music/jingle.mp3", "jingle.mp3", 3000});
            c.addRow(new Object[] {2, "Silent Night", "/sdcard/Music/silent.mp4", "silent.mp4", 4000});
            c.addRow(new Object[] {3, "Notes", "/sdcard/Music/notes.txt", "notes.txt", 1000});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Advances the main looper clock by 100 ms and runs everything that falls due in that window,
     * not only what is already queued.
     */
    static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Polls up to 300 rounds, each sleeping 100 ms of real time and then advancing 100 ms of
     * looper time, which gives background work about 30 seconds. The final assertTrue fails the
     * test if the condition never held.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs the host ffmpeg with stderr merged into stdout and returns all of its output once it
     * exits. The exit code is never checked, so "ffmpeg -i" with no output file still returns its
     * stream listing for callers to search.
     */
    static String ffmpeg(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = "ffmpeg";
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }

    /**
     * Looks the row up by adapter position, so that row must be laid out; an unbound row returns
     * null and fails with a NullPointerException.
     */
    static View row(Fragment fragment, int position, int id) {
        RecyclerView list = fragment.getView().findViewById(R.id.musicRecyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Opens the editor on a generated clip and taps audio, as the user does. */
    @Before
    public void openMusicFromEditor() throws Exception {
        // Every MediaPlayer source reports a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Registers the stub under the MediaStore authority so that storage queries reach Songs.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Songs());
        File video = new File(Files.createTempDirectory("music").toFile(), "clip.mp4");
        // Encodes a one-second 160x120 test pattern at 10 fps as MPEG-4 with no audio track, so
        // any audio in the edited output can only come from the picked music.
        ffmpeg("-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10", "-c:v", "mpeg4", video.getPath());
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("path", video.getPath())).setup().get();
        idle();
        main.findViewById(R.id.audio).performClick();
        idle();
        // Audio is started for a result; its intent is checked for the clip path passed as
        // "vPath".
        musicIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MusicActivity.class.getName(), musicIntent.getComponent().getClassName());
        assertEquals(video.getPath(), musicIntent.getStringExtra("vPath"));
    }

    MusicActivity openMusic(int tab) {
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, musicIntent).setup().get();
        idle();
        TabLayout tabs = music.findViewById(R.id.tab_layout);
        // Tab 0 is Default and tab 1 is Storage; the tests later find their fragments by the tags
        // f0 and f1.
        assertEquals("Default", tabs.getTabAt(0).getText());
        assertEquals("Storage", tabs.getTabAt(1).getText());
        tabs.getTabAt(tab).select();
        idle();
        return music;
    }

    @Test
    public void servedTrackIsAppliedToTheEditorsVideo() throws Exception {
        MusicActivity music = openMusic(0);
        Fragment online = music.getSupportFragmentManager().findFragmentByTag("f0");
        // Tapping play on a track not yet on disk fetches it to files/music/Music-1.mp3. The wait
        // requires both a non-empty file and a visible select button.
        row(online, 0, R.id.r_play_button2).performClick();
        File track = new File(music.getFilesDir(), "music/Music-1.mp3");
        await(() -> track.length() > 0 && row(online, 0, R.id.ringtone_selection).getVisibility() == View.VISIBLE);
        assertTrue(ffmpeg("-i", track.getPath()).contains("Audio: mp3"));

        // Selecting merges the track into the editor's video. The activity then finishes with
        // RESULT_OK and puts the new file's path under "videoPath".
        row(online, 0, R.id.ringtone_selection).performClick();
        await(music::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        Intent result = shadowOf(music).getResultIntent();
        String edited = result.getStringExtra("videoPath");
        String streams = ffmpeg("-i", edited);
        // The merged file keeps the MPEG-4 video and carries AAC audio, so the mp3 track was
        // re-encoded. Passing the listing as the message shows ffmpeg's output when the check
        // fails.
        assertTrue(streams, streams.contains("Video: mpeg4") && streams.contains("Audio: aac"));

        shadowOf(main).receiveResult(musicIntent, Activity.RESULT_OK, result);
        idle();
        assertEquals(edited, main.videoPath);
        // The editor switches its player to the edited file. The wait also stops on a player
        // error, so a broken file fails at once instead of timing out.
        assertEquals(Uri.fromFile(new File(edited)), main.player.getCurrentMediaItem().localConfiguration.uri);
        await(() -> main.player.getPlaybackState() == Player.STATE_READY || main.player.getPlayerError() != null);
        assertEquals(null, main.player.getPlayerError());
        assertTrue(main.player.getCurrentTracks().containsType(C.TRACK_TYPE_AUDIO)); // the picked track
    }

    @Test
    public void searchFiltersStorageSongsByTitle() {
        MusicActivity music = openMusic(1);
        StorageMusicFragment storage = (StorageMusicFragment) music.getSupportFragmentManager().findFragmentByTag("f1");
        // The count is two of the stub's three rows, because the .txt row is dropped.
        assertEquals(2, storage.songAdapter.getItemCount());
        music.searchIcon.performClick();
        assertEquals(View.VISIBLE, music.searchLayout.getVisibility());
        // An uppercase query still matches "Silent Night", so the filter ignores case.
        music.searchEditText.setText("SILENT");
        assertEquals(1, storage.songList.size());
        assertEquals("Silent Night", storage.songList.get(0).title);
        // A query with no match empties the list and shows the empty view.
        music.searchEditText.setText("easter");
        assertEquals(0, storage.songList.size());
        assertEquals(View.VISIBLE, storage.emptyView.getVisibility());
        // Clearing the query restores both songs and hides the empty view again.
        music.searchEditText.setText("");
        assertEquals(2, storage.songAdapter.getItemCount());
        assertEquals(View.GONE, storage.emptyView.getVisibility());
    }

    @Test
    public void downloadCutOffMidwayLeavesNoTrackBehind() throws Exception {
        // Binds an ephemeral loopback port with a backlog of one; the thread below answers a
        // single request.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket s = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Reads and discards the request headers up to the blank line before replying.
                    for (String line; (line = request.readLine()) != null && !line.isEmpty(); ) { }
                    // Half of a 1024-byte chunk, then the connection drops.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".getBytes());
                    // The try block then closes the socket, cutting the body 512 bytes short of
                    // the declared 0x400 chunk, so the client's read fails.
                    s.getOutputStream().write(new byte[512]);
                } catch (IOException ignored) { }
            }).start();
            MusicActivity music = openMusic(0);
            app.music.OnlineMusicFragment online = (app.music.OnlineMusicFragment) music.getSupportFragmentManager().findFragmentByTag("f0");
            // Points the third track at the local server; list index 2 matches row 2 and the file
            // Music-3.mp3.
            online.musicUrls.set(2, "http://127.0.0.1:" + server.getLocalPort() + "/music3.mp3");
            row(online, 2, R.id.r_play_button2).performClick();
            // The failed fetch must end with the "Downloading Fail" toast and leave no partial
            // file behind.
            await(() -> "Downloading Fail".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(new File(music.getFilesDir(), "music/Music-3.mp3").exists());
        }
    }

    @Test
    public void hidingTheOnlineTabReleasesItsPlayer() throws Exception {
        MusicActivity music = openMusic(0);
        app.music.OnlineMusicFragment online = (app.music.OnlineMusicFragment) music.getSupportFragmentManager().findFragmentByTag("f0");
        // An existing file lets the tap play from disk, so the MediaPlayer is playing right after
        // the click.
        new File(music.getFilesDir(), "music/Music-2.mp3").createNewFile(); // a track downloaded before
        row(online, 1, R.id.r_play_button2).performClick();
        MediaPlayer player = online.mediaPlayer;
        assertTrue(player.isPlaying());
        // Dropping the visibility hint, as a pager does when it switches tabs, must release the
        // player into the END state.
        online.setUserVisibleHint(false);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void storageTabListsEachSongOnceWhateverTheOrderOfHintsAndViews() {
        // Setting the hint on a fragment that has no view must not throw.
        new StorageMusicFragment().setUserVisibleHint(false); // a pager's hint before the view exists
        MusicActivity music = openMusic(1);
        StorageMusicFragment storage = (StorageMusicFragment) music.getSupportFragmentManager().findFragmentByTag("f1");
        // Detaching and reattaching rebuilds the fragment's view, and the adapter must still hold
        // two songs, not a duplicated list.
        music.getSupportFragmentManager().beginTransaction().detach(storage).commitNow();
        music.getSupportFragmentManager().beginTransaction().attach(storage).commitNow();
        assertEquals(2, storage.songAdapter.getItemCount());
    }

    @Test
    public void offlineTapShowsNoInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at all, tapping a track that is not on disk shows the no-internet
        // dialog and fetches nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        MusicActivity music = openMusic(0);
        Fragment online = music.getSupportFragmentManager().findFragmentByTag("f0");
        row(online, 1, R.id.r_play_button2).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(new File(music.getFilesDir(), "music/Music-2.mp3").exists());
    }

    @Test
    public void storagePickOpensTheCutterWithTrackAndVideo() {
        MusicActivity music = openMusic(1);
        Fragment storage = music.getSupportFragmentManager().findFragmentByTag("f1");
        // Row 1 is the "Silent Night" entry; it is played before it is selected, the way a user
        // previews a track.
        row(storage, 1, R.id.play_button).performClick();
        idle();
        row(storage, 1, R.id.ringtone_selection).performClick();
        assertTrue(music.isFinishing());
        Intent result = shadowOf(music).getResultIntent();
        // A storage pick returns the raw file path under "music" rather than an edited video.
        assertEquals("/sdcard/Music/silent.mp4", result.getStringExtra("music"));

        shadowOf(main).receiveResult(musicIntent, Activity.RESULT_OK, result);
        idle();
        // The editor then opens RingEditActivity for a result, passing the track and its own
        // original clip path.
        Intent cutter = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RingEditActivity.class.getName(), cutter.getComponent().getClassName());
        assertEquals("/sdcard/Music/silent.mp4", cutter.getStringExtra("music"));
        assertEquals(main.path, cutter.getStringExtra("vPath"));
        String before = main.videoPath;
        // Cancelling the cutter leaves the editor's current video unchanged.
        shadowOf(main).receiveResult(cutter, Activity.RESULT_CANCELED, new Intent());
        assertEquals(before, main.videoPath);
    }
}
