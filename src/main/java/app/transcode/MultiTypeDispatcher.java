/*
 * Puts one target object behind several unrelated interfaces. Each method casts the target to the
 * type it needs, so an instance works only in the roles that match what it was built with. The
 * kind tag matters only to accept, which chooses between two pairs of casts.
 */
package app.transcode;

import android.content.Context;
import android.content.res.Resources;

import adclient.ClientEvent;

import ads.ContextHolder;
import ads.EventReceiver;
import ads.ListenerHolder;
import ads.ListenerRegistrar;
import ads.ModelBuilder;
import ads.ModelValue;
import ads.ModelVisitor;
import ads.AdsListener;
import ads.ObjectConsumer;
import ads.ObjectProvider;
import ads.PendingRecord;
import ads.RecordKey;
import ads.Recorder;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class MultiTypeDispatcher implements ResourceTranscoder, ListenerRegistrar, ObjectConsumer, ModelVisitor, ObjectProvider {
    public final int kind;
    public final Object target;

    /**
     * Kind 0 with Resources serves transcode, which wraps the given bitmap resource in a lazily
     * created BitmapDrawable resource.
     */
    public MultiTypeDispatcher(Resources resources) {
        this.kind = 0;
        this.target = resources;
    }

    public Resource transcode(Resource resource, Options options) {
        return LazyBitmapDrawableResource.obtain(((Resources) this.target), resource);
    }

    public final void accept(Object value) {
        final int currentKind = this.kind;
        final Object obj = target;
        // Kind 2 gives the target, as a ClientEvent, to an EventReceiver. Every other kind,
        // including 0, reads the target as a PendingRecord and the value as a Recorder, so kind
        // and target type must match or a cast throws ClassCastException.
        switch (currentKind) {
            case 2 :
                ((EventReceiver)value).receive((ClientEvent)obj);
                return;
            default :
                final PendingRecord pending = (PendingRecord)obj;
                final Recorder recorder = (Recorder)value;
                recorder.record((RecordKey)pending.key, pending.name);
                return;
        }
    }

    @Override
    public final void register(AdsListener listener) {
        ((ListenerHolder)this.target).addListener(listener);
    }

    @Override
    public final Object provide() {
        // Each call wraps the same context in a new ContextHolder.
        Context context = (Context)this.target;
        return new ContextHolder(context);
    }

    @Override
    public final void visit(ModelBuilder builder) {
        builder.set((ModelValue) this.target);
    }

    /**
     * The caller must pair the kind with a target of matching type.
     */
    public MultiTypeDispatcher(Object obj, int i) {
        this.kind = i;
        target = obj;
    }
}
