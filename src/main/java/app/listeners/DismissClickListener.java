/*
 * Kind sets both the branch and the cast of target: a LaunchActivity for 0, a Dialog for any other
 * value. Kind 0 closes the drawer first and then builds a plain-text ACTION_SEND intent from three
 * string resources.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.R;

/**
 * Kind {@code 0} acts on the drawer of {@link LaunchActivity} and then launches an ACTION_SEND
 * chooser with the share subject and text; other kinds dismiss a dialog.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DismissClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                LaunchActivity activity = (LaunchActivity) target;
                activity.drawerLayout.closeDrawer(activity.drawerContainer);
                // The title resource becomes the share subject, and the other two are joined into
                // the body.
                String appName = activity.getString(R.string.share_title);
                String downloadUrl = activity.getString(R.string.share_text_prefix);
                String shareText = activity.getString(R.string.share_text_content);

                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appName);
                // The prefix and the content are joined with no separator, so any space or newline
                // between them must be inside the resources.
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, downloadUrl + shareText);
                // The chooser is headed with the activity's title, and the user picks the
                // receiving app.
                activity.startActivity(Intent.createChooser(sendIntent, activity.getTitle()));
                return;
            }
            default:
                ((Dialog) target).dismiss();
        }
    }
}
