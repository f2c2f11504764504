/*
 * Scans MediaStore audio each time the view is created, copies the matching tracks into songList
 * (which the SongListAdapter shares), and plays a tapped row through the single mediaPlayer field.
 * Lifecycle callbacks act on that player. onPause pauses it and onResume starts it again. Hiding
 * the page or destroying the view releases it and sets the field to null. Creating the view also
 * installs a ResultDispatcher on the host activity, which must be a MusicActivity.
 */
package com.cyletia.Christmas.Video.Maker.with.music.music;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletia.Christmas.Video.Maker.with.music.R;

import java.util.ArrayList;

import app.listeners.ResultDispatcher;
import app.music.RingtoneInfo;

/**
 * Lists music from the device's MediaStore and plays one looping track at a time.
 */
public class StorageMusicFragment extends Fragment {
  /**
   * Obtained in onCreateView and used there for the query.
   */
  public ContentResolver contentResolver;
  
  public TextView emptyView;
  
  public ArrayList<RingtoneInfo> loadedSongs;
  
  public MediaPlayer mediaPlayer;
  
  /**
   * Created once with the fragment and refilled in place, so the adapter built from it always sees
   * the current rows.
   */
  public ArrayList<RingtoneInfo> songList = new ArrayList<RingtoneInfo>();
  
