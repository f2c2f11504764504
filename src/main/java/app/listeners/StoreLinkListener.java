/*
 * Click handler that closes the navigation drawer and opens this app's store listing. It first
 * tries a market URI. If no activity handles that, it opens the web address of the listing
 * instead.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;

public final class StoreLinkListener implements View.OnClickListener {

    public final LaunchActivity activity;

    public StoreLinkListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The drawer is closed before any intent is sent, so it is already shut whichever launch
        // path follows.
        activity.drawerLayout.closeDrawer(activity.drawerContainer);
        Intent intent;
        Uri uri;
        try {
            uri = Uri.parse("market://details?id=com.example.app");
        } catch (Exception exception) {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
        }
        // A plain VIEW intent with the URI as data lets the system pick the app that handles the
        // scheme.
        intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        try {
            // ActivityNotFoundException means no installed app accepts the market scheme. Only
            // that exception leads to the browser launch.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // no store app installed: open the store page in a browser instead
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
        }
    }
}
