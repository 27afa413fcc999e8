package ir.rallevan.kiyapakhshalborz.myClasses;

/**
 * Price formatting for display.
 */
public class PriceDecor {
    /** Puts thousands separators into the integer part, e.g. "1234567.5" gives "1,234,567.5". */
    public static String progress(String price) {
        // Only the first dot splits; everything after it is kept ungrouped.
        int dot = price.indexOf('.');
        String whole = dot < 0 ? price : price.substring(0, dot);
        StringBuilder sb = new StringBuilder();
        // A separator goes before index i when a multiple of three digits remains, e.g. "1234567"
        // gets one before index 1 and one before index 4.
        for (int i = 0; i < whole.length(); i++) {
            // A sign before the digits gets no separator after it.
            if (i > 0 && (whole.length() - i) % 3 == 0 && Character.isDigit(whole.charAt(i - 1)))
                sb.append(',');
            sb.append(whole.charAt(i));
        }
        return sb + (dot < 0 ? "" : price.substring(dot));
    }
}
