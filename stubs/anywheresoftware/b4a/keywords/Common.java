// Stand-in for the B4A runtime's core keywords (not the real library), on Android.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The device scale, set by BALayout.setDeviceScale. */
	public static float Density = 1;
	private static final Random random = new Random();

	public static class Colors {
		public static final int Black = 0xFF000000;
		public static final int White = 0xFFFFFFFF;
		public static final int Transparent = 0;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return (alpha << 24) | (red << 16) | (green << 8) | blue;
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
	}

	public static class DialogResponse {
		public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
	}

	public static class DateTime {
		private static String dateFormat = "MM/dd/yyyy";

		public static void setDateFormat(String format) {
			dateFormat = format;
		}

		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	/** Files: the folder name "AssetsDir" stands for the app's assets. */
	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirDefaultExternal() {
			return BA.applicationContext.getExternalFilesDir(null).toString();
		}

		/** Whether the file exists in a folder (not the assets). */
		public static boolean Exists(String dir, String fileName) {
			// Any folder, the assets one included, is looked up on disk here, so a file that
			// exists only in the assets gives false, unlike B4A, whose File.Exists also finds
			// files in File.DirAssets.
			return new java.io.File(dir, fileName).exists();
		}

		public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws java.io.IOException {
			InputStream in = openInput(dirSource, fileSource);
			OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
			} finally {
				in.close();
				out.close();
			}
		}

		static InputStream openInput(String dir, String fileName) throws java.io.IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		InputStream in = File.openInput(dir, fileName);
		try {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		} finally {
			in.close();
		}
	}

	private static Method findSub(Object component, String sub) {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		String name = "_" + sub.toLowerCase(BA.cul);
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name))
				return m;
		}
		return null;
	}

	/** Whether the module (a class) or class instance has the sub. */
	public static boolean SubExists(BA ba, Object component, String sub) {
		return component != null && findSub(component, sub) != null;
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		Method m = findSub(component, sub);
		try {
			return m.invoke(component instanceof Class ? null : component, argument);
		} catch (InvocationTargetException e) {
			throw BA.unchecked(e.getCause());
		}
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues lv = new LayoutValues();
		// Only Width is filled in by this stub, while B4A's LayoutValues also gives the screen
		// height and scale.
		lv.Width = ba.context.getResources().getDisplayMetrics().widthPixels;
		return lv;
	}

	/** A random integer from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an Intent, or the activity of a module such as wheelpage.getObject(). */
	public static void StartActivity(BA ba, Object activity) {
		// Only an Intent or a Class is accepted here, and a module name given as a String fails
		// the cast, unlike B4A, which also takes the activity's name as a string.
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
		ba.context.startActivity(intent);
	}

	/** Runs the main looper's messages that are already due. */
	public static void DoEvents() {
		while (Msgbox.runDueMessage()) {
		}
	}

	/** Shows the list and returns the chosen index, or DialogResponse.CANCEL when none was chosen. */
	public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToString(items.Get(i));
		final int[] result = {DialogResponse.CANCEL};
		AlertDialog dialog = new AlertDialog.Builder(ba.context).setTitle(title)
				.setSingleChoiceItems(texts, checkedItem, new android.content.DialogInterface.OnClickListener() {
					public void onClick(android.content.DialogInterface d, int which) {
						result[0] = which;
						d.dismiss();
					}
				}).create();
		Msgbox.waitFor(dialog);
		return result[0];
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return Msgbox.showAndWait(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message), positive, cancel, negative, icon);
	}
}
