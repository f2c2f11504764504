/*
 * Supplies a Player.Listener that does nothing. The class holds no fields and each of its methods
 * has an empty body, so whatever the player reports is dropped. The methods marked @Override are
 * named callbacks of the listener interface, and the others carry short names and sit beside them
 * with empty bodies. Any instance behaves exactly like any other, since there is no state to
 * differ.
 */
package app.listeners;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Implements every callback of Player.Listener with an empty body, so registering it changes nothing
 * on any event.
 */
public final class IdlePlayerListener implements Player.Listener {

    /**
     * Not every method overrides here. A method later added to Player.Listener needs a body in this
     * class unless the interface gives it a default.
     */
    public final void A(List list) {
    }

    public final void B(int value) {
    }

    public final void C(boolean enabled) {
    }

    public final void D(List list) {
    }

    public final void E() {
    }

    public final void J(int value) {
    }

    public final void K(boolean enabled, int value) {
    }

    /**
     * A media item change and the int passed with it are ignored, and nothing is stored.
     */
    @Override
    public final void onMediaItemTransition(MediaItem data, int value) {
    }

    public final void M(PlaybackException data) {
    }

    public final void R(boolean enabled) {
    }

    public final void T() {
    }

    public final void V(int first, int second) {
    }

    /**
     * Both position infos and the int are discarded, so a jump in playback position causes no
     * reaction.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo first, Player.PositionInfo second, int value) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands data) {
    }

    public final void a(boolean enabled) {
    }

    public final void a0(TrackGroupArray first, TrackSelectionArray second) {
    }

    public final void b() {
    }

    @Override
    public final void onMetadata(Metadata data) {
    }

    public final void c() {
    }

    public final void d() {
    }

    public final void g() {
    }

    /**
     * Video size changes are ignored, so no layout can depend on this listener to learn the
     * video's size.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize data) {
    }

    public final void k0(boolean enabled) {
    }

    public final void q() {
    }

    public final void r(Player.Events data) {
    }

    public final void s(int value) {
    }

    public final void t(boolean enabled, int value) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters data) {
    }

    public final void v(int value) {
    }

    /**
     * Metadata updates are dropped as well. To react to any event, a body has to be added to the
     * matching method here.
     */
    @Override
    public final void onMediaMetadataChanged(MediaMetadata data) {
    }

    public final void x() {
    }
}
