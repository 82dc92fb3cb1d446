/*
 * Launcher activity that builds the process BA on the first create, waits for its layout to get a
 * size, then raises the events globals, activity_create and activity_resume into its own
 * underscore-named static subs through processBA. Creating copies the database and help PDF out of
 * the assets when they are missing and loads the "main" layout. Each button's click sub stores a
 * mode word in _gstr_mode and starts wheelpage, which reads that and the other public statics.
 * Calls run in a fixed order: onCreate, WaitForLayout polls every 5 ms, afterFirstLayout; onPause
 * marks the shared BA paused, and raiseEvent then drops events.
 */
package b4a.drdice;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher activity. It holds the process globals that wheelpage reads and starts wheelpage
 * in the mode of the button pressed.
 */
public class main extends Activity {
	/**
	 * The instance being created or resumed; onPause sets it to null, and WaitForLayout,
	 * afterFirstLayout and ResumeMessage compare against it so that a stale instance stops.
	 */
	public static main mostCurrent;
	/**
	 * Cleared on each onCreate and set once WaitForLayout sees a non-zero width, so a poll that
	 * lands later returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it decides whether onCreate builds
	 * processBA and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the statics reset once per process; the tests set it
     * back to false to act as a new process.
     */
    static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built with a null process BA, so it gets its own SharedProcessBA, whose paused flag starts
	 * as true.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause only when the activity is not finishing, so that the next onCreate can finish
     * that older instance.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set to "LIST", "DICE" or "COIN" by the click subs; the tests show that wheelpage then opens 30
 * numbers, 6 numbers or Heads/Tails.
 */
public static String _gstr_mode = "";
public static int _gint_maxn = 0;
public static int _gint_subn = 0;
public static int _gint_maxd = 0;
public static int _gint_qtyd = 0;
public static boolean _gbln_blink = false;
public static String _gstr_paper = "";
/**
 * A colour name such as "green" or "black" that wheelpage._applycolors reads; the tests change it
 * between resumes.
 */
public static String _gstr_btncolor = "";
public static int _int_btncolor = 0;
public static String _gstr_frmcolor = "";
public static int _int_frmcolor = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndice = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncoin = null;
public b4a.drdice.wheelpage _wheelpage = null;

    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first create in a process builds processBA. loadHtSubs indexes every declared
        // method whose name starts with an underscore, so the event "btnlist_click" finds
        // _btnlist_click.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "b4a.drdice", "b4a.drdice.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (main.previousOne != null) {
            Activity p = main.previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        mostCurrent = this;
        // No activity BA is reachable from the shared process BA until afterFirstLayout makes this
        // instance's BA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The first poll is posted here only when startFromActivity returns true; the same
		// runnable is handed to that call as well.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Reposts itself every 5 ms until the layout has a width, fixes the layout params at the
	 * measured size, then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // After onPause, mostCurrent is null, so a poll that is still pending does nothing.
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
		}
	}

    /**
     * Makes the activity BA, resets the globals and raises create and then resume. It runs only
     * after the layout has a size.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one during the 5 ms polls.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "b4a.drdice", "b4a.drdice.main");
        // Held weakly in the shared process BA, so other modules reach the current activity's BA
        // without keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals and globals run before activity_create, so the button wrappers exist
        // before the layout loads into them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // allowDuringPause must be true because the shared BA still counts as paused here;
        // raiseEvent would drop the event.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs app code, and if this instance is no longer mostCurrent by then,
		// resume is skipped.
		if (this != mostCurrent)
			return;
        // The paused flag is cleared before activity_resume, since raiseEvent drops events while
        // it is set.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
 @Override
 public void onPause() {
	super.onPause();
	// _activity is null when afterFirstLayout never ran, so there is no pause event to raise.
	if (_activity == null)
		return;
	anywheresoftware.b4a.Msgbox.dismiss(true);
	BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    // Raised with allowDuringPause before the flag is set. UserClosed is true only when the
    // activity is finishing.
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    processBA.setActivityPaused(true);
    // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage return.
    mostCurrent = null;
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
 }

@Override
 public void onDestroy() {
    super.onDestroy();
	// Cleared whichever instance is destroyed.
	previousOne = null;
 }

@Override
 public void onResume() {
    super.onResume();
    mostCurrent = this;
anywheresoftware.b4a.Msgbox.isDismissing = false;
    // On the first resume, activityBA is still null and afterFirstLayout raises resume; later
    // resumes post a ResumeMessage instead.
    if (activityBA != null) {
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
}
 /**
  * Holds the activity weakly and raises activity_resume only if that activity is still mostCurrent
  * when the post runs.
  */
 private static class ResumeMessage implements Runnable {
     private final WeakReference<Activity> activity;
     public ResumeMessage(Activity activity) {
         this.activity = new WeakReference<Activity>(activity);
     }
     public void run() {
         if (mostCurrent == null || mostCurrent != activity.get())
             return;
         processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
     }
}

private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Resets main's statics and then wheelpage's statics, once per process; checked exceptions are
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
wheelpage._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Each file is copied only when it is missing, so an existing database with saved classes is kept.
 * The layout then loads into this instance's activity.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// wheelpage opens the database and Help opens the PDF in the default external folder
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"drdicedb.jet")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drdicedb.jet",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"drdicedb.jet");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"drhelp.pdf")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drhelp.pdf",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"drhelp.pdf");};
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The mode must be set before StartActivity, since wheelpage reads it when it opens; the same
 * holds for the two click subs below.
 */
public static String  _btncoin_click() throws Exception{
_gstr_mode = "COIN";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._wheelpage.getObject()));
return "";
}
public static String  _btndice_click() throws Exception{
_gstr_mode = "DICE";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._wheelpage.getObject()));
return "";
}
public static String  _btnlist_click() throws Exception{
_gstr_mode = "LIST";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._wheelpage.getObject()));
return "";
}
/**
 * Each new instance gets fresh, empty wrappers, which the "main" layout fills.
 */
public static String  _globals() throws Exception{
mostCurrent._btnlist = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndice = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncoin = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Puts every shared static back to empty, 0 or false; it runs once per process through
 * initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_gstr_mode = "";
_gint_maxn = 0;
_gint_subn = 0;
_gint_maxd = 0;
_gint_qtyd = 0;
_gbln_blink = false;
_gstr_paper = "";
_gstr_btncolor = "";
_int_btncolor = 0;
_gstr_frmcolor = "";
_int_frmcolor = 0;
return "";
}
}
