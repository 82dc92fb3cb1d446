/*
 * Each test opens wheelpage through main's buttons using AppTestBase.open, then drives it with
 * clicks, menu items and dialog answers queued beforehand. The checks cover the rows (_items), the
 * per-row drawn flags (_itemflags), the wheel _wc2, the label, the title, toasts and the database
 * rows counted by savedRows. Every test starts as a new process, and each call to open first
 * pauses, stops and destroys the previous page.
 */
package b4a.drdice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One test a job of the app (jobs.md), started from main as a user does. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends AppTestBase {
    /**
     * Boxed integers 1 to max, in order; for example, numbers(3) is [1, 2, 3], which matches the
     * numeric rows that LIST and DICE start with.
     */
    private static List<Object> numbers(int max) {
        Object[] n = new Object[max];
        for (int i = 0; i < max; i++)
            n[i] = i + 1;
        return Arrays.asList(n);
    }

    /**
     * Gives the 1-based number of the first row flagged 1, or 0 when no row is flagged, since
     * indexOf returns -1.
     */
    private int flagged() {
        return page.get()._itemflags.getObject().indexOf(1) + 1;
    }

    @Test
    public void startOpensEachModeOnTheWheelPage() throws Exception {
        wheelpage w = open("LIST");
        assertEquals("DrDice", w.getTitle().toString());
        assertEquals(numbers(30), w._items.getObject());
        assertEquals("Draw", w._btngo.getText());
        assertEquals("READY", w._label2.getText());
        // The circular wheel holds two more items than there are rows, so 30 rows give 32; the
        // same rule gives 12 for 10 rows and 7 for 5 rows.
        assertEquals(32, w._wc2._items.length);
        assertEquals(24, w._wc2._textsize);
        assertTrue(w.layout.getBackground() instanceof BitmapDrawable);
        // In a new process, no rows are saved under any class name.
        assertEquals(0, savedRows("any"));
        w = open("DICE");
        assertEquals(numbers(6), w._items.getObject());
        assertEquals("Throw", w._btngo.getText());
        w = open("COIN");
        assertEquals(Arrays.asList("Heads", "Tails", "Heads", "Tails"), w._items.getObject());
        assertEquals("Toss", w._btngo.getText());
    }

    /**
     * A drawn row's text is wrapped in brackets, so row n reads "[n]", and the wheel index and the
     * label both show that same row.
     */
    @Test
    public void goRollsToADrawnRowAndShowsItsText() throws Exception {
        wheelpage w = open("LIST");
        click(w._btngo);
        int row = flagged();
        assertEquals("[" + row + "]", w._items.Get(row - 1));
        assertEquals(row, w._wc2._getindex());
        assertEquals("[" + row + "]", w._label2.getText());
    }

    /**
     * After two draws, reset puts all flags back to 0 and returns the texts without brackets.
     */
    @Test
    public void resetEnablesAllRowsAndKeepsTheirTexts() throws Exception {
        wheelpage w = open("LIST");
        importRows("a\nb\nc\nd");
        click(w._btngo);
        click(w._btngo);
        click(w._btnreset);
        assertEquals(Arrays.asList("a", "b", "c", "d"), w._items.getObject());
        assertEquals(Arrays.asList(0, 0, 0, 0), w._itemflags.getObject());
        assertEquals("READY", w._label2.getText());
    }

    /**
     * Before any roll, the menu only shows "No data!". The choices start at 4, so item index 6
     * picks 10 rows, which gives 10 + 2 = 12 wheel items.
     */
    @Test
    public void maximumNumberSetsTheRowCountAfterARoll() throws Exception {
        wheelpage w = open("DICE");
        menu("Maximum number");
        assertEquals("No data!", toast());
        click(w._btngo);
        answer(item(10 - 4));
        menu("Maximum number");
        assertEquals(numbers(10).toString(), w._items.getObject().toString());
        assertEquals(12, w._wc2._items.length);
    }

    /**
     * The neutral button leaves the rows alone; yes brings back 30 numbers, an empty class and the
     * plain title.
     */
    @Test
    public void fileNewResetsRowsAndClassAfterYes() throws Exception {
        wheelpage w = open("LIST");
        importRows("a\nb\nc\nd");
        file(2, type("Mine"));
        file(0, button(AlertDialog.BUTTON_NEUTRAL));
        assertEquals(Arrays.asList("a", "b", "c", "d"), w._items.getObject());
        file(0, yes());
        assertEquals(numbers(30), w._items.getObject());
        assertEquals("", wheelpage._gstr_class);
        assertEquals("DrDice", w.getTitle().toString());
    }

    /**
     * Saving stores all 30 default rows under the name and adds that name to the title.
     */
    @Test
    public void fileSaveStoresTheRowsUnderTheName() throws Exception {
        wheelpage w = open("LIST");
        file(2, type("Class A"));
        assertEquals(30, savedRows("Class A"));
        assertEquals("DrDice: Class A", w.getTitle().toString());
    }

    /**
     * The class is saved after one draw, cleared with New, then reopened as the only saved entry.
     * The 5 rows come back with the same drawn row flagged and bracketed, and the wheel has 5 + 2
     * = 7 items.
     */
    @Test
    public void fileOpenBringsBackRowsAndFlags() throws Exception {
        wheelpage w = open("LIST");
        importRows("a\nb\nc\nd\ne");
        click(w._btngo);
        int row = flagged();
        file(2, type("Five"));
        file(0, yes());
        file(1, item(0));
        assertEquals(5, w._items.getSize());
        assertEquals(row, flagged());
        assertTrue(w._items.Get(row - 1).toString().startsWith("["));
        assertEquals(7, w._wc2._items.length);
        assertEquals("DrDice: Five", w.getTitle().toString());
    }

    /**
     * "Gone" is the only class saved in this process, so item 0 picks it, and yes confirms the
     * delete.
     */
    @Test
    public void fileDeleteRemovesTheClassAfterYes() throws Exception {
        open("LIST");
        file(2, type("Gone"));
        file(3, item(0), yes());
        assertEquals(0, savedRows("Gone"));
    }

    /**
     * A successful import hides the panel, and Cancel hides it too without importing.
     */
    @Test
    public void fileImportMakesTheLinesTheRows() throws Exception {
        wheelpage w = open("LIST");
        file(4);
        assertTrue(w._panimport.getVisible());
        w._txtimport.setText("Ann\nBob\nCid\nDan");
        click(w._btnimport);
        assertEquals("Import succesfull!", toast());
        assertEquals(Arrays.asList("Ann", "Bob", "Cid", "Dan"), w._items.getObject());
        assertFalse(w._panimport.getVisible());
        file(4);
        click(w._btncancel);
        assertFalse(w._panimport.getVisible());
    }

    /**
     * Help sends a chooser that wraps a view intent of PDF type pointing at the file that main
     * copied out of the assets. In COIN mode, the page has one menu item.
     */
    @Test
    public void helpOpensTheManualInAPdfChooser() throws Exception {
        wheelpage w = open("COIN");
        menu("Help");
        Intent chooser = shadowOf(w).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertTrue(new java.io.File(view.getData().getPath()).exists());
        assertEquals(1, w.menuItems.size());
    }

    /**
     * With no roll, the image only toasts "No data!". Item 0 puts the shown row's plain number
     * back without brackets; after item 1, item 2 opens an input in which "Zoe" becomes "[Zoe]"
     * with the row still flagged.
     */
    @Test
    public void menuImageActsOnTheRowShown() throws Exception {
        wheelpage w = open("LIST");
        click(w._imgmenu);
        assertEquals("No data!", toast());
        click(w._btngo);
        int row = flagged();
        answer(item(0));
        click(w._imgmenu);
        assertEquals(String.valueOf(row), w._items.Get(row - 1));
        answer(item(1));
        click(w._imgmenu);
        answer(item(2), type("Zoe"));
        click(w._imgmenu);
        assertEquals("[Zoe]", w._items.Get(row - 1));
        assertEquals(1, w._itemflags.Get(row - 1));
    }

    /**
     * In DICE mode, the image's first item edits the shown row. In COIN mode, the click opens the
     * options menu, which the test sees by reading the window's private panel state through
     * reflection.
     */
    @Test
    public void menuImageOfDiceEditsAndOfCoinOpensTheMenu() throws Exception {
        wheelpage w = open("DICE");
        click(w._btngo);
        int row = w._wc2._getindex();
        answer(item(0), type("Six"));
        click(w._imgmenu);
        assertEquals("Six", wheelpage._stripbrackets((String) w._items.Get(row - 1)));
        w = open("COIN");
        click(w._imgmenu);
        Method state = w.getWindow().getClass().getDeclaredMethod("getPanelState", int.class, boolean.class);
        state.setAccessible(true);
        Object options = state.invoke(w.getWindow(), Window.FEATURE_OPTIONS_PANEL, false);
        Field open = options.getClass().getDeclaredField("isOpen");
        open.setAccessible(true);
        assertTrue((Boolean) open.get(options));
    }

    /**
     * While paused, the title and the button colour name change. Resume brings back the class
     * title and applies the new colour. Sampling alpha every 100 ms for 2.5 s sees it rise above
     * 0.8 and later drop below 0.6, so the fade runs again.
     */
    @Test
    public void resumeKeepsTheClassTitleAndFadesTheLabelAgain() throws Exception {
        wheelpage w = open("LIST");
        file(2, type("Kept"));
        page.pause();
        w.setTitle("other");
        main._gstr_btncolor = "green";
        page.resume();
        boolean faded = false, again = false;
        for (int i = 0; i < 25; i++) {
            idle(100);
            float alpha = w._label2.getObject().getAlpha();
            again |= faded && alpha < 0.6f;
            faded |= alpha > 0.8f;
        }
        assertTrue(again);
        assertEquals("DrDice: Kept", w.getTitle().toString());
        assertEquals(0x9600A074, ((ColorDrawable) w._btngo.getObject().getBackground()).getColor());
    }

    /**
     * Back is sent straight to onKeyDown and finishes wheelpage.
     */
    @Test
    public void backKeyClosesTheWheelPage() throws Exception {
        wheelpage w = open("DICE");
        w.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
        assertTrue(w.isFinishing());
    }

    /**
     * On a 600×960 dp screen, the text size doubles to 48. The button width is 160 scaled by 1 +
     * 0.3 × (diagonal ratio − 1): hypot(600, 960) ≈ 1132.1 and hypot(320, 480) ≈ 576.9 give a
     * ratio of ≈ 1.962, so 160 × 1.289 ≈ 206.
     */
    @Test
    @Config(qualifiers = "w600dp-h960dp")
    public void designerScriptsOnALargeScreen() throws Exception {
        assertEquals(48, open("LIST")._wc2._textsize);
        assertEquals(Math.round(160 * (1 + 0.3 * (Math.hypot(600, 960) / Math.hypot(320, 480) - 1))), start._btnlist.getWidth());
    }
}
