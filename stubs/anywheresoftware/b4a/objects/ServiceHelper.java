// Stand-in for the B4A runtime (not the real library): this app has no starter service.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** With no starter service to wait for, the activity goes on at once: true lets the caller post its wait. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontWaitForStarter) {
			return true;
		}
	}
}
