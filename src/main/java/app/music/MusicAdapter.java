/*
 * RecyclerView adapter with one row per entry in musicUrls. Each row is titled by its position. On
 * every bind it checks the app's files directory for the matching MP3 to hide or show the download
 * icon. It marks the selected row with a pause icon and a visible selection view. It also attaches
 * new play and apply click listeners, and those listeners read and change selectedPosition
 * directly.
 */
package app.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletia.Christmas.Video.Maker.with.music.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists built-in tracks by index. A selectedPosition of -1 means no row is selected, and listener
 * must be an OnlineMusicFragment.ItemCallback.
 */
public final class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
  /**
   * Only the list's size is used here; row titles and file names come from the position, not from
   * these strings.
   */
  public ArrayList<String> musicUrls;
  public Context context;
  public int selectedPosition = -1;
  public SelectionListener listener;

  public MusicAdapter(Context context, ArrayList<String> musicUrls) {
    this.musicUrls = musicUrls;
    this.context = context;
  }

  @Override
  public final int getItemCount() {
    return this.musicUrls.size();
  }

  @Override
  public final MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(this.context).inflate(R.layout.recyclermusic, parent, false);
    return new MusicViewHolder(view);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public final void onBindViewHolder(MusicViewHolder holder, int position) {
    // Numbering is one-based: position 0 shows "Music 1" and checks music/Music-1.mp3.
    holder.titleView.setText("Music " + (position + 1));
    File file = new File(this.context.getFilesDir() + "/music/Music-" + (position + 1) + ".mp3");
    if (file.exists()) {
      holder.downloadIcon.setVisibility(View.GONE);
    } else {
      holder.downloadIcon.setVisibility(View.VISIBLE);
    }
    // A selectedPosition of -1 matches no row, so every row then shows the play icon.
    if (this.selectedPosition == position) {
      holder.playIcon.setImageResource(R.drawable.pause);
      holder.selectionView.setVisibility(View.VISIBLE);
    } else {
      holder.playIcon.setImageResource(R.drawable.play);
      holder.selectionView.setVisibility(View.GONE);
    }
    // New listeners are created on each bind so a recycled view acts on the position it now shows.
    holder.playButtonLayout.setOnClickListener(new ItemClickListener(this, position));
    holder.selectionView.setOnClickListener(new MusicApplyClickListener(this, position));
  }

  public static final class MusicViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout playButtonLayout;
    public TextView selectionView;
    public TextView titleView;
    public ImageView playIcon;
    public ImageView downloadIcon;

    public MusicViewHolder(View view) {
      super(view);
      this.playButtonLayout = view.findViewById(R.id.r_play_button2);
      this.titleView = view.findViewById(R.id.r_ringtone_title);
      this.playIcon = view.findViewById(R.id.r_play_button);
      this.downloadIcon = view.findViewById(R.id.downloadIcon);
      this.selectionView = view.findViewById(R.id.ringtone_selection);
    }
  }

  public interface SelectionListener {
    void onItemClicked(int index, boolean isMusicSelected);
  }

  /**
   * Redraws every row, so both the old and the new selection update; pass -1 to clear.
   */
  public final void setSelectedPosition(int position) {
    this.selectedPosition = position;
    this.notifyDataSetChanged();
  }
}
