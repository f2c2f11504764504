/*
 * Groups several stateless roles in one class. They are a transcoder that returns its input, a
 * mapper from LongHolder to its long value, a SHA-256 hex helper, and a sticker icon event that
 * mirrors the selected sticker when the touch ends. It also holds shared constants: two named
 * markers, the allowed SHA names and Android attribute id arrays. Two instances are created when
 * the class loads.
 */
package app.transcode;

import android.text.TextUtils;
import android.view.MotionEvent;

import ads.NamedMarker;

import com.xiaopo.flying.sticker.StickerView;

import function.Mapper;

import hex.HexEncoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.bumptech.glide.load.Options;

import logutil.LogPrinter;

import com.bumptech.glide.load.engine.Resource;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIconEvent;

import values.LongHolder;

public final class StickerFlipHandler implements ResourceTranscoder, StickerIconEvent, Mapper {
    public static final StickerFlipHandler INSTANCE;
    public static final NamedMarker REMOVED_TASK         = new NamedMarker("REMOVED_TASK", 2);
    public static final NamedMarker CLOSED_EMPTY         = new NamedMarker("CLOSED_EMPTY", 2);
    /**
     * Allow list that sha256Hex checks before it asks for a MessageDigest.
     */
    public static final String[] SHA_ALGORITHMS = new String[]{
        "SHA-256", "SHA-384", "SHA-512"
    };
    public static final int[] ANIMATED_STATE_LIST_ATTRS = {android.R.attr.dither, android.R.attr.visible,
            android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration};
    public static final int[] ANIMATED_STATE_LIST_ITEM_ATTRS = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] ANIMATED_STATE_LIST_TRANSITION_ATTRS = {android.R.attr.drawable, android.R.attr.toId,
            android.R.attr.fromId, android.R.attr.reversible};
    public static final byte[] BASE64_ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81,
            82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111,
            112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
    public static final StickerFlipHandler SECOND_INSTANCE;

    public StickerFlipHandler() {

    }

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        // Identity: the same resource object comes back, with no copy made.
        return toTranscode;
    }

    @Override
    public Object map(Object value) {
        // Unboxes to a primitive long, which is autoboxed to Long as the Object result; a null
        // value throws NullPointerException.
        return ((LongHolder) value).longValue();
    }

    /**
     * Returns the hex form of the SHA-256 digest of the UTF-8 bytes of str. If str is null or
     * empty, or hashing fails, it logs the reason and returns an empty string.
     */
    public static String sha256Hex(String str) {
        String hexResult = "";
        String errMsg = "";
        // TextUtils.isEmpty is true for both null and "", so either input goes to the else branch.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty("SHA-256")) {
            String algorithm = "SHA-256";
            // Only algorithms from the allowed list are used
            boolean allowed = false;
            for (String candidate : SHA_ALGORITHMS) {
                if (candidate.equals(algorithm)) {
                    allowed = true;
                    break;
                }
            }
            if (!allowed) {
                errMsg = "algorithm is not safe or legal";
            }
            else {
                try {
                    // getInstance can throw NoSuchAlgorithmException and getBytes("UTF-8")
                    // declares UnsupportedEncodingException; both lead to the logged empty result
                    // below.
                    MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                    messageDigest.update(str.getBytes("UTF-8"));
                    byte[] shaBytes = messageDigest.digest();
                    return HexEncoder.encode(shaBytes);
                } catch (UnsupportedEncodingException e) {
                    errMsg = "Error in generate SHA UnsupportedEncodingException";
                } catch (NoSuchAlgorithmException e) {
                    errMsg = "Error in generate SHA NoSuchAlgorithmException";
                }
            }
        } else {
            errMsg = "content or algorithm is null.";
        }
        // Reached only on failure, because the success path returns inside the try.
        LogPrinter.print("SHA", errMsg);
        return hexResult;
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        final Sticker mCurrentSticker = view.currentSticker;
        // Nothing happens if no sticker is selected when the touch ends.
        if (mCurrentSticker == null) {
            return;
        }
        // view.currentCenter is passed to fillCenter, and its x and y are then the pivot for the
        // mirror below.
        mCurrentSticker.fillCenter(view.currentCenter);
        System.out.println(new StringBuilder().insert(0, "ddddddddd      77777777777777     ").append(mCurrentSticker.getMatrix()).toString());
        // Mirror horizontally around the sticker's center
        mCurrentSticker.getMatrix().preScale(-1.0F, 1.0F, view.currentCenter.x, view.currentCenter.y);
        System.out.println(new StringBuilder().insert(0, "ddddddddd      88888888888888     ").append(mCurrentSticker.getMatrix()).toString());
        // XOR with true toggles the flag, so a second flip restores its earlier value.
        mCurrentSticker.flipped = mCurrentSticker.flipped ^ true;

        final StickerView.OnStickerOperationListener stickerIconEvent = view.onStickerOperationListener;
        if (stickerIconEvent != null) {
            // The listener is told after the matrix and flag have changed, so it sees the flipped
            // state.
            stickerIconEvent.onStickerFlipped();
        }
        // Asks the view to redraw so the mirrored matrix shows on screen.
        view.invalidate();
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    static {
        // Both instances exist as soon as the class loads.
        INSTANCE = new StickerFlipHandler();
        SECOND_INSTANCE = new StickerFlipHandler();
    }

}
