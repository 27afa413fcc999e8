/*
 * Checks the view bindings of the product page and the main screen. Inflating the product page
 * under a parent attaches it and wires each field to the view with the same id. Binding a view
 * tree from the other layout fails with a NullPointerException naming the first required id it
 * lacks.
 */
package ir.rallevan.kiyapakhshalborz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.rallevan.kiyapakhshalborz.databinding.ActivityMainBinding;
import ir.rallevan.kiyapakhshalborz.databinding.ActivityProSingleBinding;

/** The product page binding, and the binding's refusal of a layout that lacks its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void proSingleBindsItsLayout() {
        // A started activity supplies a themed inflater for the layout.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        ActivityProSingleBinding binding = ActivityProSingleBinding.inflate(host.getLayoutInflater(), parent, true);
        // With attachToParent true, the binding's root becomes the empty parent's first child.
        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertSame(binding.getRoot(), binding.rootView);
        assertSame(binding.bttoorder, parent.findViewById(R.id.bttoorder));
        assertSame(binding.faniWebView, parent.findViewById(R.id.faniWebView));
        assertSame(binding.spinPropertyTwo, parent.findViewById(R.id.spinPropertyTwo));
        assertSame(binding.txtcomment, parent.findViewById(R.id.txtcomment));
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutInflater inflater = host.getLayoutInflater();
        try {
            // The main layout has no MainPrice view, so binding the product page to it must throw
            // before fail() is reached.
            ActivityProSingleBinding.bind(inflater.inflate(R.layout.activity_main, null));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: ir.rallevan.kiyapakhshalborz:id/MainPrice", e.getMessage());
        }
        try {
            ActivityMainBinding.bind(inflater.inflate(R.layout.activity_pro_single, null));
            fail();
        } catch (NullPointerException e) {
            // The reverse case: the product page lacks accont, the first missing id the main
            // binding reports.
            assertEquals("Missing required view with ID: ir.rallevan.kiyapakhshalborz:id/accont", e.getMessage());
        }
    }
}