  public SongListAdapter songAdapter;
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated layout must provide musicRecyclerView and empty_list_item.
    View view = inflater.inflate(R.layout.fragment_online_music, container, false);
    RecyclerView recyclerView = view.findViewById(R.id.musicRecyclerView);
    this.contentResolver = requireContext().getContentResolver();
    this.emptyView = view.findViewById(R.id.empty_list_item);
    Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    // Only rows flagged as music are queried, sorted by title; a null cursor leaves the list
    // empty.
    Cursor cursor = contentResolver.query(uri, new String[] { "_id", "title", "_data", "_display_name", "duration" }, "is_music != 0", null, "title ASC");
    ArrayList<RingtoneInfo> foundSongs = new ArrayList<RingtoneInfo>();
    if (cursor != null) {
      // getColumnIndex would return -1 for a missing column; all five names are in the projection
      // above.
      int idColumn = cursor.getColumnIndex("_id");
      int titleColumn = cursor.getColumnIndex("title");
      int displayNameColumn = cursor.getColumnIndex("_display_name");
      int dataColumn = cursor.getColumnIndex("_data");
      int durationColumn = cursor.getColumnIndex("duration");
      // The cursor starts before the first row, so the loop visits every row and does nothing on
      // an empty result.
      while (cursor.moveToNext()) {
        String path = cursor.getString(dataColumn);
        // only files ending in .mp3 or .mp4 are listed
        boolean isMediaFile = !TextUtils.isEmpty(path) && (path.endsWith(".mp3") || path.endsWith(".mp4"));
        if (isMediaFile) {
          RingtoneInfo ringtoneInfo = new RingtoneInfo();
          cursor.getLong(idColumn);
          ringtoneInfo.title = cursor.getString(titleColumn);
          ringtoneInfo.path = path;
          // Tracks with zero duration are dropped, so an .mp3 with no known length never appears.
          ringtoneInfo.duration = cursor.getLong(durationColumn);
          cursor.getString(displayNameColumn);
          if (ringtoneInfo.duration != 0L)
            foundSongs.add(ringtoneInfo); 
        } 
      } 
      cursor.close();
    } 
    this.loadedSongs = foundSongs;
    // songList is the same list the adapter holds, so positions from the adapter index it
    // directly.
    this.songList.clear();
    this.songList.addAll(foundSongs);
    // The empty message shows only when nothing was found.
    if (this.songList.size() == 0) {
      this.emptyView.setVisibility(View.VISIBLE);
    } else {
      this.emptyView.setVisibility(View.GONE);
    } 
    // The adapter is built after the list is filled; the positions it reports index songList.
    this.songAdapter = new SongListAdapter(getActivity(), this.songList);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(this.songAdapter);
    // SongCallback is an inner class, so it reaches this fragment's player and list through the
    // outer instance.
    this.songAdapter.listener = new SongCallback();
    ((MusicActivity)requireContext()).musicCallback = new ResultDispatcher(this, 2);
    return view;
  }
  
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // The player is released together with the view so playback stops once the list is gone.
    MediaPlayer mediaPlayer = this.mediaPlayer;
    if (mediaPlayer != null) {
      // After release, the field is set to null so that onResume and the callback never touch a
      // released player.
      mediaPlayer.release();
      this.mediaPlayer = null;
    } 
  }
  
  @Override
  public final void onPause() {
    super.onPause();
    try {
      // The guard and catch let onPause finish even if the player is in a state where isPlaying
      // throws.
      if (this.mediaPlayer != null && this.mediaPlayer.isPlaying())
        this.mediaPlayer.pause(); 
    } catch (IllegalStateException illegalStateException) {
      illegalStateException.printStackTrace();
    } 
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    MediaPlayer mediaPlayer = this.mediaPlayer;
    // Only a player that was not released and nulled is restarted here.
    if (mediaPlayer != null)
      mediaPlayer.start(); 
  }
  
  @Override
  public final void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Before its view is created the page has no list or player yet.
    if (this.songAdapter == null)
      return;
    // When the page is hidden, playback is released rather than paused, and the selection is
    // cleared.
    if (!isVisibleToUser) {
      MediaPlayer mediaPlayer = this.mediaPlayer;
      if (mediaPlayer != null) {
        mediaPlayer.release();
        this.mediaPlayer = null;
      } 
      // Passing -1 clears the row highlight.
      this.songAdapter.setSelectedPosition(-1);
    } 
    // The empty message is refreshed on every visibility change, whether the page is shown or
    // hidden.
    ArrayList<RingtoneInfo> currentSongs = this.songList;
    if (currentSongs != null)
      if (currentSongs.size() == 0) {
        this.emptyView.setVisibility(View.VISIBLE);
      } else {
        this.emptyView.setVisibility(View.GONE);
      }  
  }

  /** Plays or stops the tapped row's song for the fragment's list. */
  public final class SongCallback implements SongListAdapter.Listener {
    public final StorageMusicFragment fragment = StorageMusicFragment.this;

    @Override
    public final void onSongClicked(int position, boolean play) {
      if (play) {
        // Any playing player is released first, so at most one MediaPlayer is alive at a time.
        if (StorageMusicFragment.this.mediaPlayer != null && StorageMusicFragment.this.mediaPlayer.isPlaying()) {
          StorageMusicFragment.this.mediaPlayer.stop();
          StorageMusicFragment.this.mediaPlayer.release();
          StorageMusicFragment.this.mediaPlayer = null;
        } 
        try {
          // position indexes songList, the same list the adapter shows.
          Uri uri = Uri.parse(StorageMusicFragment.this.songList.get(position).path);
          // create returns null when the source cannot be prepared; then nothing plays and the
          // selection is left unchanged.
          StorageMusicFragment.this.mediaPlayer = MediaPlayer.create(StorageMusicFragment.this.getActivity(), uri);
          if (StorageMusicFragment.this.mediaPlayer != null) {
            // Looping makes the preview repeat until the row is tapped again or the page is
            // hidden.
            StorageMusicFragment.this.mediaPlayer.setLooping(true);
            StorageMusicFragment.this.mediaPlayer.start();
            // The row is highlighted only after start succeeds, so a highlight always means a live
            // player.
            StorageMusicFragment.this.songAdapter.setSelectedPosition(position);
          } 
        } catch (IllegalStateException illegalStateException) {
          illegalStateException.printStackTrace();
          // On failure the highlight is cleared so no row shows the pause icon.
          StorageMusicFragment.this.songAdapter.setSelectedPosition(-1);
          Toast.makeText(StorageMusicFragment.this.getActivity(), "Music Error", Toast.LENGTH_SHORT).show();
        } 
      } else {
        // The player is discarded rather than kept paused, so the next tap creates a new one that
        // starts from the beginning.
        StorageMusicFragment.this.mediaPlayer.pause();
        StorageMusicFragment.this.mediaPlayer.release();
        StorageMusicFragment.this.mediaPlayer = null;
        StorageMusicFragment.this.songAdapter.setSelectedPosition(-1);
      } 
    }
  }
}
