/*
 * Click handler that hides the recycler view and shows the linear layout, undoing the swap
 * ShowGridListener makes. Mode 0 and every other mode run the same two steps, so mode does not
 * change the outcome.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ToggleViewsListener implements View.OnClickListener {

    public final RecyclerView recyclerView;
    public final LinearLayout layout;
    public final int mode;

    public ToggleViewsListener(RecyclerView recyclerView, LinearLayout linearLayout, int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The list gives up its space to the layout.
                recyclerView.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // This branch matches mode 0 step for step.
                recyclerView.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
