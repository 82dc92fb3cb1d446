package b4a.drdice;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;
import java.util.function.Consumer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user does: main's buttons, wheelpage's views, menu items and dialogs. */
public abstract class AppTestBase {
    protected main start;
    protected ActivityController<wheelpage> page;

    @Before
    public void newProcess() {
        // Each test is a new process for the app: its process globals run again.
        main.processGlobalsRun = false;
        // Frames come only as the clock moves, so the label's endless fade lets idle() return.
        ShadowChoreographer.setPaused(true);
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts main, presses the mode's button and opens the wheelpage it starts, before the wheel's first roll. */
    protected wheelpage open(String mode) {
        if (page != null)
            page.pause().stop().destroy();
        ActivityController<main> launcher = Robolectric.buildActivity(main.class).setup();
        start = launcher.get();
        idle(100);
        (mode.equals("LIST") ? start._btnlist : mode.equals("DICE") ? start._btndice : start._btncoin).getObject().performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        launcher.pause();
        page = Robolectric.buildActivity(wheelpage.class, intent).setup();
        idle(100);
        return page.get();
    }

    protected static void click(anywheresoftware.b4a.objects.ViewWrapper<?> view) {
        view.getObject().performClick();
        idle(1000);
    }

    /** Clicks the options-menu item with this title. */
    protected void menu(String title) {
        RoboMenu menu = new RoboMenu(page.get());
        page.get().onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title))
                ((RoboMenuItem) menu.getItem(i)).click();
        }
        idle(1000);
    }

    /** Answers the modal dialogs that the next action shows, in turn. */
    @SafeVarargs
    protected static void answer(Consumer<AlertDialog>... steps) {
        post(steps, 0);
    }

    private static void post(Consumer<AlertDialog>[] steps, int i) {
        if (i < steps.length)
            new Handler(Looper.getMainLooper()).post(() -> {
                steps[i].accept(ShadowAlertDialog.getLatestAlertDialog());
                post(steps, i + 1);
            });
    }

    protected static Consumer<AlertDialog> item(int index) {
        return d -> shadowOf(d).clickOnItem(index);
    }

    protected static Consumer<AlertDialog> button(int which) {
        return d -> d.getButton(which).performClick();
    }

    protected static Consumer<AlertDialog> yes() {
        return button(AlertDialog.BUTTON_POSITIVE);
    }

    /** Types the text into the input dialog and presses its first button. */
    protected static Consumer<AlertDialog> type(String text) {
        return d -> {
            ((EditText) shadowOf(d).getView()).setText(text);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        };
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** File menu: 0 New, 1 Open, 2 Save, 3 Delete, 4 Import. */
    protected void file(int action, Consumer<AlertDialog>... then) {
        @SuppressWarnings("unchecked")
        Consumer<AlertDialog>[] steps = new Consumer[then.length + 1];
        steps[0] = item(action);
        System.arraycopy(then, 0, steps, 1, then.length);
        answer(steps);
        menu("File");
    }

    protected void importRows(String text) {
        file(4);
        page.get()._txtimport.setText(text);
        click(page.get()._btnimport);
    }

    protected int savedRows(String className) {
        android.database.Cursor c = wheelpage._database.ExecQuery2("SELECT * FROM EVENTS WHERE Class=?", new String[] {className});
        int n = c.getCount();
        c.close();
        return n;
    }
}
