/*
 * Checks that login parameters replace an existing uin, are percent-encoded and go before the
 * fragment, and that a second call on the result changes nothing.
 */
package utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlUtilsTest {

    @Test
    public void loginParamsAreAppendedOnceEncodedAndBeforeTheFragment() {
        String once = UrlUtils.appendLoginParams("https://service.example/sign.html?from=app&uin=5#today",
                "10001", "k+y/=", 136, 1, "");
        assertEquals("https://service.example/sign.html?from=app&uin=10001&loginKey=k%2By%2F%3D&productId=136"
                + "&channelId=1#today", once);
        assertEquals(once, UrlUtils.appendLoginParams(once, "10001", "k+y/=", 136, 1, ""));
    }
}
