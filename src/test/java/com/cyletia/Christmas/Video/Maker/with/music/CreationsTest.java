/*
 * Robolectric tests for the creations screen. They write small files into the public Movies and
 * Pictures folders, open the screen through the home tile with storage already granted, and check
 * two things: that each tab lists its file, and that tapping a row starts the matching share
 * screen with that file's path. Every test goes through openFromHome, so permissions are granted
 * before the home screen is built. The helpers locate the pager's fragments and tap a row once the
 * activity is set up.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.creations.ImagesFragment;
import app.creations.VideosFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * Both storage permissions are granted before the home screen is built, because with them
     * denied the creations tile shows a dialog instead of starting an intent. The intent the tile
     * started is then replayed into a real CreationsActivity. The main looper is idled so that
     * work posted during setup has run before callers inspect the fragments.
     */
    static CreationsActivity openFromHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeTest.WRITE, HomeTest.READ);
        LaunchActivity home = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        home.findViewById(R.id.creations).performClick();
        CreationsActivity creations = Robolectric.buildActivity(CreationsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return creations;
    }

    /**
     * Writes three bytes under the public folder of the given type, creating parent folders first.
     * The tests only compare listed paths, so the content never has to be a real video or image.
     */
    static File saved(String type, String path) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(type), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file;
    }

    /** The pager's fragment of that type, as the activity's fragment manager holds it. */
    static <T> T shown(CreationsActivity creations, Class<T> type) {
        // findFirst().get() throws NoSuchElementException when no fragment of that type has been
        // added, so a missing tab fails here instead of returning null.
        return type.cast(creations.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * The row at adapter position 0 must already be laid out. Otherwise
     * findViewHolderForAdapterPosition returns null and this line fails with a
     * NullPointerException.
     */
    static void tapFirst(RecyclerView list) {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon).performClick();
    }

    @Test
    public void savedVideoAndImageAreListedInTheirTabsAndATapOpensTheShareScreen() throws Exception {
        // The subfolder names must be the ones the fragments scan, or the list assertions below
        // fail.
        File video = saved(Environment.DIRECTORY_MOVIES, "ChristmasVideos/1.mp4");
        File image = saved(Environment.DIRECTORY_PICTURES, "ChristmasFrames/2.png");
        CreationsActivity creations = openFromHome();
        assertEquals("Videos", creations.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Images", creations.tabLayout.getTabAt(1).getText().toString());

        VideosFragment videos = shown(creations, VideosFragment.class);
        assertEquals(List.of(video.getAbsolutePath()), videos.videoPaths);
        tapFirst(videos.recyclerView);
        // Nothing has started right after the tap. The video share screen is only started once the
        // main looper runs, which the next idle does.
        assertNull(shadowOf(creations).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(creations).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), share.getStringExtra("video_path"));

        // Selecting the second tab and idling lets the pager show the images fragment before it is
        // looked up.
        creations.tabLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        ImagesFragment images = shown(creations, ImagesFragment.class);
        assertEquals(List.of(image.getAbsolutePath()), images.imagePaths);
        tapFirst(images.recyclerView);
        // Unlike the video row, the image tap starts its share screen at once with no looper idle.
        // Note that it uses a different extra key, "photo", rather than "video_path".
        share = shadowOf(creations).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), share.getStringExtra("photo"));
    }

    @Test
    public void emptyFoldersShowTheirEmptyViews() {
        // No files are written, so both folders are empty. The images fragment is found even
        // though its tab was never selected, so the pager has already created it. ShadowToast
        // remembers every toast shown during setup, so both messages can be checked afterwards.
        CreationsActivity creations = openFromHome();
        VideosFragment videos = shown(creations, VideosFragment.class);
        assertEquals(View.VISIBLE, videos.noVideosView.getVisibility());
        assertEquals(View.VISIBLE, shown(creations, ImagesFragment.class).noImagesView.getVisibility());
        // An empty folder leaves the list with no adapter at all, not an empty one.
        assertNull(videos.recyclerView.getAdapter());
        assertTrue(ShadowToast.showedToast("No Saved Videos"));
        assertTrue(ShadowToast.showedToast("No Saved Images"));
    }
}
