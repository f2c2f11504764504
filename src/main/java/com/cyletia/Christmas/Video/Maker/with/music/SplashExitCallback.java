/*
 * Memberless ExitCallback; a non-null instance arms HomeKeyWatcher's exit.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

public final class SplashExitCallback extends HomeKeyWatcher.ExitCallback {
}
