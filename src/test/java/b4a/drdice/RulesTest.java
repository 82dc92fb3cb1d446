/*
 * Tests the rules the page keeps: each row is drawn only once, imports need 4 to 500 rows, saving
 * needs a name and asks before overwriting, Maximum number resizes the rows, brackets are
 * stripped, and colour names set the colours. Each test starts from main in LIST mode, like a
 * user, and reads the page's rows, flags, toasts and saved rows.
 */
package b4a.drdice;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestBase {
    /**
     * Four draws on four rows show four different bracketed texts, so no row repeats. The fifth
     * draw only toasts, and every flag stays at 1.
     */
    @Test
    public void listDrawsEachRowOnceThenSaysAllAreDrawn() throws Exception {
        wheelpage w = open("LIST");
        importRows("a\nb\nc\nd");
        HashSet<Object> shown = new HashSet<Object>();
        for (int i = 0; i < 4; i++) {
            click(w._btngo);
            shown.add(w._label2.getText());
        }
        assertEquals(new HashSet<Object>(Arrays.asList("[a]", "[b]", "[c]", "[d]")), shown);
        click(w._btngo);
        assertEquals("All numbers drawn! Reset to restart", toast());
        assertEquals(Arrays.asList(1, 1, 1, 1), w._itemflags.getObject());
    }

    /**
     * Three rows and 501 rows are both refused with the same toast, and the 30 default rows stay.
     * An empty text gives a different toast. A blank middle line becomes an empty row, while the
     * trailing newline adds no row.
     */
    @Test
    public void importTakesFourToFiveHundredRowsAndNoEmptyText() throws Exception {
        wheelpage w = open("LIST");
        importRows("a\nb\nc");
        assertEquals("List out of limits (from 4 to 500 rows)!", toast());
        StringBuilder many = new StringBuilder();
        for (int i = 0; i < 501; i++)
            many.append(i).append('\n');
        importRows(many.toString());
        assertEquals("List out of limits (from 4 to 500 rows)!", toast());
        assertEquals(30, w._items.getSize());
        importRows("");
        assertEquals("Nothing to import!", toast());
        importRows("a\n\nc\nd\n");
        assertEquals(Arrays.asList("a", "", "c", "d"), w._items.getObject());
    }

    /**
     * An empty name saves nothing. Saving again under an existing name asks first: the neutral
     * answer keeps the old 30 rows, and yes replaces them with the 4 imported ones.
     */
    @Test
    public void saveNeedsANameAndAsksBeforeOverwriting() throws Exception {
        open("LIST");
        file(2, type(""));
        assertEquals(0, savedRows(""));
        file(2, type("X"));
        importRows("a\nb\nc\nd");
        file(2, type("X"), button(AlertDialog.BUTTON_NEUTRAL));
        assertEquals(30, savedRows("X"));
        file(2, type("X"), yes());
        assertEquals(4, savedRows("X"));
    }

    /**
     * Item 0 means 4 rows, so the fifth row is dropped and the drawn row loses its brackets. Item
     * 2 means 6 rows, so the texts are kept, rows 5 and 6 are numbered, and every flag is cleared.
     */
    @Test
    public void maximumKeepsTextsTrimsAndNumbersNewRows() throws Exception {
        wheelpage w = open("LIST");
        importRows("a\nb\nc\nd\ne");
        click(w._btngo);
        answer(item(0));
        menu("Maximum number");
        assertEquals(Arrays.asList("a", "b", "c", "d"), w._items.getObject());
        answer(item(2));
        menu("Maximum number");
        assertEquals("[a, b, c, d, 5, 6]", w._items.getObject().toString());
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), w._itemflags.getObject());
    }

    /**
     * Only the first and last characters are removed, so inner brackets stay, and text without
     * brackets is returned as it is.
     */
    @Test
    public void stripBracketsDropsTheOuterBracketsOnly() throws Exception {
        assertEquals("a[b]", wheelpage._stripbrackets("[a[b]]"));
        assertEquals("ab", wheelpage._stripbrackets("ab"));
    }

    /**
     * Checks the default button and frame colours, then two pairs of names applied through
     * _applycolors. The button name "blue" gives the same colour as "black", while the frame
     * colour changes with each name.
     */
    @Test
    public void colourNamesPickButtonAndFrameColours() throws Exception {
        wheelpage w = open("LIST");
        assertEquals(0x96C80000, ((ColorDrawable) w._btngo.getObject().getBackground()).getColor());
        assertEquals(0x46000000, ((ColorDrawable) w._pandice.getObject().getBackground()).getColor());
        main._gstr_btncolor = "black";
        main._gstr_frmcolor = "green";
        wheelpage._applycolors();
        assertEquals(0x96000000, ((ColorDrawable) w._btnreset.getObject().getBackground()).getColor());
        assertEquals(0x4600C874, ((ColorDrawable) w._pandice.getObject().getBackground()).getColor());
        main._gstr_btncolor = "blue";
        main._gstr_frmcolor = "red";
        wheelpage._applycolors();
        assertEquals(0x96000000, ((ColorDrawable) w._btnimport.getObject().getBackground()).getColor());
        assertEquals(0x46C80000, ((ColorDrawable) w._pandice.getObject().getBackground()).getColor());
    }
}
