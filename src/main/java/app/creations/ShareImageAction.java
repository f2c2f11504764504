package app.creations;

import android.content.Intent;

import app.ads.AdCallback;

import com.cyletia.Christmas.Video.Maker.with.music.ShareImageActivity;

import k5.o;

import u3.v0_2;

/**
 * run() expects host to be an ImagesFragment. The path is looked up by index only when run, so
 * imagePaths must still hold position.
 */
public final class ShareImageAction implements AdCallback, o.a_2 {

    public final Object host;
    public final int position;

    public ShareImageAction(final Object host, final int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void c(final Object target) {
        ((v0_2) target).V();
    }

    @Override
    public void run() {
        ((ImagesFragment) host).o0(new Intent(((ImagesFragment) host).a0(), ShareImageActivity.class).putExtra("photo", ((ImagesFragment) host)
                .imagePaths.get(position)));
    }
}
