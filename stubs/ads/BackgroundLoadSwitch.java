// Stand-in for a Google Mobile Ads feature switch: background app open loading is off.
package ads;

public class BackgroundLoadSwitch {
    public static final BackgroundLoadSwitch INSTANCE = new BackgroundLoadSwitch();

    public Object get() {
        return Boolean.FALSE;
    }
}
