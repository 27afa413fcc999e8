/*
 * A plain holder for one basket line, which MyBasket stores, replaces and sums.
 */
package ir.rallevan.kiyapakhshalborz;

/**
 * One product in the basket; id "0" marks an item that is not in the basket.
 */
public class MyBasketDetail {
    /**
     * The "0" default is what a MyBasket.GetOne miss returns, so the id alone tells a found item
     * from a fresh one.
     */
    private String id = "0", name, comment, image;
    private int number, up, min, box;
    /**
     * tot is never derived here: whoever sets number must also set tot, or MyBasket.GetTotal sums
     * a stale value.
     */
    private double price, off, tot;
    private float stack;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getNumber() { return number; }
    public void setNumber(int number) { this.number = number; }
    public void setPrice(double price) { this.price = price; }
    public void setName(String name) { this.name = name; }
    public void setUp(int up) { this.up = up; }
    public void setMin(int min) { this.min = min; }
    public void setOff(double off) { this.off = off; }
    public double getTot() { return tot; }
    public void setTot(double tot) { this.tot = tot; }
    public void setBox(int box) { this.box = box; }
    public void setComment(String comment) { this.comment = comment; }
    public void setStack(float stack) { this.stack = stack; }
    public void setImage(String image) { this.image = image; }
}
