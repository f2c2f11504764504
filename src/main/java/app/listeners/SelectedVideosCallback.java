/*
 * Serves as a VideoAdapter.SelectionCallback holding a SelectVideoActivity and a list of videos.
 * The list reference is kept as passed, so later changes the caller makes to it show through this
 * field.
 */
package app.listeners;

import com.cyletia.Christmas.Video.Maker.with.music.SelectVideoActivity;
import com.cyletia.Christmas.Video.Maker.with.music.VideoAdapter;

import java.util.ArrayList;

public final class SelectedVideosCallback implements VideoAdapter.SelectionCallback {

    public final SelectVideoActivity activity;
    public final ArrayList videos;

    public SelectedVideosCallback(SelectVideoActivity selectVideoActivity, ArrayList arrayList) {
        this.activity = selectVideoActivity;
        this.videos = arrayList;
    }

}
