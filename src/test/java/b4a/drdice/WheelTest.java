/*
 * Builds a wheel in code on an open DICE page, with the event name "wc2" and wheelpage as the
 * module, so its roll events reach the same wheelpage subs as the page's own wheel and set
 * wheelpage._resulttext. Each build adds the wheel's view to _pandice and idles so it can lay out.
 * The tests then check selecting by index and by item, how items are laid out for circular and
 * plain wheels, and the style setters.
 */
package b4a.drdice;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

/** The wheel's own calls, for a wheel built in code on a running wheelpage. */
@RunWith(RobolectricTestRunner.class)
public class WheelTest extends AppTestBase {
    /**
     * Every wheel built here has an item height of 40, which the panel heights checked below are
     * based on.
     */
    private wheel build(boolean circular, Object items) throws Exception {
        wheelpage w = open("DICE");
        wheel wheel = new wheel();
        wheel._initialize(w.activityBA, wheelpage.class, "wc2");
        wheel._configure(40, circular, items);
        w._pandice.AddView(wheel._getview().getObject(), 0, 0, 200, 120);
        idle(100);
        return wheel;
    }

    /**
     * Indexes are 1-based, so index 2 of red, green, blue is "green". Selecting "blue" by text
     * rolls to index 3, and each roll sets _resulttext on the page.
     */
    @Test
    public void wheelBuiltInCodeRollsToARowAndRaisesRoll() throws Exception {
        wheel wheel = build(true, new String[] {"red", "green", "blue"});
        wheel._setindex(2);
        idle(1000);
        assertEquals("green", wheelpage._resulttext);
        assertEquals(2, wheel._getindex());
        assertEquals("green", wheel._getselecteditem());
        wheel._setselecteditem("blue");
        idle(1000);
        assertEquals("blue", wheelpage._resulttext);
        assertEquals(3, wheel._getindex());
    }

    /**
     * A circular wheel puts the last item before the first and the first after the last, so a, b,
     * c becomes c, a, b, c, a. updaterange(2, 5) gives the strings 2 to 5 wrapped the same way.
     * The panel is two items taller than the wheel's item list: (6 + 2) × 40. A plain wheel keeps
     * its items in order and turns numbers into strings.
     */
    @Test
    public void itemsAreRepeatedAtBothEndsOnlyWhenCircular() throws Exception {
        wheel wheel = build(true, new String[] {"1", "3"});
        assertEquals(Arrays.asList("3", "1", "2", "3", "1"), Arrays.asList(wheel._items));
        wheel._updateitems(new String[] {"a", "b", "c"});
        assertEquals(Arrays.asList("c", "a", "b", "c", "a"), Arrays.asList(wheel._items));
        wheel._updaterange(2, 5);
        assertEquals(Arrays.asList("5", "2", "3", "4", "5", "2"), Arrays.asList(wheel._items));
        assertEquals(8 * 40, wheel._scrollview.getPanel().getHeight());
        wheel = build(false, new ArrayList<Object>(Arrays.asList("x", 2, "z")));
        assertEquals(Arrays.asList("x", "2", "z"), Arrays.asList(wheel._items));
        anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
        list.Initialize();
        list.Add("p");
        list.Add("q");
        wheel._updatelist(list);
        assertEquals(Arrays.asList("p", "q"), Arrays.asList(wheel._items));
        wheel._updaterange(1, 3);
        assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(wheel._items));
    }

    /**
     * setstyle and each single setter apply to the item label, and setitemheight lays the rows out
     * again. Three circular items give 5 panel children and a panel of (5 + 2) × 50. Setting a
     * cover image replaces the cover view's background.
     */
    @Test
    public void styleSettersLayTheRowsOutAgain() throws Exception {
        wheel wheel = build(true, new String[] {"a", "b", "c"});
        wheel._setstyle(0xFF0000FF, 0xFFFFFF00, 30, Gravity.LEFT);
        TextView row = wheel._itemlabel.getObject();
        assertEquals(0xFF0000FF, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(0xFFFFFF00, row.getCurrentTextColor());
        assertEquals(30f, wheel._itemlabel.getTextSize(), 0.01);
        assertEquals(Gravity.LEFT, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        wheel._settextcolor(0xFF00FF00);
        wheel._settextsize(12);
        wheel._setbackcolor(0xFF123456);
        wheel._setgravity(Gravity.RIGHT);
        wheel._setitemheight(50);
        assertEquals(7 * 50, wheel._scrollview.getPanel().getHeight());
        assertEquals(5, wheel._scrollview.getPanel().getObject().getChildCount());
        TypefaceWrapper bold = new TypefaceWrapper();
        bold.setObject(Typeface.DEFAULT_BOLD);
        wheel._settypeface(bold);
        row = wheel._itemlabel.getObject();
        assertEquals(0xFF00FF00, row.getCurrentTextColor());
        assertEquals(12f, wheel._itemlabel.getTextSize(), 0.01);
        assertEquals(0xFF123456, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(Gravity.RIGHT, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(50, wheel._itemlabel.getHeight());
        assertEquals(5 * 50, wheel._itemlabel.getTop());
        assertSame(Typeface.DEFAULT_BOLD, row.getTypeface());
        Object cover = wheel._coverimage.getObject().getBackground();
        wheel._setcoverimage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "menu.png");
        assertNotSame(cover, wheel._coverimage.getObject().getBackground());
    }
}
