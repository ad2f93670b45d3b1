/*
 * Covers the parameter round trip. send turns JSON into UTF-8, encrypts it under a chosen key and
 * hex-encodes it. receive decodes the hex and decrypts it under KEY. The cases are short and
 * longer JSON, uppercase hex, a wrong key, too few cipher bytes, and malformed hex.
 */
package ki;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/**
 * The authorisation parameters as AuthActivity receives them: JSON encrypted with XXTEA under the
 * shared key, sent as hex.
 */
public class AuthParamsCodecTest {
    private static final byte[] KEY = "XXTEA_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);

    private static String send(String json, byte[] key) {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        // The length passed is the UTF-8 byte count, not the character count of the JSON.
        return HexCodec.encode(XXTea.XXTeaEncrypt(plain, plain.length, key));
    }

    private static String receive(String hex) {
        byte[] data = HexCodec.decode(hex);
        return new String(XXTea.XXTeaDecrypt(data, data.length, KEY), StandardCharsets.UTF_8);
    }

    @Test
    public void paramsSurviveTheTripWhateverTheirLength() {
        for (String json : new String[] {"{}", "{\"channelId\":\"7\",\"packageName\":\"com.game.demo\"}"}) {
            String hex = send(json, KEY);
            assertEquals(json, receive(hex));
            // Uppercase hex decodes to the same bytes, so the case of the received text does not
            // matter.
            assertEquals(json, receive(hex.toUpperCase()));
        }
    }

    @Test
    public void anotherKeyOrBrokenHexGivesNoParams() {
        String json = "{\"channelId\":\"7\"}";
        // Encrypting under one key and decrypting under KEY gives text other than the original
        // JSON.
        assertNotEquals(json, receive(send(json, "another key".getBytes(StandardCharsets.UTF_8))));
        // Six zero bytes decrypt to an empty array instead of throwing.
        assertArrayEquals(new byte[0], XXTea.XXTeaDecrypt(new byte[6], 6, KEY));
        // An odd number of hex digits gives null, and so does a character outside the hex
        // alphabet.
        assertNull(HexCodec.decode("abc"));
        assertNull(HexCodec.decode("zz"));
    }
}
