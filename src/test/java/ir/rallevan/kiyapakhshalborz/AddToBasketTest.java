/*
 * Drives the add-to-basket dialog under Robolectric for product p1 at 10,000 a unit. It checks
 * quantity steps, clamping on confirm, adding, editing and removing basket lines, box mode, and
 * the minimum-purchase notice. Because the basket and MainInfo are static, every test starts from
 * a basket without p1.
 */
package ir.rallevan.kiyapakhshalborz;

import static ir.rallevan.kiyapakhshalborz.StartTest.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The add-to-basket dialog and the minimum-purchase notice. */
@RunWith(RobolectricTestRunner.class)
public class AddToBasketTest {

    /**
     * The static basket and flags outlive each test, so p1 and both flags are cleared. minBuy 0
     * keeps the notice out unless a test sets it.
     */
    @Before
    public void emptyBasket() {
        MyBasket.RemovePro("p1");
        MainInfo.minBuy = 0;
        MainInfo.minBuyOnAddShowed = MainInfo.minBuyOnRemoveShowed = false;
    }

    @After
    public void restoreMinBuy() {
        MainInfo.minBuy = 500000;
    }

    /** Opens the dialog for product p1 at 10,000 (12,000 before the discount). */
    static Activity open(String stack, String up, String min, int box) {
        // stack, up and min are text and may hold Persian digits; box is an int, and 0 turns box
        // mode off.
        Intent i = new Intent().putExtra("name", "شیر").putExtra("price", "12000").putExtra("endprice", "10000")
                .putExtra("image", "").putExtra("comment", "").putExtra("id", "p1").putExtra("stack", stack)
                .putExtra("up", up).putExtra("min", min).putExtra("box", box).putExtra("off", 0.0).putExtra("unit", "عدد");
        return Robolectric.buildActivity(ActivityAddToBasket.class, i).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void plusAndMinusFollowMinimumStepAndStock() {
        // up 6 is the step. min 4 is raised to 6, its first multiple, and from 0 the first plus
        // jumps straight there.
        Activity a = open("20", "6", "4", 1);
        assertEquals("حداقل سفارش 6 عدد", text(a, R.id.lblMin));
        click(a, R.id.btnaddtoorder);
        assertEquals("6", text(a, R.id.txtnumber));
        click(a, R.id.btnaddtoorder);
        click(a, R.id.btnaddtoorder);
        // The third of these clicks would reach 24, above stock 20, so the count stays at 18,
        // costing 18 × 10,000 = 180,000.
        click(a, R.id.btnaddtoorder);
        assertEquals("18", text(a, R.id.txtnumber));
        assertEquals("180,000", text(a, R.id.txttot));
        ((TextView) a.findViewById(R.id.txtnumber)).setText("۱۸");
        // Persian digits typed into the field are read back, so minus takes 18 to 12.
        click(a, R.id.btnremtoorder);
        assertEquals("12", text(a, R.id.txtnumber));
        click(a, R.id.btnremtoorder);
        click(a, R.id.btnremtoorder);
        // Minus from the minimum 6 goes to 0 rather than to a count below the minimum.
        assertEquals("0", text(a, R.id.txtnumber));
        assertEquals("0", text(a, R.id.txttot));
    }

    @Test
    public void confirmKeepsDialogOpenAboveStockOrBelowMinimumRaisedToAStep() {
        Activity a = open("20", "6", "4", 1);
        ((TextView) a.findViewById(R.id.txtnumber)).setText("31");
        // 31 exceeds stock 20. Confirming lowers it to 18, the largest multiple of 6 within stock,
        // shows a warning and keeps the dialog open.
        click(a, R.id.btnyes);
        assertEquals("18", text(a, R.id.txtnumber));
        assertEquals("حداکثر سفارش این کالا 20 عدد میباشد.", snackbarText(a));
        assertFalse(a.isFinishing());

        // min "۵" is 5 and the step is 2, so the minimum becomes 6. Typing 3 and confirming raises
        // it to 6 and stores nothing until the next confirm.
        Activity b = open("40", "2", "۵", 1);
        ((TextView) b.findViewById(R.id.txtnumber)).setText("3");
        click(b, R.id.btnyes);
        assertEquals("حداقل سفارش این کالا 6 عدد میباشد.", snackbarText(b));
        assertEquals("6", text(b, R.id.txtnumber));
        assertFalse(b.isFinishing());
        assertEquals("0", MyBasket.GetOne("p1").getId());
        click(b, R.id.btnyes);
        assertEquals(6, MyBasket.GetOne("p1").getNumber());
    }

    @Test
    public void confirmAddsEditsAndRemoves() {
        Activity a = open("40", "6", "4", 1);
        click(a, R.id.btnaddtoorder);
        // The first confirm of a new line reports an add, stores 6 units, totals 6 × 10,000 and
        // closes the dialog.
        click(a, R.id.btnyes);
        assertEquals("به سبد خرید اضافه شد", snackbarText(a));
        assertEquals(6, MyBasket.GetOne("p1").getNumber());
        assertEquals(60000, MyBasket.GetTotal(), 0);
        assertTrue(a.isFinishing());

        Activity b = open("40", "6", "4", 1);
        // Reopening prefills the stored 6. Confirming 12 then replaces that line rather than
        // adding a second, so the total is 120,000.
        assertEquals("6", text(b, R.id.txtnumber));
        click(b, R.id.btnaddtoorder);
        click(b, R.id.btnyes);
        assertEquals("سبد خرید ویرایش شد", snackbarText(b));
        assertEquals(12, MyBasket.GetOne("p1").getNumber());
        assertEquals(120000, MyBasket.GetTotal(), 0);

        Activity c = open("40", "6", "4", 1);
        click(c, R.id.btnremtoorder);
        assertEquals("6", text(c, R.id.txtnumber));
        click(c, R.id.btnremtoorder);
        click(c, R.id.btnyes);
        assertEquals("از سبد خرید حذف شد", snackbarText(c));
        assertEquals("0", MyBasket.GetOne("p1").getId());
        assertEquals(0, MyBasket.GetTotal(), 0);
    }

    @Test
    public void boxModeBuildsNumberFromBoxesAndLooseItems() {
        // 25 units are stored straight into the basket so that the dialog opens on them.
        MyBasketDetail stored = new MyBasketDetail();
        stored.setId("p1");
        stored.setNumber(25);
        MyBasket.AddPro(stored, false);
        Activity a = open("100", "1", "1", 12);
        assertEquals(View.VISIBLE, a.findViewById(R.id.laybox).getVisibility());
        assertFalse(a.findViewById(R.id.txtnumber).isEnabled());
        // With 12 per box, 25 splits into 2 boxes and 1 loose unit, and the number field is
        // locked.
        assertEquals("2", text(a, R.id.txt_box));
        assertEquals("1", text(a, R.id.txt_adad));
        // One more box gives 3 × 12 + 1 = 37.
        click(a, R.id.btn_addtobox);
        assertEquals("37", text(a, R.id.txtnumber));
        click(a, R.id.btn_kamtoadad);
        // A second minus with 0 loose units leaves them at 0, so the count is 3 × 12 = 36 and the
        // total 360,000.
        click(a, R.id.btn_kamtoadad);
        assertEquals("0", text(a, R.id.txt_adad));
        assertEquals("36", text(a, R.id.txtnumber));
        assertEquals("360,000", text(a, R.id.txttot));

        Activity single = open("100", "1", "1", 0);
        assertEquals(View.GONE, single.findViewById(R.id.laybox).getVisibility());
        assertTrue(single.findViewById(R.id.txtnumber).isEnabled());
    }

    @Test
    public void minimumPurchaseNoticeOpensOncePerDirection() {
        // The notice applies only with a real minimum; 60,000 after the first add is below
        // 500,000.
        MainInfo.minBuy = 500000;
        Activity a = open("40", "6", "4", 1);
        click(a, R.id.btnaddtoorder);
        click(a, R.id.btnyes);
        // Running the main looper four seconds ahead lets the notice launch before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent notice = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityMess.class.getName(), notice.getComponent().getClassName());
        assertEquals("برای خرید از فروشگاه جمع سبد خرید شما باید حداقل 500,000 تومان باشد.\n"
                + "جمع سبد خرید شما 60,000 تومان است.", notice.getStringExtra("message"));

        Activity mess = Robolectric.buildActivity(ActivityMess.class, notice).setup().get();
        assertEquals("حداقل خرید", text(mess, R.id.lbltitle));
        assertEquals(notice.getStringExtra("message"), text(mess, R.id.lblmessage));
        click(mess, R.id.btnclose);
        assertTrue(mess.isFinishing());

        Activity b = open("40", "6", "4", 1);
        click(b, R.id.btnaddtoorder);
        click(b, R.id.btnyes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A second add that is still below the minimum opens nothing, because the add-side notice
        // was already shown.
        assertNull(shadowOf(b).getNextStartedActivity());

        Activity c = open("40", "6", "4", 1);
        click(c, R.id.btnremtoorder);
        click(c, R.id.btnremtoorder);
        click(c, R.id.btnyes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Emptying the line opens the removal-side notice once, with a different opening to its
        // message.
        assertTrue(shadowOf(c).getNextStartedActivity().getStringExtra("message").startsWith("برای خرید از فروشگاه باید"));
    }
}
