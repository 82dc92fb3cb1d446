// Stand-in for the B4A Phone library (not the real library).
package anywheresoftware.b4a.phone;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class Phone {
	/** A drawable of the Android framework, such as android.R.drawable.ic_menu_help. */
	public Drawable GetResourceDrawable(int id) {
		return BA.applicationContext.getResources().getDrawable(id, null);
	}
}
