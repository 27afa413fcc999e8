/*
 * Launches the app's launcher activity under Robolectric, lets the main looper run until that
 * screen has started its successor, then opens the successor too. Each screen goes through shot,
 * which draws the window into a bitmap, writes it as a PNG under target/ and prints the activity
 * class.
 */
package ir.rallevan.kiyapakhshalborz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, under Robolectric (the host here): the manifest's launcher
 * activity, then the screen that it opens. Prints each screen's class and saves its screenshot
 * under target/. Run by the README's start command only (`mvn test -Dtest=StartApp`).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The first shot is taken at 3900 ms, before the screen starts anything, and the later 600
        // ms bring the total to 4500 ms, when StartTest expects the next activity to have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        shot(screen, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // If the first screen has started nothing, getNextStartedActivity gives null and open
        // throws a NullPointerException.
        shot(open(shadowOf(screen).getNextStartedActivity()), 2);
    }

    static Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component; asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its window is
        // attached before drawing.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void shot(Activity screen, int n) throws Exception {
        // Runs queued main-looper work so layout is current; createBitmap throws if the decor
        // view's width or height is still 0.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For n = 1 and an activity named splash this gives target/screen-1-splash.png, relative
        // to the working directory; the folder must exist or FileOutputStream throws.
        String file = "target/screen-" + n + "-" + screen.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + n + ": " + screen.getClass().getName() + " (" + file + ")");
    }
}
