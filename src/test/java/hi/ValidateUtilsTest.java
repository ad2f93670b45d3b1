/*
 * Checks which strings pass as phone accounts and as feedback contacts, giving accepted and
 * rejected examples for each rule, including a null account.
 */
package hi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilsTest {

    @Test
    public void onlyElevenDigitMainlandMobileNumbersCountAsPhoneAccounts() {
        assertTrue(ValidateUtils.isMobileNumber("13800000001"));
        // Eleven digits starting with 12 still fail, so the check looks past the length and the
        // leading 1.
        assertFalse(ValidateUtils.isMobileNumber("12800000001"));
        assertFalse(ValidateUtils.isMobileNumber("1380000000"));
        assertFalse(ValidateUtils.isMobileNumber("xinghe01"));
        assertFalse(ValidateUtils.isMobileNumber(null));
    }

    @Test
    public void feedbackContactsAreQqNumbersOrEmailAddresses() {
        assertTrue(ValidateUtils.isQqNumber("10001"));
        assertFalse(ValidateUtils.isQqNumber("01234567"));
        assertTrue(ValidateUtils.isEmailAddress("player@service.example"));
        assertFalse(ValidateUtils.isEmailAddress("player@service"));
    }
}
