// Stand-in for Google Mobile Ads' native ad implementation (R8 name t6.h30): a plain placeholder ad.
package t6;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public class h30 extends b6.b_2 {
    public final Assets a = new Assets();
    public final Image c = new Image(new ColorDrawable(Color.LTGRAY));

    @Override
    public Double a() {
        return 4.5;
    }

    /** Text assets: headline, body, call to action, price. */
    public static class Assets {
        public String s() throws RemoteException { return "Test Ad"; }
        public String m() throws RemoteException { return "This is a placeholder ad."; }
        public String k() throws RemoteException { return "Install"; }
        public String q() throws RemoteException { return "Free"; }
    }

    public static class Image {
        public final Drawable b;

        public Image(Drawable b) {
            this.b = b;
        }
    }
}
