/*
 * Checks the album on the main screen and the zoom screen it opens. A tap on any album row must
 * start the zoom screen with the whole three-image list, whether the adapter holds an activity or
 * the application context. In the zoom screen the first image starts selected, and a strip tap
 * moves both the highlight and the large image to the tapped one.
 */
package ir.rallevan.kiyapakhshalborz;

import static ir.rallevan.kiyapakhshalborz.ListsTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.rallevan.kiyapakhshalborz.Adapter.AdapterAlbum;
import ir.rallevan.kiyapakhshalborz.Model.PAlbum;

/** The album and its zoom screen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    static ArrayList<PAlbum> album() {
        return new ArrayList<>(Arrays.asList(new PAlbum("1", "a.jpg"), new PAlbum("2", "b.jpg"), new PAlbum("3", "c.jpg")));
    }

    /** What the large image was last asked to load. */
    static String largeImage(ActivityZoomImage zoom) {
        // Glide's request is kept on the view under this tag, and its text includes the loaded URL
        // after "model=".
        return zoom.findViewById(R.id.imgZoom).getTag(R.id.glide_custom_view_target_tag).toString();
    }

    @Test
    public void albumTapOpensZoomWithWholeList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(main.binding.recyclerAlbumnedh, new AdapterAlbum(album(), main));
        main.binding.recyclerAlbumnedh.getChildAt(2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityZoomImage.class.getName(), next.getComponent().getClassName());
        ArrayList<PAlbum> list = next.getParcelableArrayListExtra("list");
        assertEquals(3, list.size());
        assertEquals("c.jpg", list.get(2).getImg());

        // With the application context the adapter still starts the screen, and the launch is
        // recorded on the application rather than on the activity.
        show(main.binding.recyclerAlbumnedh, new AdapterAlbum(album(), main.getApplicationContext()));
        main.binding.recyclerAlbumnedh.getChildAt(0).performClick();
        next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(ActivityZoomImage.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void stripTapSelectsOnlyThatImageAndShowsItLarge() {
        ActivityZoomImage zoom = Robolectric.buildActivity(ActivityZoomImage.class,
                new Intent().putParcelableArrayListExtra("list", album())).setup().get();
        RecyclerView strip = zoom.findViewById(R.id.recyclerZoom);
        // A null adapter only lays the strip out again, keeping the adapter that the screen set.
        show(strip, null);
        assertSelected(strip, 0);
        assertTrue(largeImage(zoom).contains("model=http://localhost:8080/a.jpg"));

        strip.getChildAt(2).performClick();
        // The local broadcast is delivered through the main looper, so the looper is idled before
        // the large image is checked.
        shadowOf(Looper.getMainLooper()).idle();
        show(strip, null);
        assertSelected(strip, 2);
        assertTrue(largeImage(zoom).contains("model=http://localhost:8080/c.jpg"));
    }

    static void assertSelected(RecyclerView strip, int selected) {
        // Only the selected row shows its "bac" view; the other rows have it gone.
        for (int i = 0; i < 3; i++)
            assertEquals(i == selected ? View.VISIBLE : View.GONE, strip.getChildAt(i).findViewById(R.id.bac).getVisibility());
    }
}
