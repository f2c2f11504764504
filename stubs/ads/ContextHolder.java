// Stand-in for an R8-named Google Mobile Ads internal: wraps a Context.
package ads;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
