// Stand-in for Google Mobile Ads' native ad implementation: a plain placeholder ad.
package ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class PlaceholderNativeAd extends NativeAd {
    public final Assets assets = new Assets();
    public final Image icon = new Image(new ColorDrawable(Color.LTGRAY));

    /**
     * The rating is always 4.5 here, whereas a library native ad returns the advertiser's rating
     * or null.
     */
    @Override
    public Double getStarRating() {
        return 4.5;
    }

    /** Text assets: headline, body, call to action, price. */
    public static class Assets {
        public String getHeadline() throws RemoteException { return "Test Ad"; }
        public String getBody() throws RemoteException { return "This is a placeholder ad."; }
        public String getCallToAction() throws RemoteException { return "Install"; }
        public String getPrice() throws RemoteException { return "Free"; }
    }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
