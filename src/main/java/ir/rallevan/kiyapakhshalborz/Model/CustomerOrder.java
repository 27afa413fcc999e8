/*
 * Holds one customer order as the orders list receives it. Every field except endprice stays text,
 * and the tests pass visitorid and localed with Persian digits as well as ASCII ones.
 */
package ir.rallevan.kiyapakhshalborz.Model;

/**
 * One of the customer's orders. visitorid -1 to -4 name the order's source instead of a visitor;
 * localed is the order's state code.
 */
public class CustomerOrder {
    /**
     * In the orders test, price 2000 less off 500 equals endprice 1500; the order screen shows
     * price as the sum and endprice as the final amount.
     */
    private String id, date, v_name, visitorid, ordstate, localed, off, price, extra;
    /**
     * The list row rounds it to a whole number, so 125000.6 shows as "125,001".
     */
    private double endprice;

    public CustomerOrder(String id, String date, String v_name, String visitorid, double endprice,
                         String ordstate, String localed, String off, String price, String extra) {
        this.id = id;
        this.date = date;
        this.v_name = v_name;
        this.visitorid = visitorid;
        this.endprice = endprice;
        this.ordstate = ordstate;
        this.localed = localed;
        this.off = off;
        this.price = price;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getV_name() {
        return v_name;
    }

    public String getVisitorid() {
        return visitorid;
    }

    public double getEndprice() {
        return endprice;
    }

    public String getOrdstate() {
        return ordstate;
    }

    public String getLocaled() {
        return localed;
    }

    public String getOff() {
        return off;
    }

    public String getPrice() {
        return price;
    }

    public String getExtra() {
        return extra;
    }
}
