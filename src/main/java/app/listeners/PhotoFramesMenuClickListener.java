package app.listeners;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

 public final class PhotoFramesMenuClickListener implements View.OnClickListener {
	public final PhotoFrames activity;

	public PhotoFramesMenuClickListener(PhotoFrames activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View menuClickView) {
		// Deselects any sticker and hides the frames list before handing a StickerLaunchAction to
		// adsUtils.showInterstitialAd.
		activity.releaseStickerView();
		activity.framesRecycler.setVisibility(View.GONE);
		activity.adsUtils.showInterstitialAd(new StickerLaunchAction(activity));
	}
}
