/*
 * RecyclerView adapter that lists songs by title and marks at most one row as selected, with -1
 * meaning none. Each bind compares the row's adapter position with selectedPosition to choose a
 * pause icon and a visible selection view, or a play icon and an invisible one. On every bind,
 * fresh click listeners get the adapter and holder. setSelectedPosition moves the mark and rebinds
 * all rows.
 */
package com.cyletia.Christmas.Video.Maker.with.music.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletia.Christmas.Video.Maker.with.music.R;

import java.util.ArrayList;

import app.music.RingtoneInfo;
import app.music.SelectClickListener;
import app.music.SelectMusicListener;

public final class SongListAdapter extends RecyclerView.Adapter {
  public Context context;
  
  /**
   * -1 matches no adapter position, so no row shows as selected until setSelectedPosition is
   * called.
   */
  public int selectedPosition = -1;
  
  public Listener listener;
  
  public ArrayList<RingtoneInfo> songs;
  
  public SongListAdapter(Context context, ArrayList<RingtoneInfo> songs) {
    this.context = context;
    this.songs = songs;
  }
  
  @Override
  public final int getItemCount() {
    return this.songs.size();
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false, so RecyclerView adds the row itself while parent still supplies
    // layout params.
    return new SongViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_music, parent, false));
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SongViewHolder songViewHolder = (SongViewHolder)holder;
    // With selectedPosition 3, row 3 shows pause and a visible selection view, and every other row
    // shows play with the view invisible, which still keeps its layout space.
    if (this.selectedPosition == songViewHolder.getAdapterPosition()) {
      songViewHolder.playButton.setImageResource(R.drawable.pause);
      songViewHolder.selectionView.setVisibility(View.VISIBLE);
    } else {
      songViewHolder.playButton.setImageResource(R.drawable.play);
      songViewHolder.selectionView.setVisibility(View.INVISIBLE);
    } 
    songViewHolder.titleView.setText(this.songs.get(songViewHolder.getAdapterPosition()).title);
    // Holders are recycled across rows, so listeners are rebuilt each bind to refer to the current
    // holder.
    songViewHolder.playButton.setOnClickListener(new SelectClickListener(this, songViewHolder));
    songViewHolder.selectionView.setOnClickListener(new SelectMusicListener(this, songViewHolder));
  }
  
  public final void setSelectedPosition(int position) {
    this.selectedPosition = position;
    // A full refresh rebinds both the previously selected row and the new one, since the old index
    // is not kept.
    notifyDataSetChanged();
  }
  
  /** Told which row was tapped and whether it should now play. */
  public interface Listener {
    void onSongClicked(int position, boolean play);
  }
  
  public static final class SongViewHolder extends RecyclerView.ViewHolder {
    public ImageView playButton;
    
    public TextView selectionView;
    
    public TextView titleView;
    
    public SongViewHolder(View itemView) {
      super(itemView);
      this.playButton = itemView.findViewById(R.id.play_button);
      this.titleView = itemView.findViewById(R.id.ringtone_title);
      this.selectionView = itemView.findViewById(R.id.ringtone_selection);
    }
  }
}
