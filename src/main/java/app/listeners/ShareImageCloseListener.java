/*
 * Click handler that closes the share image screen by finishing its ShareImageActivity. The
 * clicked view is not looked at.
 */
package app.listeners;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.ShareImageActivity;

public final class ShareImageCloseListener implements View.OnClickListener {

    public final ShareImageActivity activity;

    public ShareImageCloseListener(ShareImageActivity shareImageActivity) {
        this.activity = shareImageActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
