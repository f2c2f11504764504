package com.cyletia.Christmas.Video.Maker.with.music.unified;

import n5.c_2;

/**
 * Adds no overrides, so every event keeps the inherited behaviour.
 */
public final class NoopAdListener extends c_2 {
}
