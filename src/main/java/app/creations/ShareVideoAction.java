/*
 * After the ad finishes, opens ShareVideoActivity with host.videoPaths at position under the
 * "video_path" extra. The path is read at that time, not when the action is built.
 */
package app.creations;

import android.content.Intent;

import adsupport.AdCallback;

import com.cyletia.Christmas.Video.Maker.with.music.ShareVideoActivity;

public final class ShareVideoAction implements AdCallback {

    public final VideosFragment host;
    public final int position;

    public ShareVideoAction(final VideosFragment host, final int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onAdFinished() {
        host.startActivity(new Intent(host.requireContext(), ShareVideoActivity.class).putExtra("video_path", host.videoPaths.get(position)));
    }
}
