// Stand-in for the B4A runtime (not the real library): modal dialogs. A dialog is shown and the
// caller waits, running the main looper's messages, until the user has answered it.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog current;
	private static Field head, link;
	private static Method next;

	/** Closes the modal dialog that is open, as when its activity pauses. */
	public static void dismiss(boolean force) {
		if (current != null && current.isShowing()) {
			isDismissing = true;
			current.dismiss();
		}
	}

	/** Adds the buttons that have a text, shows the dialog and returns the DialogResponse of the answer. */
	public static int showAndWait(AlertDialog.Builder builder, String positive, String cancel, String negative, Bitmap icon) {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(builder.getContext().getResources(), icon));
		waitFor(builder.create());
		return result[0];
	}

	/** Shows the dialog and returns once it is dismissed. */
	public static void waitFor(Dialog dialog) {
		Dialog outer = current;
		current = dialog;
		dialog.show();
		try {
			while (dialog.isShowing()) {
				if (!runDueMessage())
					SystemClock.sleep(5);
			}
		} finally {
			current = outer;
		}
	}

	/**
	 * Runs the main looper's next message if one is due: the first message, or behind a sync barrier
	 * (a layout waiting for its frame) the first asynchronous one. False when none is due yet.
	 */
	public static boolean runDueMessage() {
		try {
			if (next == null) {
				head = MessageQueue.class.getDeclaredField("mMessages");
				link = Message.class.getDeclaredField("next");
				next = MessageQueue.class.getDeclaredMethod("next");
				head.setAccessible(true);
				link.setAccessible(true);
				next.setAccessible(true);
			}
			MessageQueue queue = Looper.myQueue();
			Message m = (Message) head.get(queue);
			if (m != null && m.getTarget() == null) {
				while (m != null && !m.isAsynchronous())
					m = (Message) link.get(m);
			}
			if (m == null || m.getWhen() > SystemClock.uptimeMillis())
				return false;
			m = (Message) next.invoke(queue);
			m.getTarget().dispatchMessage(m);
			return true;
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw BA.unchecked(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
