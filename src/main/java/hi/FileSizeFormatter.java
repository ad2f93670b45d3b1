package hi;

import java.util.Locale;

/** Sizes in bytes as text with a unit (B, K, M, G; 1K = 1024 B): "86.00M", "1.5M", "300K/s". */
public class FileSizeFormatter {
    private static final String[] UNITS = {"B", "K", "M", "G"};

    /** The size in its largest unit with exactly digits decimals: format(1572864, 2) is "1.50M". */
    public static String format(long size, int digits) {
        double value = Math.max(size, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + (unit == 0 ? 0 : digits) + "f", value) + UNITS[unit];
    }

    public static String format(int size, int digits) {
        return format((long) size, digits);
    }

    /** The size with at most one decimal, none when it is whole: "1.5M", "86M". */
    public static String formatSize(long size) {
        return format(size, 1).replace(".0", "");
    }

    /** A speed in bytes a second: "1.5M/s". */
    public static String formatSpeed(long bytesPerSecond) {
        return formatSize(bytesPerSecond) + "/s";
    }
}
