/*
 * Kinds 0 and 1 run identical code and both need a Dialog as target. Any other kind needs a
 * LaunchActivity, whose drawer is closed, and a mismatched pair throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;

/**
 * Kinds {@code 0} and {@code 1} dismiss the dialog; other kinds act on the drawer of
 * {@link LaunchActivity} with its drawer container.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogDismissClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            }
            case 1: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            }
            default: {
                LaunchActivity activity = (LaunchActivity) target;
                // Passing the container view closes that particular drawer of the layout.
                activity.drawerLayout.closeDrawer(activity.drawerContainer);
            }
        }
    }
}
