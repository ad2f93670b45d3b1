package hi;

import java.util.regex.Pattern;

/** Checks what the user typed as a contact: a mainland mobile number, an email address, a QQ number. */
public class ValidateUtils {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern QQ = Pattern.compile("[1-9]\\d{4,10}");

    /** 11 digits, the first 1 and the second 3 to 9: "13800000001". */
    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isEmailAddress(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** 5 to 11 digits, not starting with 0. */
    public static boolean isQqNumber(String text) {
        return text != null && QQ.matcher(text).matches();
    }
}
