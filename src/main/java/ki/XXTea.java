package ki;

import java.util.Arrays;

/**
 * XXTEA (corrected block TEA) over little-endian 32-bit words with a 128-bit key: a longer key is
 * cut to 16 bytes, a shorter one padded with zeros. The plain text's byte length travels as the
 * last word of the encrypted block, so any length round-trips.
 */
public class XXTea {

    private static final int DELTA = 0x9E3779B9;

    public static byte[] XXTeaEncrypt(byte[] data, int len, byte[] key) {
        if (len <= 0) {
            return new byte[0];
        }
        int[] v = toInts(Arrays.copyOf(data, len), true);
        encrypt(v, toInts(fixKey(key), false));
        return toBytes(v, -1);
    }

    /** The plain text, or an empty array when the data is not a block this key encrypted. */
    public static byte[] XXTeaDecrypt(byte[] data, int len, byte[] key) {
        if (len <= 0 || len % 4 != 0 || len < 8) {
            return new byte[0];
        }
        int[] v = toInts(Arrays.copyOf(data, len), false);
        decrypt(v, toInts(fixKey(key), false));
        int plainLen = v[v.length - 1];
        int max = (v.length - 1) * 4;
        if (plainLen < max - 3 || plainLen > max) {
            return new byte[0];
        }
        return toBytes(v, plainLen);
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    private static void encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        int z = v[n], y, sum = 0, e, p;
        int q = 6 + 52 / (n + 1);
        while (q-- > 0) {
            sum += DELTA;
            e = (sum >>> 2) & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
    }

    private static void decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        int z, y = v[0], e, p;
        int q = 6 + 52 / (n + 1);
        int sum = q * DELTA;
        while (sum != 0) {
            e = (sum >>> 2) & 3;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= mx(sum, y, z, p, e, k);
            sum -= DELTA;
        }
    }

    private static byte[] fixKey(byte[] key) {
        return key.length == 16 ? key : Arrays.copyOf(key, 16);
    }

    /** Words of data, with its byte length appended as one more word when withLength. */
    private static int[] toInts(byte[] data, boolean withLength) {
        int n = (data.length + 3) / 4;
        int[] out = new int[withLength ? n + 1 : n];
        for (int i = 0; i < data.length; i++) {
            out[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        if (withLength) {
            out[n] = data.length;
        }
        return out;
    }

    /** The bytes of the words: all of them (length -1) or the first length bytes. */
    private static byte[] toBytes(int[] v, int length) {
        int n = length < 0 ? v.length * 4 : length;
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) (v[i >>> 2] >>> ((i & 3) << 3));
        }
        return out;
    }
}
