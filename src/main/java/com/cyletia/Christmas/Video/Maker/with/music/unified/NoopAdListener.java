/*
 * AdListener with no overrides, so every ad event is ignored.
 */
package com.cyletia.Christmas.Video.Maker.with.music.unified;

import com.google.android.gms.ads.AdListener;

public final class NoopAdListener extends AdListener {
}
