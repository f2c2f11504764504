/*
 * Converts a Glide Drawable resource by delegating on its runtime type. A BitmapDrawable has its
 * bitmap wrapped in a pooled bitmap resource and passed to one transcoder. A GifDrawable resource
 * goes unchanged to the other transcoder. Any other drawable yields null. A second constructor
 * fills the same three untyped fields with ad adapter objects instead.
 */
package app.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import com.bumptech.glide.load.Options;

import mediation.MediationListener;

import mediationevents.CustomEventListener;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableTranscoder implements ResourceTranscoder, CustomEventListener {
    /**
     * Untyped so both constructors can use them; transcode casts them to BitmapPool and
     * ResourceTranscoder.
     */
    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object drawableTranscoder;

    public DrawableTranscoder(CustomEventAdapter adapter, CustomEventAdapter customEventAdapter, MediationListener listener) {
        // The first adapter goes into drawableTranscoder, the second into bitmapPool and the
        // listener into bitmapTranscoder. transcode's casts succeed only when the fields hold the
        // types the other constructor sets.
        this.drawableTranscoder = adapter;
        this.bitmapPool = customEventAdapter;
        this.bitmapTranscoder = listener;
    }

    public DrawableTranscoder(BitmapPool bitmapPool, ResourceTranscoder bitmapTranscoder, ResourceTranscoder drawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.drawableTranscoder = drawableTranscoder;
    }

    public Resource transcode(Resource toTranscode, Options options) {
        Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The pool is passed so the wrapping resource can hand its bitmap back to it when
            // recycled.
            return ((ResourceTranscoder) bitmapTranscoder).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) drawableTranscoder).transcode(toTranscode, options);
        } else {
            // Any drawable that is neither a BitmapDrawable nor a GifDrawable, such as a
            // ColorDrawable, gives null.
            return null;
        }
    }
}
