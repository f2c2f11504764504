// Stand-in for an R8-named Huawei SDK hex utility (not served): bytes to lowercase hex.
package hex;

public final class HexEncoder {
    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
