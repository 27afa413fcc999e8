/*
 * Checks digit conversion and thousands grouping, both used for prices and quantities.
 */
package ir.rallevan.kiyapakhshalborz.myClasses;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The digit and price rules that prices and quantities rest on. */
public class NumbersTest {

    @Test
    public void changeToEnglishConvertsPersianAndArabicDigitsOnly() {
        assertEquals("0123456789", PersianNumber.ChangeToEnglish("۰۱۲۳۴۵۶۷۸۹"));
        assertEquals("0123456789", PersianNumber.ChangeToEnglish("٠١٢٣٤٥٦٧٨٩"));
        // Only digits change; the sign, decimal point, spaces and letters pass through as they
        // are.
        assertEquals("-12.5 عدد x", PersianNumber.ChangeToEnglish("-۱٢.۵ عدد x"));
    }

    @Test
    public void progressGroupsTheIntegerPartOnly() {
        assertEquals("0", PriceDecor.progress("0"));
        assertEquals("999", PriceDecor.progress("999"));
        assertEquals("1,000", PriceDecor.progress("1000"));
        // A comma goes every three digits counted from the right of the integer part; the fraction
        // stays ungrouped.
        assertEquals("1,234,567.125", PriceDecor.progress("1234567.125"));
        // The minus sign is kept apart from the grouping, so no comma comes before the first
        // digit.
        assertEquals("-123,456", PriceDecor.progress("-123456"));
    }
}
