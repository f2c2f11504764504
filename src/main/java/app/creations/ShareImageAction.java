/*
 * Opens ShareImageActivity with the tapped image's path under the "photo" extra once the
 * interstitial ad finishes. host must be an ImagesFragment. position is looked up in its
 * imagePaths only at that moment, so the list must still hold that index.
 */
package app.creations;

import android.content.Intent;

import adsupport.AdCallback;

import com.cyletia.Christmas.Video.Maker.with.music.ShareImageActivity;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ShareImageAction implements AdCallback, ListenerSet.Event {

    public final Object host;
    public final int position;

    public ShareImageAction(final Object host, final int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void invoke(final Object target) {
    }

    @Override
    public void onAdFinished() {
        ((ImagesFragment) host).startActivity(new Intent(((ImagesFragment) host).requireContext(), ShareImageActivity.class).putExtra("photo", ((ImagesFragment) host)
                .imagePaths.get(position)));
    }
}
