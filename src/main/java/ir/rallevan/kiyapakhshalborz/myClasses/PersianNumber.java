package ir.rallevan.kiyapakhshalborz.myClasses;

/**
 * Digit conversion for numbers typed or formatted in a Persian locale.
 */
public class PersianNumber {
    /** Turns Persian (۰-۹) and Arabic-Indic (٠-٩) digits into ASCII digits; other text is unchanged. */
    public static String ChangeToEnglish(String text) {
        // text must not be null.
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Persian digits start at U+06F0 and Arabic-Indic at U+0660; the offset from each zero
            // gives the digit, e.g. '۵' gives '5'.
            if (c >= '۰' && c <= '۹')
                c = (char) ('0' + c - '۰');
            else if (c >= '٠' && c <= '٩')
                c = (char) ('0' + c - '٠');
            sb.append(c);
        }
        return sb.toString();
    }
}
