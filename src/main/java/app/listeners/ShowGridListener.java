/*
 * Click handler that opens a font picker. It shows the recycler view, hides the given layout, and
 * fills the list with a FontAdapter over the host's font names in a four-column grid. Mode 0
 * expects a MainActivity host and any other mode a PhotoFrames host. The two branches differ only
 * in the host type and the callback set on the adapter.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.FontAdapter;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

import java.util.Objects;

public final class ShowGridListener implements View.OnClickListener {

    public final AppCompatActivity host;
    public final RecyclerView recyclerView;
    public final LinearLayout layout;
    public final int mode;

    public ShowGridListener(AppCompatActivity host, RecyclerView recyclerView, LinearLayout linearLayout, int mode) {
        this.mode = mode;
        this.host = host;
        this.recyclerView = recyclerView;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.host;
                RecyclerView recyclerView = this.recyclerView;
                View view1 = layout;
                // A null host stops here with a NullPointerException before any view is changed.
                Objects.requireNonNull(mainActivity);
                // ToggleViewsListener performs the reverse swap, hiding the list and showing the
                // layout again.
                recyclerView.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                // A new adapter is built on each click, so no state from an earlier adapter
                // carries over.
                FontAdapter adapter = new FontAdapter(mainActivity.getApplicationContext(), mainActivity.fontNames);
                // Span count 4: ten fonts, for example, fill two full rows of four and a third row
                // of two.
                recyclerView.setLayoutManager(new GridLayoutManager(mainActivity.getApplicationContext(), 4));
                recyclerView.setAdapter(adapter);
                // Each host gets its own callback type. The PhotoFrames branch uses
                // PhotoFramesFontCallback with kind 0.
                adapter.callback = new FontSelectionHandler(mainActivity);
                return;
            }
            default: {
                PhotoFrames photoFrames = (PhotoFrames) this.host;
                RecyclerView recyclerView = this.recyclerView;
                View view1 = layout;
                // Same null check as mode 0, done before the views are touched.
                Objects.requireNonNull(photoFrames);
                recyclerView.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                FontAdapter adapter = new FontAdapter(photoFrames.getApplicationContext(), photoFrames.fontNames);
                recyclerView.setLayoutManager(new GridLayoutManager(photoFrames.getApplicationContext(), 4));
                recyclerView.setAdapter(adapter);
                // The adapter's callback is replaced on every click together with the adapter
                // itself, so only the newest adapter reports choices to this host.
                adapter.callback = new PhotoFramesFontCallback(photoFrames, 0);
                return;
            }
        }
    }
}
