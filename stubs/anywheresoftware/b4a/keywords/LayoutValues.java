// Stand-in for the B4A runtime (not the real library): the device's layout values.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	/** The screen width in px. */
	public int Width;
}
