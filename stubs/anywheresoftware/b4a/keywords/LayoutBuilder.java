// Stand-in for the B4A runtime's layout loader (not the real library). A layout is Android XML
// (res/layout/<name>.xml); each view named by its android:id is wrapped and handed to the module,
// then the designer script LS_<name> runs, then the custom views are created.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
	private static final Pattern VARIANT = Pattern.compile("LS_(\\d+)x(\\d+)_[\\d.]+");
	private static double scaleRate;
	/** The device's size over the chosen variant's (320x480 when the script has no variant), by diagonal. */
	private static double sizeRatio = 1;

	public interface DesignerTextSizeMethod {
		float getTextSize();

		void setTextSize(float size);
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** A custom view's base panel; its text size is that of the designer label, its first child. */
	static class CustomViewWrapper extends PanelWrapper implements DesignerTextSizeMethod {
		final LabelWrapper label = new LabelWrapper();
		String name;

		public float getTextSize() {
			return label.getTextSize();
		}

		public void setTextSize(float size) {
			label.setTextSize(size);
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales positions, sizes and text sizes by 1 + rate * (size ratio - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * (sizeRatio - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> v = a.vw;
			v.setLeft((int) Math.round(v.getLeft() * f));
			v.setTop((int) Math.round(v.getTop() * f));
			if (v.getWidth() > 0)
				v.setWidth((int) Math.round(v.getWidth() * f));
			if (v.getHeight() > 0)
				v.setHeight((int) Math.round(v.getHeight() * f));
			if (v instanceof DesignerTextSizeMethod) {
				DesignerTextSizeMethod t = (DesignerTextSizeMethod) v;
				t.setTextSize((float) (t.getTextSize() * f));
			}
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		// The layout is looked up by name among the app's Android layout resources, unlike B4A,
		// which loads its own .bal layout files from the assets.
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		int first = parent.getChildCount();
		LayoutInflater.from(ba.context).inflate(id, parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		ArrayList<CustomViewWrapper> custom = new ArrayList<CustomViewWrapper>();
		for (int i = first; i < parent.getChildCount(); i++)
			wrap(parent.getChildAt(i), ba, views, custom);
		runScript(name, ba, parent, views);
		for (CustomViewWrapper cv : custom) {
			cv.getObject().removeView(cv.label.getObject());
			Object view = field(ba, cv.name).get(ba.activity);
			Map props = new Map();
			props.Initialize();
			try {
				view.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(view, ba, ba.activity.getClass(), cv.name);
				view.getClass().getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, Map.class).invoke(view, cv, cv.label, props);
			} catch (InvocationTargetException e) {
				throw BA.unchecked(e.getCause());
			}
		}
	}

	private static Field field(BA ba, String name) {
		try {
			return ba.activity.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static void wrap(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views, ArrayList<CustomViewWrapper> custom) throws Exception {
		if (v.getId() == View.NO_ID)
			return;
		String name = v.getResources().getResourceEntryName(v.getId());
		Field f = field(ba, name);
		ViewWrapper<?> w;
		if (f != null && !ViewWrapper.class.isAssignableFrom(f.getType())) {
			CustomViewWrapper cv = new CustomViewWrapper();
			cv.name = name;
			cv.label.setObject((TextView) ((ViewGroup) v).getChildAt(0));
			custom.add(cv);
			w = cv;
		} else {
			if (v instanceof EditText)
				w = new EditTextWrapper();
			else if (v instanceof Button)
				w = new ButtonWrapper();
			else if (v instanceof TextView)
				w = new LabelWrapper();
			else if (v instanceof ImageView)
				w = new ImageViewWrapper();
			else
				w = new PanelWrapper();
			if (f != null)
				f.set(ba.activity, w);
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					wrap(((ViewGroup) v).getChildAt(i), ba, views, custom);
			}
		}
		ViewWrapper.wrapView(w, v, ba, name);
		views.put(name, new ViewWrapperAndAnchor(w));
	}

	/** Runs LS_general when present, then the variant nearest the device in dips. */
	private static void runScript(String name, BA ba, ViewGroup parent, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		Class<?> script;
		try {
			script = Class.forName(ba.packageName + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		double width = dm.widthPixels / dm.density, height = dm.heightPixels / dm.density;
		Method general = null, variant = null;
		double best = Double.MAX_VALUE, variantWidth = 320, variantHeight = 480;
		for (Method m : script.getMethods()) {
			Matcher mt = VARIANT.matcher(m.getName());
			if (m.getName().equals("LS_general"))
				general = m;
			else if (mt.matches()) {
				double w = Double.parseDouble(mt.group(1)), h = Double.parseDouble(mt.group(2));
				double distance = Math.abs(w - width) + Math.abs(h - height);
				if (distance < best) {
					best = distance;
					variant = m;
					variantWidth = w;
					variantHeight = h;
				}
			}
		}
		sizeRatio = Math.hypot(width, height) / Math.hypot(variantWidth, variantHeight);
		Object[] args = {views, parent.getWidth(), parent.getHeight(), dm.density};
		try {
			if (general != null)
				general.invoke(null, args);
			if (variant != null)
				variant.invoke(null, args);
		} catch (InvocationTargetException e) {
			throw BA.unchecked(e.getCause());
		}
	}
}
