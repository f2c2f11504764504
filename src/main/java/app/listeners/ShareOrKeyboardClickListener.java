package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.music.MusicActivity;

/**
 * Click listener used from two screens. Kind {@code 0} on {@link LaunchActivity} launches an
 * ACTION_SEND chooser with the share subject and text from string resources. Other kinds on
 * {@link MusicActivity} hide one layout, show the search layout, focus the edit text and show
 * the soft keyboard.
 */
public final class ShareOrKeyboardClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public ShareOrKeyboardClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                LaunchActivity activity = (LaunchActivity) target;
                String appName = activity.getString(R.string.share_title);
                String downloadUrl = activity.getString(R.string.share_text_prefix);
                String shareText = activity.getString(R.string.share_text_content);

                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appName);
                // Prefix and content are joined with no separator, so any spacing must be in the
                // string resources.
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, downloadUrl + shareText);
                activity.startActivity(Intent.createChooser(sendIntent, activity.getTitle()));
                return;
            }
            default: {
                MusicActivity musicActivity = (MusicActivity) target;
                // INVISIBLE keeps the action layout's space, unlike GONE.
                musicActivity.actionLayout.setVisibility(View.INVISIBLE);
                musicActivity.searchLayout.setVisibility(View.VISIBLE);
                // Both focusable flags are set before requestFocus, which does nothing on a
                // non-focusable view.
                musicActivity.searchEditText.setFocusable(true);
                musicActivity.searchEditText.setFocusableInTouchMode(true);
                musicActivity.searchEditText.requestFocus();
                // toggleSoftInput flips the keyboard state, so an already shown keyboard would be
                // hidden. SHOW_FORCED keeps it up until it is hidden explicitly.
                musicActivity.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }
}
