package app.creations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.cyletia.Christmas.Video.Maker.with.music.R;

import java.util.ArrayList;

/**
 * One grid cell per path in filesList. showVideos only changes which placeholder drawable is used.
 */
public final class CreationsAdapter extends RecyclerView.d_2 {

    public boolean showVideos;
    public ItemClickCallback listener;
    public ArrayList<String> filesList;
    public Context context;

    public CreationsAdapter(Context context, ArrayList<String> filesList, boolean showVideos) {
        // The caller's list is kept by reference, so later changes to it change what c() reports.
        this.filesList = filesList;
        this.context = context;
        this.showVideos = showVideos;
    }

    @Override
    public final int c() {
        return this.filesList.size();
    }

    @Override
    public final RecyclerView.a0_2 h(ViewGroup viewGroup) {
        return new ThumbnailHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false));
    }

    @Override
    public final void g(RecyclerView.a0_2 holder, int position) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
        // Both branches load the path into the same ImageView through Glide. They differ only in
        // the drawable passed to h().
        if (this.showVideos) {
            i_2 requestManager = com.bumptech.glide.b_2.e(this.context);
            String path = this.filesList.get(thumbnailHolder.f());
            ((h_2) new h_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b).A(path).C().h(R.drawable.load_new)).y(thumbnailHolder.thumbnail);
        } else {
            i_2 requestManager = com.bumptech.glide.b_2.e(this.context);
            String path = this.filesList.get(thumbnailHolder.f());
            ((h_2) new h_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b).A(path).C().h(R.drawable.frame1)).y(thumbnailHolder.thumbnail);
        }
        // A new listener is attached on every bind, replacing the one from this view's previous
        // binding.
        thumbnailHolder.thumbnail.setOnClickListener(new VideoClickListener(this, thumbnailHolder));
    }

    public static final class ThumbnailHolder extends RecyclerView.a0_2 {
        public ImageView thumbnail;

        public ThumbnailHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.icon);
        }
    }

    public interface ItemClickCallback {
        void onItemClick(int p);
    }
}
