/*
 * Byte-array helpers: one packs bytes into big-endian ints, the other returns the SHA-256 digest
 * of the bytes as a hex string.
 */
package group.taczexpands.dist;

import com.google.common.hash.Funnels;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;

public final class ByteHashUtil {
    // Packs every 4 bytes into one big-endian int
    public static final int[] bytesToInts(byte[] bytes) {
        // Integer division drops leftover bytes: a 10-byte array yields 2 ints from bytes 0–7, and
        // its last 2 bytes are ignored.
        int[] ints = new int[bytes.length / 4];
        int p = 0;
        int i = 0;
        int n = ints.length;
        while (i < n) {
            // Bytes {0x01,0x02,0x03,0x04} give 0x01020304; masking with 255 stops negative bytes
            // from sign-extending into higher bits.
            ints[i] = bytes[p + 3] & 255 | (bytes[p + 2] & 255) << 8 | (bytes[p + 1] & 255) << 16 | (bytes[p + 0] & 255) << 24;
            p += 4;
            ++i;
        }
        return ints;
    }

    public static final String sha256Hex(byte[] bytes) {
        try {
            Hasher hasher = Hashing.sha256().newHasher();
            ByteArrayInputStream in = new ByteArrayInputStream(bytes);
            ByteStreams.copy(in, Funnels.asOutputStream(hasher));
            in.close();
            return hasher.hash().toString();
        }
        catch (Throwable throwable) {
            // Checked exceptions from the stream copy reach the caller unwrapped and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
