package ir.rallevan.kiyapakhshalborz;

/**
 * The shop's settings, kept as static fields for the whole app.
 */
public class MainInfo {
    /** The currency word shown after prices. */
    public static String unit = "تومان";
    /** The shop's name, used in the minimum-purchase notice. */
    public static String comp = "فروشگاه";
    /** The minimum basket total for an order. */
    public static double minBuy = 500000;
    /** Whether the minimum-purchase notice was last shown after an add or after a removal. */
    public static boolean minBuyOnAddShowed = false, minBuyOnRemoveShowed = false;
    /** Locks the app to registered customers: splash sends unregistered users to ActivityPhone. */
    public static boolean qofl = true;

    /**
     * Read on each call, so a new unit shows in every price formatted after the change.
     */
    public static String getUnit() {
        return unit;
    }

    public static boolean isQofl() {
        return qofl;
    }
}
