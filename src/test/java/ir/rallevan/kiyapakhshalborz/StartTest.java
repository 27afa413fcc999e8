/*
 * Drives the splash screen under Robolectric and checks where it goes after its delay: to
 * MainActivity when MainInfo.qofl is false or a phone number is registered in MyDatabaseHelper,
 * otherwise to ActivityPhone. Extras are forwarded, with the splash's "u" passed on as "shop". The
 * phone screen rejects blank input with a snackbar, saves the number with its digits converted to
 * ASCII, and forwards its extras to MainActivity. The flag is static, so each test that changes it
 * relies on the @After reset.
 */
package ir.rallevan.kiyapakhshalborz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ir.rallevan.kiyapakhshalborz.databinding.ActivityMainBinding;
import ir.rallevan.kiyapakhshalborz.myClasses.MyDatabaseHelper;

/** Splash, the registration screen and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * qofl is static and survives between tests, so it is set back to true, the value the
     * locked-path tests start from.
     */
    @After
    public void unlock() {
        MainInfo.qofl = true;
    }

    /** Starts splash with the given extras and returns what it opens after 4500 ms (setup takes 540). */
    static Intent afterSplash(Intent extras) {
        Activity splash = Robolectric.buildActivity(splash.class, extras).setup().get();
        assertEquals("ورژن 1.0", ((TextView) splash.findViewById(R.id.version)).getText().toString());
        // Nothing may start by 3900 ms, but the next activity must have started by 4500 ms, which
        // pins the delay between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(splash.isFinishing());
        // Takes the intent off the shadow's queue, so each splash run is checked on its own.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * The message of the activity's snackbar. Then waits until it has timed out, since a snackbar
     * that queues behind a showing one is held only weakly and may be collected before it shows.
     */
    static String snackbarText(Activity activity) {
        // Lets the snackbar attach to the view tree before it is looked up by id.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Null means no snackbar view was found; the kept TextView still holds its text after the
        // snackbar has gone.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void splashOpensMainWhenUnlockedAndForwardsExtras() {
        // With qofl false, MainActivity is expected even though no number has been registered.
        MainInfo.qofl = false;
        Intent next = afterSplash(new Intent().putExtra("prd", "17").putExtra("u", "5"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("17", next.getStringExtra("prd"));
        assertEquals("5", next.getStringExtra("shop"));
        // When the extras are absent, both "prd" and "shop" default to "0".
        Intent bare = afterSplash(new Intent());
        assertEquals("0", bare.getStringExtra("prd"));
        assertEquals("0", bare.getStringExtra("shop"));
    }

    @Test
    public void backDuringIntroOpensNothing() {
        ActivityController<splash> controller = Robolectric.buildActivity(splash.class, new Intent()).setup();
        // Back is pressed before the delay ends, then the activity is destroyed; 5000 ms passes
        // the 4500 ms point, yet nothing may be started.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void lockedSplashSendsOnlyRegisteredUsersToMain() {
        assertEquals(ActivityPhone.class.getName(), afterSplash(new Intent()).getComponent().getClassName());
        MyDatabaseHelper db = new MyDatabaseHelper(RuntimeEnvironment.getApplication());
        // Registering "0" still counts as unregistered, matching GetId's "0" when nothing is
        // saved.
        db.Register("0");
        assertEquals(ActivityPhone.class.getName(), afterSplash(new Intent()).getComponent().getClassName());
        db.Register("09121234567");
        assertEquals(MainActivity.class.getName(), afterSplash(new Intent()).getComponent().getClassName());
    }

    @Test
    public void phoneRefusesBlankAndRegistersNumber() {
        // The phone screen reads "shop" directly, as the splash forwards it, and passes both
        // values on unchanged.
        Intent fromSplash = new Intent().putExtra("prd", "3").putExtra("shop", "8");
        Activity phone = Robolectric.buildActivity(ActivityPhone.class, fromSplash).setup().get();
        EditText number = phone.findViewById(R.id.txtphone);
        // Input that is only spaces is treated as blank.
        number.setText("   ");
        phone.findViewById(R.id.btnok).performClick();
        assertEquals("شماره موبایل را وارد کنید.", snackbarText(phone));
        assertNull(shadowOf(phone).getNextStartedActivity());
        MyDatabaseHelper db = new MyDatabaseHelper(phone);
        assertTrue(!db.HaveRegister() && db.GetId().equals("0"));

        // The number in Persian digits is expected to be stored as plain ASCII digits.
        number.setText("۰۹۱۲۱۲۳۴۵۶۷");
        phone.findViewById(R.id.btnok).performClick();
        assertEquals("09121234567", db.GetId());
        Intent next = shadowOf(phone).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("prd"));
        assertEquals("8", next.getStringExtra("shop"));
        assertTrue(phone.isFinishing());
        // The registration persists, so a new splash run with qofl back to true goes to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), afterSplash(new Intent()).getComponent().getClassName());
    }

    @Test
    public void mainShowsItsBoundLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = main.binding;
        // The binding's root must be the single view passed to the content frame, and each field
        // below must be the same object that a lookup by id returns.
        assertSame(binding.getRoot(), ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(binding.btnLogin, main.findViewById(R.id.btnLogin));
        assertSame(binding.recyclerBanner, main.findViewById(R.id.recyclerBanner));
        assertSame(binding.up, main.findViewById(R.id.up));
    }
}
