package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transcodes one type of resource to another.
 *
 * @param <Z> The type of resource to be transcoded from.
 * @param <R> The type of resource to transcode to.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Implementations may return the input itself or null.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
