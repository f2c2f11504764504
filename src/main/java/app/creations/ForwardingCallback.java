package app.creations;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

import k5.o;

import t3.c1_2;
import t3.z0_2;

/**
 * A single class serves several callback interfaces, and the type of target depends on which
 * method is called. c expects z0_2, b expects GalaxyAdsUtils, and onItemClick expects
 * ImagesFragment. Any other type throws ClassCastException.
 */
public final class ForwardingCallback implements CreationsAdapter.ItemClickCallback, o.a_2, com.google.android.material.tabs.c_2.b_2, b6.b_2.c_2 {

    public final Object target;

    public ForwardingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void c(final Object param) {
        final z0_2 player = (z0_2) target;

        ((c1_2.b_2) param).t(player.l, player.e);
    }

    @Override
    public void b(b6.b_2 ad) {
        ((GalaxyAdsUtils) target).contentAdHolder3.ad = ad;
        ((GalaxyAdsUtils) target).contentAdHolder3.loaded = true;
    }

    @Override
    public void onItemClick(int position) {
        ((ImagesFragment) target).ads.showAd(new ShareImageAction((ImagesFragment) target, position));
    }
}
