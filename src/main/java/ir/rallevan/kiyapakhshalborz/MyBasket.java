package ir.rallevan.kiyapakhshalborz;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping basket, shared by the whole app.
 */
public class MyBasket {
    /**
     * Static, so the basket lasts as long as the process and is shared by every screen and test.
     */
    private static final List<MyBasketDetail> items = new ArrayList<>();

    /** The stored item with this id, or a new item whose id is "0". */
    public static MyBasketDetail GetOne(String id) {
        for (MyBasketDetail item : items)
            if (item.getId().equals(id))
                return item;
        // The fresh item is not stored; callers test getId() against "0" to see that the product
        // is absent.
        return new MyBasketDetail();
    }

    /** Adds the item; with replace, it takes the place of the stored item of the same id. */
    public static void AddPro(MyBasketDetail pro, boolean replace) {
        if (replace)
            for (int i = 0; i < items.size(); i++)
                if (items.get(i).getId().equals(pro.getId())) {
                    items.set(i, pro);
                    return;
                }
        // Without replace, or when no stored item matches, the item is appended, so one id can be
        // stored twice.
        items.add(pro);
    }

    public static void RemovePro(String id) {
        // Walks backwards so removing an item does not skip the next; every item with that id
        // goes.
        for (int i = items.size() - 1; i >= 0; i--)
            if (items.get(i).getId().equals(id))
                items.remove(i);
    }

    /** The sum of the items' totals. */
    public static double GetTotal() {
        double sum = 0;
        for (MyBasketDetail item : items)
            sum += item.getTot();
        return sum;
    }
}
