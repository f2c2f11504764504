/*
 * Follows the template flow from the home screen into SelectVideoActivity. Tapping a cell shows a
 * loading dialog while the template downloads into files/videos, named by position plus one. It
 * then opens MainActivity with the file's path in "path". A second tap on a downloaded template
 * opens the editor from the existing file without showing the dialog. Offline, a no-internet
 * dialog appears instead. A download with no file behind it leaves nothing behind and opens
 * nothing.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.listeners.SelectedVideosCallback;

@RunWith(RobolectricTestRunner.class)
public class VideoTemplatesTest {
    /** Home, videos tile, then the template grid it starts. */
    private SelectVideoActivity openGrid() {
        // Grants storage write permission before home opens, so the tile is tapped with it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LaunchActivity home = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        home.findViewById(R.id.videos).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SelectVideoActivity.class, next).setup().get();
    }

    private void tap(SelectVideoActivity grid, int position) {
        // findViewHolderForAdapterPosition gives null for an item without a laid-out holder. The
        // recycler is therefore measured and laid out at 1080x1920 first, so that the row at this
        // position is bound.
        grid.videosRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.videosRecycler.layout(0, 0, 1080, 1920);
        grid.videosRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void awaitDownload(SelectVideoActivity grid) throws InterruptedException {
        // Needs the loading dialog to be showing already. It polls up to 400 times at 50 ms, about
        // 20 s, idling the looper so progress and completion callbacks run, and fails if the
        // dialog is still up.
        assertTrue(grid.loadingDialog.isShowing());
        for (int i = 0; i < 400 && grid.loadingDialog.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(grid.loadingDialog.isShowing());
    }

    @Test
    public void tapDownloadsTemplateAndOpensEditorWithItsPath() throws Exception {
        SelectVideoActivity grid = openGrid();
        // When online, the ad view is attached to its container.
        assertTrue(grid.adView != null && grid.adView.getParent() == grid.adContainer);
        // Position 2 is the third template, so it is saved as videos/3.mp4.
        tap(grid, 2);
        awaitDownload(grid);
        assertEquals("100%", grid.titleView.getText().toString());
        File file = new File(grid.getFilesDir(), "videos/3.mp4");
        // The download must match the served copy's byte length.
        assertEquals(new File("target/stub-server/www/videos/3.mp4").length(), file.length());
        Intent editor = shadowOf(grid).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), editor.getStringExtra("path"));

        // On a second tap the same dialog object stays closed and the same path is opened, so the
        // existing file is reused.
        Dialog shown = grid.loadingDialog;
        tap(grid, 2);
        assertEquals(shown, grid.loadingDialog);
        assertFalse(grid.loadingDialog.isShowing());
        assertEquals(file.getAbsolutePath(), shadowOf(grid).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void offlineShowsNoInternetDialogAndDownloadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the app treat itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SelectVideoActivity grid = openGrid();
        assertEquals(View.GONE, grid.adContainer.getVisibility());
        tap(grid, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
        // Offline, the loading dialog is never created.
        assertNull(grid.loadingDialog);
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertFalse(new File(grid.getFilesDir(), "videos/1.mp4").exists());
    }

    @Test
    public void missingFileOpensNothingAndLeavesNoFile() throws Exception {
        SelectVideoActivity grid = openGrid();
        ((SelectedVideosCallback) grid.videosAdapter.selectionCallback).videos.set(0, "https://cdn.example/videos/none.mp4");
        tap(grid, 0);
        awaitDownload(grid);
        assertNull(shadowOf(grid).getNextStartedActivity());
        // A failed download leaves no partial file at the template's path.
        assertFalse(new File(grid.getFilesDir(), "videos/1.mp4").exists());
    }
}
