/*
 * Runs an Android activity on the B4A runtime that shows a scrolling wheel of entries and picks
 * one at random, in one of three modes read from main: a numbered list that draws without repeats,
 * dice throws, and a four-slot heads/tails coin. The Activity callbacks at the top build a
 * process-wide BA on first launch and wait until the root layout has a real width. They then raise
 * activity_create, activity_resume and the other script events, which the static underscore
 * methods below handle through mostCurrent. Those handlers keep two parallel lists, _items and
 * _itemflags, whose positions match one for one and are addressed with 1-based indexes, and they
 * push _items into the wheel after each change. Named lists, called classes, are loaded from,
 * saved to and deleted from an EVENTS table in the database that _applybackground opens, and
 * pasted text can replace the whole list.
 */
package b4a.drdice;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class wheelpage extends Activity implements B4AActivity{
	/**
	 * The instance the static handlers act on. It is set in onCreate and onResume and cleared in
	 * onPause, so the handlers and the posted runnables check it for null or for a stale instance.
	 */
	public static wheelpage mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width. It is reset to false in every onCreate, so
	 * each new instance waits again before its create sequence runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first create sequence of the process has run. It decides whether onCreate
	 * builds processBA, and it is passed to activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that holds the loaded subs and raises every event. It is created only when
	 * isFirst is true and is reused by later instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to layout. It stays null until afterFirstLayout, and onResume uses
	 * that to tell a fresh create apart from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem while the script runs activity_create, and turned into real menu
     * entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that was paused without finishing, so the next onCreate can finish
     * it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of subExists for activity_keypress. Null means the lookup has not run yet; the
     * first key press fills it.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared SQL handle, created in _process_globals and opened or reopened by _applybackground. Every
 * class query, save and delete goes through it.
 */
public static anywheresoftware.b4a.sql.SQL _database = null;
public static anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * Base name of the background image in the assets; the .jpg suffix is added when the image is
 * loaded.
 */
public static String _mstr_paper = "";
/**
 * Screen width in dips, derived in _activity_create; 480 is only the value it holds from process
 * start until then.
 */
public static int _gint_w = 0;
public wheel _wc2 = null;
/**
 * Text last passed to _wc2_roll. The row menu and the maximum menu refuse to act, with a No data
 * toast, while it is still empty.
 */
public static String _resulttext = "";
/**
 * Set by a Go click and cleared once _show_result has put the result on label2, so only a roll
 * that follows a pick is shown.
 */
public static boolean _bln_pick = false;
public static int _int_pickindex = 0;
public static int _int_wheelindex = 0;
/**
 * Entries shown on the wheel, addressed 1-based in every handler; a disabled or drawn list entry
 * is stored wrapped in square brackets.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
/**
 * Parallel to _items: a flag of 1 marks an entry as drawn or disabled, and 0 marks one still
 * available. Every rebuild below resets both lists together, so their sizes stay equal.
 */
public anywheresoftware.b4a.objects.collections.List _itemflags = null;
public anywheresoftware.b4a.objects.PanelWrapper _pandice = null;
public anywheresoftware.b4a.objects.AnimationWrapper _fadeanimation = null;
/**
 * Current wheel size. It is 4 in coin mode, and it lies between 4 and 500 when set from the
 * maximum input or from an import.
 */
public static int _int_max = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreset = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmenu = null;
/**
 * Name of the class opened or saved last, shown in the title by activity_resume; the reset methods
 * empty it when a fresh list is built.
 */
public static String _gstr_class = "";
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.objects.PanelWrapper _panimport = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnimport = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtimport = null;
public main _main = null;

    public static Class<?> getObject() {
		return wheelpage.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "b4a.drdice", "b4a.drdice.wheelpage");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (wheelpage.previousOne != null) {
            Activity p = wheelpage.previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (wheelpage).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // Dropped here and set again in afterFirstLayout once the new instance's activityBA
        // exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
		// Reset so that WaitForLayout runs the create sequence again for this instance.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then copies the measured size
	 * into the layout params and runs afterFirstLayout once. It stops early if the activity was
	 * paused, which leaves mostCurrent null, or if the sequence already ran.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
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
     * Runs the script side of creation in a fixed order: new activityBA, ActivityWrapper, process
     * globals, per-activity globals, activity_create, then activity_resume. isFirst is cleared
     * only after activity_create, so the script sees true exactly once per process. Each
     * mostCurrent check drops the rest of the sequence if another instance has become current in
     * between.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		
        activityBA = new BA(this, layout, processBA, "b4a.drdice", "b4a.drdice.wheelpage");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance's layout creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the CREATE event hands this instance's objects out, and the wrapper is
        // then rebuilt for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.drdice.wheelpage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (wheelpage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (wheelpage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection, so the menu is rebuilt from the items
        // that activity_create added; the version check keeps older APIs, which lack the method,
        // out of this path.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
		if (processBA.subExists("activity_actionbarhomeclick")) {
			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
		}
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items marked addToBar go to the action bar when there is room; the call goes
                    // through reflection and is wrapped in a try so a failure only prints a stack
                    // trace.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick; every other item goes to the
    // framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lower-cased event name and raises it with the item title as the sender; returning
	 * true marks the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;

}
}
 /**
  * Raises activity_keypress and treats a null or true result as handled; when the script returns
  * false for Back, the activity finishes itself. _activity_keypress here always returns false, so
  * Back closes the activity and other keys go on to the framework.
  */
 private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true)
            return true;
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
	        finish();
	        return true;
        }
        return false;
	}
}	
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	// The lookup runs once, and its result is kept in onKeySubExist for later presses.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
	    // From JELLY_BEAN_MR2 on, a Back press is reported as consumed at once and handled on a
	    // later turn of the message loop; the posted run makes the same finish decision as the
	    // direct path.
	    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
	    		android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
	    	HandleKeyDelayed hke = new HandleKeyDelayed();
	    	hke.kc = keyCode;
	    	BA.handler.post(hke);
	    	return true;
	    }
	    else {
			if (new HandleKeyDelayed().runDirectly(keyCode))
			    return true;
	    }
	}
	return super.onKeyDown(keyCode, event);
}
@Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
	        return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// Stores the new intent so that later getIntent calls return it rather than the intent that
	// started the activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
 @Override 
 public void onPause() {
	super.onPause();
	if (_activity == null)
		return;
	anywheresoftware.b4a.Msgbox.dismiss(true);
	BA.LogInfo("** Activity (wheelpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    mostCurrent = null;
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
 }

@Override
 public void onDestroy() {
    super.onDestroy();
	// Dropped so that a destroyed instance is no longer reachable through previousOne.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
 }

 @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
     Object[] o;
     if (permissions.length > 0)
         o = new Object[] {permissions[0], (grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED)};
     else
         o = new Object[] {"", false};
     processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
      
 }
 
@Override
 public void onResume() {
    super.onResume();
    mostCurrent = this;
anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
 /**
  * Holds the instance weakly and does nothing if that instance is no longer current when the
  * message runs, for example when it was paused again first.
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
        BA.LogInfo("** Activity (wheelpage) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
     }
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Routes the result through processBA first, then runs the hook with only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

private static void initializeGlobals() {
		 // Raises the globals sub, which is _globals below, so this instance gets fresh view
		 // wrappers and lists before activity_create.
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Calls initializeProcessGlobals on the main class of the app package by reflection; any failure
 * is rethrown unchecked and stops the create sequence.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Raised when the fade animation with event prefix "a" ends; starting it again on label2 makes the
 * fade repeat for as long as the activity runs.
 */
public static String _a_animationend() throws Exception{
		 mostCurrent._fadeanimation.Start((android.view.View)(mostCurrent._label2.getObject()));
		return "";
	}
/**
 * Loads the wc layout, centres the panels, colours the buttons and shows READY. It then sets
 * defaults in main for settings still at 0: 30 list entries, 6 die faces, and 1 for the sub count
 * and the dice quantity. Coin mode gets only a Help menu item, while the other modes also get
 * Maximum number and File. _applymode then builds the wheel for the mode, and _applybackground
 * loads the background and opens the database that the class handlers query.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon = null;
mostCurrent._activity.LoadLayout("wc",mostCurrent.activityBA);
mostCurrent._activity.setTitle("DrDice");
_resulttext = "";
_bln_pick = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// Width in pixels divided by the density gives dips: for example, 1080 px at density 3 gives 360.
_gint_w = (int) (mostCurrent._lv.Width/(double)anywheresoftware.b4a.keywords.Common.Density);
// center the dice panel and place the import panel over it
mostCurrent._pandice.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._pandice.getWidth())/2d));
mostCurrent._pandice.setTop((int) ((mostCurrent._activity.getHeight()-mostCurrent._pandice.getHeight())/2d));
mostCurrent._panimport.setLeft(mostCurrent._pandice.getLeft());
mostCurrent._panimport.setTop(mostCurrent._pandice.getTop());
mostCurrent._imgmenu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu.png").getObject()));
_applycolors();
mostCurrent._label2.setText("READY");
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// defaults for settings that are not set yet
if (mostCurrent._main._gint_maxn==0) { 
mostCurrent._main._gint_maxn = (int) (30);};
if (mostCurrent._main._gint_subn==0) { 
mostCurrent._main._gint_subn = (int) (1);};
if (mostCurrent._main._gint_maxd==0) { 
mostCurrent._main._gint_maxd = (int) (6);};
if (mostCurrent._main._gint_qtyd==0) { 
mostCurrent._main._gint_qtyd = (int) (1);};
_icon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if ((mostCurrent._main._gstr_mode).equals("COIN")) { 
_icon.setObject((android.graphics.drawable.BitmapDrawable)(_phone.GetResourceDrawable(android.R.drawable.ic_menu_help)));
mostCurrent._activity.AddMenuItem2("Help","mnuHelp",_icon.getBitmap());
}else {
_icon.setObject((android.graphics.drawable.BitmapDrawable)(_phone.GetResourceDrawable(android.R.drawable.ic_menu_sort_by_size)));
// The second argument is the event prefix, so this item raises mnumaximun_click and must keep
// matching _mnumaximun_click in lower case.
mostCurrent._activity.AddMenuItem2("Maximum number","mnuMaximun",_icon.getBitmap());
_icon.setObject((android.graphics.drawable.BitmapDrawable)(_phone.GetResourceDrawable(android.R.drawable.ic_menu_edit)));
mostCurrent._activity.AddMenuItem2("File","mnuFile",_icon.getBitmap());
_icon.setObject((android.graphics.drawable.BitmapDrawable)(_phone.GetResourceDrawable(android.R.drawable.ic_menu_help)));
mostCurrent._activity.AddMenuItem2("Help","mnuHelp",_icon.getBitmap());
};
_applymode();
_applybackground();
return "";
}
/**
 * Returning false lets HandleKeyDelayed finish the activity on Back and hand every other key to
 * the framework.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Refreshes the title and the colours, then starts the label fade for 1000 ms. It runs from alpha
 * 0.5 to 1 when main's _gbln_blink is False, and from 1 to 1, with no visible change, otherwise.
 * Each end of the fade restarts it through _a_animationend.
 */
public static String  _activity_resume() throws Exception{
if ((wheelpage._gstr_class).equals("") == false) { 
mostCurrent._activity.setTitle("DrDice: "+wheelpage._gstr_class);}
else {
mostCurrent._activity.setTitle("DrDice");};
_applycolors();
if (mostCurrent._main._gbln_blink==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._fadeanimation.InitializeAlpha(mostCurrent.activityBA,"a",(float) (0.5),(float) (1));
 }else {
mostCurrent._fadeanimation.InitializeAlpha(mostCurrent.activityBA,"a",(float) (1),(float) (1));
 };
mostCurrent._fadeanimation.setDuration((long) (1000));
mostCurrent._fadeanimation.setRepeatCount((int) (0));
mostCurrent._fadeanimation.Start((android.view.View)(mostCurrent._label2.getObject()));
return "";
}
public static String  _btncancel_click() throws Exception{
mostCurrent._panimport.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * List mode draws an index whose flag is 0; the other modes take any index from 1 to the list
 * size. An index of 0 means nothing is left to draw, and then nothing changes. Otherwise the flag
 * is set to 1, and label2 is blanked until _wc2_roll arrives with _bln_pick set. The wheel is then
 * given the chosen index.
 */
public static String  _btngo_click() throws Exception{
int _index = 0;
String _txt = "";
if ((mostCurrent._main._gstr_mode).equals("LIST")) { 
_index = _drawunusedindex();
 }else {
_index = _randomindex();
 };
if (_index!=0) { 
mostCurrent._itemflags.Set((int) (_index-1),(Object)(1));
_int_pickindex = _index;
_bln_pick = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._label2.setText("");
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if ((mostCurrent._main._gstr_mode).equals("LIST")) { 
// _stripbrackets runs first so that an entry that is already bracketed is not wrapped a second
// time.
_txt = _stripbrackets(BA.ObjectToString(mostCurrent._items.Get((int) (_index-1))));
_setitem(_int_max,(int) (1),_index,_txt);
 };
mostCurrent._wc2._setindex(_index);
 };
return "";
}
public static String  _btnimport_click() throws Exception{
_importtext();
return "";
}
public static String  _btnreset_click() throws Exception{
// Resets at the current size: in the non-coin modes the list entries keep their text without
// brackets and every flag returns to 0.
_resizewheel(_int_max,mostCurrent._main._gstr_mode);
return "";
}
/**
 * Chooses the size and the button text by mode: the list size comes from main's _gint_maxn, the
 * dice size from _gint_maxd, and the coin size is fixed at 4. It rebuilds through _resetwheel,
 * which also clears the class name, or through _fillcoins. An unknown mode matches no case and
 * leaves the old items in place.
 */
public static String  _applymode() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._main._gstr_mode,"LIST","DICE","COIN")) {
case 0: {
_int_max = mostCurrent._main._gint_maxn;
_resetwheel(_int_max);
mostCurrent._btngo.setText("Draw");
 break; }
case 1: {
_int_max = mostCurrent._main._gint_maxd;
_resetwheel(_int_max);
mostCurrent._btngo.setText("Throw");
 break; }
case 2: {
_int_max = (int) (4);
_fillcoins(_int_max);
mostCurrent._btngo.setText("Toss");
 break; }
}
;
_show_start();
return "";
}
/**
 * Lists the distinct class names in EVENTS and lets the user pick one. After a Yes, it deletes all
 * of that class's rows in one statement bound to the name. An index below 0 from the list dialog
 * does nothing.
 */
public static String  _deleteclass() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _cid = null;
int _i = 0;
int _rowcount = 0;
int _delc = 0;
String _classname = "";
String _sql = "";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cid = new anywheresoftware.b4a.objects.collections.List();
_cid.Initialize();
_rs.setObject((android.database.Cursor)(_database.ExecQuery("SELECT DISTINCT Class FROM EVENTS ORDER BY Class")));
// A cursor that is not initialized counts as zero rows, so the loop below, with a limit of -1,
// runs no times.
if (_rs.IsInitialized()) {
_rowcount = _rs.getRowCount();
_rs.setPosition((int) (0));
 }else {
_rowcount = 0;
 };
{
final int step5 = 1;
final int limit5 = (int) (_rowcount-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
_cid.Add((Object)(_rs.GetString("Class")));
 }
};
_rs.Close();
_delc = 0;
// A checked index of -1 leaves no item preselected in the list.
_delc = anywheresoftware.b4a.keywords.Common.InputList(_cid,"Delete a class",(int) (-1),mostCurrent.activityBA);
if (_delc>-1) { 
_classname = BA.ObjectToString(_cid.Get(_delc));
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Do really you want to delete the class "+_classname+"?","Delete","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sql = "DELETE FROM EVENTS WHERE Class=?";
_database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_classname}));
 };
 };
return "";
}
public static String  _confirmnew() throws Exception{
// Only a Yes rebuilds the wheel through _resetmode, which also forgets the current class name.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Do really you want to clear the current data?","New","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_resetmode();
 };
return "";
}
/**
 * Lets the user pick a saved class, then rebuilds _items from its rows in ItemID order. In list
 * mode it also rebuilds _itemflags from ItemFlag; the other modes get flags that are all 0. The
 * wheel size becomes the row count, the class name goes into the title, and the wheel is refilled
 * and scrolled.
 */
public static String  _openclass() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _cid = null;
int _i = 0;
int _rowcount = 0;
int _opnc = 0;
String _classname = "";
int _j = 0;
String _item = "";
int _flag = 0;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cid = new anywheresoftware.b4a.objects.collections.List();
_cid.Initialize();
_rs.setObject((android.database.Cursor)(_database.ExecQuery("SELECT DISTINCT Class FROM EVENTS ORDER BY Class")));
if (_rs.IsInitialized()) {
_rowcount = _rs.getRowCount();
_rs.setPosition((int) (0));
 }else {
_rowcount = 0;
 };
{
final int step5 = 1;
final int limit5 = (int) (_rowcount-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
_cid.Add((Object)(_rs.GetString("Class")));
 }
};
_rs.Close();
_opnc = 0;
_opnc = anywheresoftware.b4a.keywords.Common.InputList(_cid,"Open a class",(int) (-1),mostCurrent.activityBA);
if (_opnc>=0) { 
_classname = BA.ObjectToString(_cid.Get(_opnc));
_rs.setObject((android.database.Cursor)(_database.ExecQuery2("SELECT * FROM EVENTS WHERE Class =? ORDER BY ItemID",new String[]{_classname})));
if (_rs.IsInitialized()) {
_rowcount = _rs.getRowCount();
_rs.setPosition((int) (0));
 };
mostCurrent._items.Initialize();
mostCurrent._itemflags.Initialize();
{
final int step12 = 1;
final int limit12 = (int) (_rowcount-1);
_j = (int) (0) ;
for (;_j <= limit12 ;_j = _j + step12 ) {
_rs.setPosition(_j);
_item = ""+_rs.GetString("ItemDesc");
mostCurrent._items.Add((Object)(_item));
if ((mostCurrent._main._gstr_mode).equals("LIST")) { 
// ItemFlag is read as text and parsed through a double, so both "1" and "1.0" give 1.
_flag = (int) (Double.parseDouble(_rs.GetString("ItemFlag")));
mostCurrent._itemflags.Add((Object)(_flag));
 }else {
mostCurrent._itemflags.Add((Object)(0));
 };
 }
};
_rs.Close();
_gstr_class = _classname;
_int_max = _rowcount;
mostCurrent._activity.setTitle("DrDice: "+_gstr_class);
mostCurrent._label2.setText("READY");
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._wc2._clearitems();
mostCurrent._wc2._updatelist(mostCurrent._items);
_show_start();
 };
return "";
}
/**
 * Works like _applymode, but rebuilds through _resetnumbers or _resetcoins, which also clear the
 * class name and reload the wheel list.
 */
public static String  _resetmode() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._main._gstr_mode,"LIST","DICE","COIN")) {
case 0: {
_int_max = mostCurrent._main._gint_maxn;
_resetnumbers(_int_max);
mostCurrent._btngo.setText("Draw");
 break; }
case 1: {
_int_max = mostCurrent._main._gint_maxd;
_resetnumbers(_int_max);
mostCurrent._btngo.setText("Throw");
 break; }
case 2: {
_int_max = (int) (4);
_resetcoins(_int_max);
mostCurrent._btngo.setText("Toss");
 break; }
}
;
return "";
}
/**
 * Asks for a class name, prefilled with the current one. With a non-empty name, Save on an
 * existing class asks before overwriting it, and Save on a new name goes straight on. The class's
 * old rows are deleted, and one row per item is inserted with ItemID 1 to n, the text, the flag,
 * the mode, Qty 1 and the current time. Cancel leaves _overwrite holding the cancel code, so
 * nothing is deleted or written.
 */
public static String  _saveclass() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputclass = null;
int _result = 0;
String _inp = "";
int _overwrite = 0;
String _sql = "";
int _i = 0;
String _now = "";
String _flag = "";
String _desc = "";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_inputclass = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_inputclass.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
_inputclass.setInput(_gstr_class);
_inputclass.setHint("Class name");
_inputclass.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_result = _inputclass.Show("Input the class name","Save Dialog","Save","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_inp = _inputclass.getInput();
if ((_inp).equals("") == false) { 
_overwrite = _result;
_rs.setObject((android.database.Cursor)(_database.ExecQuery2("SELECT * FROM EVENTS WHERE Class=?",new String[]{_inp})));
// ask before replacing a class that already exists
if (_rs.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _rs.getRowCount()>0) { 
_overwrite = anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want to overwrite the existing class?","Overwrite","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
_rs.Close();
if (_overwrite==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sql = "DELETE FROM EVENTS WHERE Class=?";
_database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_inp}));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_i = (int) (1);
_now = "";
{
final int step20 = 1;
final int limit20 = mostCurrent._items.getSize();
_i = (int) (1) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
// Event_date receives the current time as a millisecond count converted to text.
_now = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_flag = BA.ObjectToString(mostCurrent._itemflags.Get((int) (_i-1)));
_desc = BA.ObjectToString(mostCurrent._items.Get((int) (_i-1)));
// ItemID and the flag, both numbers here, are joined into the SQL text; the class name, the item
// text, the mode and the time are bound as parameters.
_sql = "INSERT INTO EVENTS(Class,ItemID,ItemDesc,ItemFlag,Mode,Qty,Event_date) VALUES(?,"+BA.NumberToString(_i)+",?,"+_flag+",?,1,?)";
_database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_inp,_desc,mostCurrent._main._gstr_mode,_now}));
 }
};
_gstr_class = _inp;
mostCurrent._activity.setTitle("DrDice: "+_gstr_class);
 };
 };
 };
return "";
}
/**
 * Adds one Heads/Tails pair per step of 2, so a max of 4 gives 4 entries and an odd max rounds up:
 * a max of 5 gives 6. The list is then handed to the wheel with an interval of 500.
 */
public static String  _fillcoins(int _max) throws Exception{
int _i = 0;
_i = 0;
mostCurrent._items.Initialize();
mostCurrent._itemflags.Initialize();
{
final int step3 = (int) (2);
final int limit3 = _max;
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._items.Add((Object)("Heads"));
mostCurrent._items.Add((Object)("Tails"));
mostCurrent._itemflags.Add((Object)(0));
mostCurrent._itemflags.Add((Object)(0));
 }
};
mostCurrent._wc2._setitems((java.util.List)(mostCurrent._items.getObject()));
mostCurrent._wc2._setinterval((int) (500));
return "";
}
/**
 * Fills the numbers 1 to max with zero flags, hands the list to the wheel with an interval of 500,
 * and clears the class name and the title.
 */
public static String  _resetwheel(int _max) throws Exception{
int _i = 0;
_i = 0;
mostCurrent._items.Initialize();
mostCurrent._itemflags.Initialize();
{
final int step3 = 1;
final int limit3 = _max;
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._items.Add((Object)(_i));
mostCurrent._itemflags.Add((Object)(0));
 }
};
mostCurrent._wc2._setitems((java.util.List)(mostCurrent._items.getObject()));
mostCurrent._wc2._setinterval((int) (500));
_gstr_class = "";
mostCurrent._activity.setTitle("DrDice");
return "";
}
/**
 * Opens an editor that holds the wheel's selected entry without brackets. On Save it writes the
 * new text at the index and keeps the stored flag, so a disabled entry stays bracketed.
 */
public static String  _edititem(int _index) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdialog = null;
int _result = 0;
String _inp = "";
int _flag = 0;
_inputdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_inputdialog.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
_inputdialog.setHint("Edit");
_inputdialog.setInput(_stripbrackets(mostCurrent._wc2._getselecteditem()));
_inputdialog.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_result = _inputdialog.Show(_inputdialog.getHint(),"Edit Dialog","Save","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_inp = _inputdialog.getInput();
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_flag = (int) (BA.ObjectToNumber(mostCurrent._itemflags.Get((int) (_index-1))));
_setitem(_int_max,_flag,_index,_inp);
 };
return "";
}
/**
 * Returns the text that begins one character after the first occurrence of element and runs up to
 * the next '>'; an empty value gives "0". For example, with xmls "<n=5>" and element "n", start is
 * 1+1+1=3, the next '>' is at 4, and the result is "5".
 */
public static String  _extractvalue(String _xmls,String _element) throws Exception{
int _start = 0;
int _last = 0;
String _val = "";
_start = (int) (_xmls.indexOf(_element)+_element.length()+1);
_last = (int) (_xmls.indexOf(">",_start));
_val = _xmls.substring(_start,_last);
if ((_val).equals("")) { 
_val = "0";};
if (true) return _val;
return "";
}
/**
 * Any entry that contains '[' loses its first and its last character, so "[7]" becomes "7"; every
 * other entry passes through unchanged.
 */
public static String  _stripbrackets(String _item) throws Exception{
// disabled items are shown between brackets
if (_item.contains("[")) { 
_item = _item.substring((int) (1),(int) (_item.length()-1));
 };
if (true) return _item;
return "";
}
/**
 * Positions 0 to 4 map to New, Open, Save, Delete and Import; a cancelled list returns a negative
 * value, matches no case and does nothing.
 */
public static String  _showfilemenu() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _choice = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)("New"));
_l.Add((Object)("Open"));
_l.Add((Object)("Save"));
_l.Add((Object)("Delete"));
_l.Add((Object)("Import"));
_choice = anywheresoftware.b4a.keywords.Common.InputList(_l,"Select a file action",(int) (0),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_choice,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_mnunew_click();
 break; }
case 1: {
_mnuopen_click();
 break; }
case 2: {
_mnusave_click();
 break; }
case 3: {
_mnudelete_click();
 break; }
case 4: {
_mnuimport_click();
 break; }
}
;
return "";
}
/**
 * Creates fresh wrappers and lists for this instance before activity_create runs, and the layout
 * load then binds the named views to them. _int_max starts at 30 until _applymode sets it.
 */
public static String  _globals() throws Exception{
mostCurrent._wc2 = new wheel();
mostCurrent._resulttext = "";
mostCurrent._items = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._itemflags = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pandice = new anywheresoftware.b4a.objects.PanelWrapper();
_bln_pick = false;
_int_pickindex = 0;
_int_wheelindex = 0;
mostCurrent._fadeanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_int_max = (int) (30);
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btngo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnreset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
_gstr_class = "";
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._panimport = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnimport = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtimport = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Fills both lists by mode in the same way as _fillwheel, shows READY and clears the wheel view,
 * then runs _resetwheel with _int_max and scrolls the wheel.
 */
public static String  _initwheel(int _max,String _mode) throws Exception{
int _i = 0;
_i = 0;
mostCurrent._items.Initialize();
mostCurrent._itemflags.Initialize();
if ((_mode).equals("COIN")) { 
{
final int step4 = (int) (2);
final int limit4 = _max;
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._items.Add((Object)("Heads"));
mostCurrent._items.Add((Object)("Tails"));
mostCurrent._itemflags.Add((Object)(0));
mostCurrent._itemflags.Add((Object)(0));
 }
};
 }else {
{
final int step9 = 1;
final int limit9 = _max;
_i = (int) (1) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
mostCurrent._items.Add((Object)(_i));
mostCurrent._itemflags.Add((Object)(0));
 }
};
 };
mostCurrent._label2.setText("READY");
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._wc2._clearview();
_resetwheel(_int_max);
_show_start();
return "";
}
/**
 * Coin mode opens the options menu; the other modes open the row actions for the entry the wheel
 * has selected.
 */
public static String  _imgmenu_click() throws Exception{
if ((mostCurrent._main._gstr_mode).equals("COIN")) { 
mostCurrent._activity.OpenMenu();
 }else {
_showrowmenu();
 };
return "";
}
/**
 * Counts the lines in the import box and accepts 4 to 500 of them. It sets the wheel size to that
 * count, rebuilds the wheel through _fillwheel and writes each line as an entry with flag 0.
 * "a\nb\nc\nd" has 4 rows and is accepted. A trailing line break adds no empty row, because the
 * text end only closes a row while characters remain past the pointer.
 */
public static String  _importtext() throws Exception{
String _text = "";
boolean _termine = false;
int _i = 0;
int _pointer = 0;
int _irow = 0;
int _j = 0;
String _subtext = "";
_text = mostCurrent._txtimport.getText();
if ((_text).equals("") == false) { 
_termine = anywheresoftware.b4a.keywords.Common.False;
_i = (int) (0);
_pointer = (int) (0);
_irow = (int) (0);
// count the rows, a last row without line break included
while (_termine==anywheresoftware.b4a.keywords.Common.False) {
_i = (int) (_text.indexOf("\n",_pointer));
// When no line break is left but characters remain, the text end closes the last row, so "a\nb"
// counts 2.
if (_i==-1 && _text.length()>_pointer) { 
_i = _text.length();};
if (_i>-1) { 
_pointer = (int) (_i+1);
_irow = (int) (_irow+1);
 }else {
_termine = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
if (_irow>3 && _irow<501) { 
_int_max = _irow;
_fillwheel(_int_max,mostCurrent._main._gstr_mode);
_j = (int) (0);
_i = (int) (0);
{
final int step16 = 1;
final int limit16 = _int_max;
_irow = (int) (1) ;
for (;_irow <= limit16 ;_irow = _irow + step16 ) {
_i = (int) (_text.indexOf("\n",_j));
if (_i==-1 && _text.length()>_j) { 
_i = _text.length();};
if (_i>-1) { 
// Each row is the text between the previous line break and the next one, without the break itself;
// a "\r" just before the break stays in the entry.
_subtext = _text.substring(_j,_i);
_setitem(_int_max,(int) (0),_irow,_subtext);
_j = (int) (_i+1);
 };
 }
};
mostCurrent._panimport.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Import succesfull!",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("List out of limits (from 4 to 500 rows)!",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Nothing to import!",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Counts only the lines that end with a line break and needs more than 3 of them, with no upper
 * limit; text after the last break is neither counted nor imported. "a\nb\nc\nd" counts 3 and is
 * refused, while "a\nb\nc\nd\n" counts 4.
 */
public static String  _importdialog() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdialog = null;
int _result = 0;
String _inp = "";
boolean _termine = false;
int _i = 0;
int _pointer = 0;
int _irow = 0;
int _j = 0;
String _subtext = "";
_inputdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_inputdialog.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
_inputdialog.setInput("");
_inputdialog.setHint("Paste a list of students");
_result = _inputdialog.Show(_inputdialog.getHint(),"Import","Import","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_inp = _inputdialog.getInput();
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && (_inp).equals("") == false) { 
_termine = anywheresoftware.b4a.keywords.Common.False;
_i = (int) (0);
_pointer = (int) (0);
_irow = (int) (0);
while (_termine==anywheresoftware.b4a.keywords.Common.False) {
_i = (int) (_inp.indexOf("\n",_pointer));
if (_i>-1) { 
_pointer = (int) (_i+1);
_irow = (int) (_irow+1);
 }else {
_termine = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
if (_irow>3) { 
_int_max = _irow;
_fillwheel(_int_max,mostCurrent._main._gstr_mode);
_j = (int) (0);
_i = (int) (0);
{
final int step16 = 1;
final int limit16 = _int_max;
_irow = (int) (1) ;
for (;_irow <= limit16 ;_irow = _irow + step16 ) {
_i = (int) (_inp.indexOf("\n",_j));
if (_i>-1) { 
_subtext = _inp.substring(_j,_i);
_setitem(_int_max,(int) (0),_irow,_subtext);
_j = (int) (_i+1);
 };
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("List not valid (less than 4 rows)!",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Fills 12 student placeholder names followed by the numbers 13 to 60, 60 entries in all; array
 * slot 0 is skipped because the loop starts at 1. The flags are not touched.
 */
public static String  _init_wheels() throws Exception{
int _i = 0;
String[] _students = null;
_students = new String[]{"","Student 1","Student 2","Student 3","Student 4","Student 5","Student 6","Student 7","Student 8","Student 9","Student 10","Student 11","Student 12"};
mostCurrent._items.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (12);
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._items.Add((Object)(_students[_i]));
 }
};
{
final int step7 = 1;
final int limit7 = (int) (60);
_i = (int) (13) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
mostCurrent._items.Add((Object)(_i));
 }
};
mostCurrent._wc2._setitems((java.util.List)(mostCurrent._items.getObject()));
mostCurrent._wc2._setinterval((int) (500));
return "";
}
/**
 * Offers the values 4 to 500 with the current size preselected, since list position p stands for
 * p+4: with _int_max at 30, position 26 is checked, and picking position 0 gives 4. It needs a
 * roll result first. Cancel leaves the size alone, and _resizewheel keeps the existing text.
 */
public static String  _choosemaximum() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
int _choice = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
if ((_resulttext).equals("") == false) { 
_l.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (500);
_i = (int) (4) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_l.Add((Object)(_i));
 }
};
_choice = anywheresoftware.b4a.keywords.Common.InputList(_l,"Select a maximum",(int) (_int_max-4),mostCurrent.activityBA);
if (_choice<0) { 
if (true) return "";
 };
_choice = (int) (_choice+4);
_int_max = _choice;
_resizewheel(_int_max,mostCurrent._main._gstr_mode);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No data!",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _inputmaximum() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdialog = null;
int _result = 0;
String _inp = "";
_inputdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_inputdialog.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
_inputdialog.setInput(BA.NumberToString(_int_max));
_inputdialog.setHint("Maximum random value (4/500)");
_result = _inputdialog.Show(_inputdialog.getHint(),"Maximum","Set","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_inp = _inputdialog.getInput();
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && (_inp).equals("") == false) { 
// Accepts a typed value above 3 and below 501, the same range as the import; a decimal is
// truncated, so 12.7 gives 12.
if (Double.parseDouble(_inp)<501 && Double.parseDouble(_inp)>3) { 
_int_max = (int) (Double.parseDouble(_inp));
_fillwheel(_int_max,mostCurrent._main._gstr_mode);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Maximum out of limits!",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _mnudelete_click() throws Exception{
_deleteclass();
return "";
}
public static String  _mnufile_click() throws Exception{
_showfilemenu();
return "";
}
public static String  _mnuhelp_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// The help file is opened as drhelp.pdf in the app's default external folder, through a file URI
// and a chooser of PDF viewers.
_intent.Initialize("android.intent.action.VIEW","file://"+anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/drhelp.pdf");
_intent.SetType("application/pdf");
_intent.WrapAsIntentChooser("Select a PDF Viewer");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
return "";
}
public static String  _mnuimport_click() throws Exception{
// Shows the import panel; btnimport reads its text box and btncancel hides it again.
mostCurrent._panimport.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _mnumaximun_click() throws Exception{
_choosemaximum();
return "";
}
public static String  _mnunew_click() throws Exception{
_confirmnew();
return "";
}
public static String  _mnuopen_click() throws Exception{
_openclass();
return "";
}
public static String  _mnusave_click() throws Exception{
_saveclass();
return "";
}
/**
 * Uses main's paper name, or felt2 when that name is empty, loads the matching .jpg from the
 * assets as the background, and then opens the database.
 */
public static String  _applybackground() throws Exception{
if ((mostCurrent._main._gstr_paper).equals("")) { 
_mstr_paper = "felt2";
 }else {
_mstr_paper = mostCurrent._main._gstr_paper;
 };
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_mstr_paper+".jpg").getObject()));
// The create flag is false, so drdicedb.jet must already exist in the default external folder.
// This runs on every activity creation, so the handle of an earlier one is closed first.
if (_database.IsInitialized()) { 
_database.Close();
 };
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"drdicedb.jet",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Needs a roll result first. In list mode, Enable and Disable set the selected entry's flag to 0
 * or 1 and rewrite its text plain or bracketed, so a disabled entry is skipped by
 * _drawunusedindex. Edit opens _edititem. The other modes only offer Edit. The index comes from
 * the wheel and is used 1-based.
 */
public static String  _showrowmenu() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
String _item = "";
int _index = 0;
int _choice = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
if ((_resulttext).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No data!",anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((mostCurrent._main._gstr_mode).equals("LIST")) { 
_l.Initialize();
_l.Add((Object)("Enable"));
_l.Add((Object)("Disable"));
_l.Add((Object)("Edit"));
_choice = anywheresoftware.b4a.keywords.Common.InputList(_l,"Select a row action",(int) (0),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_choice,(int) (0),(int) (1),(int) (2))) {
case 0: {
_index = mostCurrent._wc2._getindex();
mostCurrent._itemflags.Set((int) (_index-1),(Object)(0));
_item = _stripbrackets(mostCurrent._wc2._getselecteditem());
_setitem(_int_max,(int) (0),_index,_item);
 break; }
case 1: {
_index = mostCurrent._wc2._getindex();
mostCurrent._itemflags.Set((int) (_index-1),(Object)(1));
_item = _stripbrackets(mostCurrent._wc2._getselecteditem());
_setitem(_int_max,(int) (1),_index,_item);
 break; }
case 2: {
_index = mostCurrent._wc2._getindex();
_edititem(_index);
 break; }
}
;
 }else {
_l.Initialize();
_l.Add((Object)("Edit"));
_choice = anywheresoftware.b4a.keywords.Common.InputList(_l,"Select a row action",(int) (0),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_choice,(int) (0))) {
case 0: {
_index = mostCurrent._wc2._getindex();
_edititem(_index);
 break; }
}
;
 };
 };
return "";
}
public static String  _panimport_click() throws Exception{
return "";
}
/**
 * Maps main's button colour name to an ARGB value with alpha 150 and stores it back in main:
 * green, black, or red, which both "red" and an empty name give. An unknown name keeps the
 * previous value. The frame colour uses alpha 70 and is black for an empty name or "black", and
 * green or red otherwise. The values go to four buttons and to the dice panel.
 */
public static String  _applycolors() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._main._gstr_btncolor,"green","black","","red")) {
case 0: {
mostCurrent._main._int_btncolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (160),(int) (116));
 break; }
case 1: {
mostCurrent._main._int_btncolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0));
 break; }
case 2: 
case 3: {
mostCurrent._main._int_btncolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (200),(int) (0),(int) (0));
 break; }
}
;
mostCurrent._btnreset.setColor(mostCurrent._main._int_btncolor);
mostCurrent._btngo.setColor(mostCurrent._main._int_btncolor);
mostCurrent._btncancel.setColor(mostCurrent._main._int_btncolor);
mostCurrent._btnimport.setColor(mostCurrent._main._int_btncolor);
switch (BA.switchObjectToInt(mostCurrent._main._gstr_frmcolor,"","black","green","red")) {
case 0: 
case 1: {
mostCurrent._main._int_frmcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (70),(int) (0),(int) (0),(int) (0));
 break; }
case 2: {
mostCurrent._main._int_frmcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (70),(int) (0),(int) (200),(int) (116));
 break; }
case 3: {
mostCurrent._main._int_frmcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (70),(int) (200),(int) (0),(int) (0));
 break; }
}
;
mostCurrent._pandice.setColor(mostCurrent._main._int_frmcolor);
return "";
}
/**
 * Creates the shared SQL and Phone objects once per process; _gint_w holds 480 until create
 * computes the real width.
 */
public static String  _process_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
_phone = new anywheresoftware.b4a.phone.Phone();
_mstr_paper = "";
_gint_w = (int) (0);
_gint_w = (int) (480);
return "";
}
/**
 * Rebuilds both lists for the mode and max, with coin mode as Heads/Tails pairs and the other
 * modes as 1 to max. It then replaces the wheel list, shows READY and scrolls. Unlike _resetwheel
 * it keeps the current class name.
 */
public static String  _fillwheel(int _max,String _mode) throws Exception{
int _i = 0;
_i = 0;
mostCurrent._items.Initialize();
mostCurrent._itemflags.Initialize();
if ((_mode).equals("COIN")) { 
{
final int step4 = (int) (2);
final int limit4 = _max;
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._items.Add((Object)("Heads"));
mostCurrent._items.Add((Object)("Tails"));
mostCurrent._itemflags.Add((Object)(0));
mostCurrent._itemflags.Add((Object)(0));
 }
};
 }else {
{
final int step9 = 1;
final int limit9 = _max;
_i = (int) (1) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
mostCurrent._items.Add((Object)(_i));
mostCurrent._itemflags.Add((Object)(0));
 }
};
 };
mostCurrent._label2.setText("READY");
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._wc2._clearitems();
mostCurrent._wc2._updatelist(mostCurrent._items);
_show_start();
return "";
}
/**
 * Coin mode refills the pairs. The other modes remove entries from the end when shrinking, or
 * append numbers from count+1 to max when growing, then strip the brackets and set every flag to
 * 0. For example, 5 entries resized to 3 keep entries 1 to 3, and resized to 7 gain 6 and 7.
 */
public static String  _resizewheel(int _max,String _mode) throws Exception{
int _i = 0;
int _count = 0;
String _item = "";
_i = 0;
if ((_mode).equals("COIN")) { 
mostCurrent._items.Initialize();
mostCurrent._itemflags.Initialize();
{
final int step4 = (int) (2);
final int limit4 = _max;
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._items.Add((Object)("Heads"));
mostCurrent._items.Add((Object)("Tails"));
mostCurrent._itemflags.Add((Object)(0));
mostCurrent._itemflags.Add((Object)(0));
 }
};
 }else {
// keep the current items, trimmed or extended to the new size
_count = mostCurrent._items.getSize();
mostCurrent._itemflags.Initialize();
if (_count>_max) { 
{
final int step10 = -1;
// Removes entries from the highest index down, so the positions still to be removed do not shift.
final int limit10 = (int) (_max+1);
_i = _count ;
for (;_i >= limit10 ;_i = _i + step10 ) {
mostCurrent._items.RemoveAt((int) (_i-1));
 }
};
 };
if (_max>_count) { 
{
final int step17 = 1;
final int limit17 = _max;
_i = (int) (_count+1) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
mostCurrent._items.Add((Object)(_i));
 }
};
 };
{
final int step23 = 1;
final int limit23 = _max;
_i = (int) (1) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_item = _stripbrackets(BA.ObjectToString(mostCurrent._items.Get((int) (_i-1))));
mostCurrent._items.Set((int) (_i-1),(Object)(_item));
mostCurrent._itemflags.Add((Object)(0));
 }
};
 };
mostCurrent._label2.setText("READY");
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._wc2._clearitems();
mostCurrent._wc2._updatelist(mostCurrent._items);
_show_start();
return "";
}
/**
 * Rebuilds the Heads/Tails pairs, clears the class name and the title, and reloads and scrolls the
 * wheel.
 */
public static String  _resetcoins(int _max) throws Exception{
int _i = 0;
_i = 0;
mostCurrent._items.Initialize();
mostCurrent._itemflags.Initialize();
{
final int step3 = (int) (2);
final int limit3 = _max;
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._items.Add((Object)("Heads"));
mostCurrent._items.Add((Object)("Tails"));
mostCurrent._itemflags.Add((Object)(0));
mostCurrent._itemflags.Add((Object)(0));
 }
};
_gstr_class = "";
mostCurrent._activity.setTitle("DrDice");
mostCurrent._wc2._clearitems();
mostCurrent._wc2._updatelist(mostCurrent._items);
_show_start();
return "";
}
/**
 * Rebuilds the numbers 1 to max with zero flags, clears the class name and the title, and reloads
 * and scrolls the wheel.
 */
public static String  _resetnumbers(int _max) throws Exception{
int _i = 0;
_i = 0;
mostCurrent._items.Initialize();
mostCurrent._itemflags.Initialize();
{
final int step3 = 1;
final int limit3 = _max;
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._items.Add((Object)(_i));
mostCurrent._itemflags.Add((Object)(0));
 }
};
_gstr_class = "";
mostCurrent._activity.setTitle("DrDice");
mostCurrent._wc2._clearitems();
mostCurrent._wc2._updatelist(mostCurrent._items);
_show_start();
return "";
}
/**
 * Sums the flags. When the sum equals the list size every entry is used, so a toast appears and 0
 * is returned, which _btngo_click treats as no pick. Otherwise it keeps drawing random indexes
 * from 1 to the size until one has a flag of 0. With 10 entries and 9 of them flagged, each try
 * hits the free entry with a chance of 1 in 10.
 */
public static int  _drawunusedindex() throws Exception{
boolean _found = false;
int _i = 0;
int _counter = 0;
int _index = 0;
_found = anywheresoftware.b4a.keywords.Common.False;
_i = (int) (0);
_counter = (int) (0);
_index = (int) (0);
{
final int step3 = 1;
final int limit3 = mostCurrent._itemflags.getSize();
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_counter = (int) (_counter+BA.ObjectToNumber(mostCurrent._itemflags.Get((int) (_i-1))));
 }
};
if (mostCurrent._itemflags.getSize()==_counter) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("All numbers drawn! Reset to restart",anywheresoftware.b4a.keywords.Common.False);
 }else {
// pick random indexes until one that was not drawn yet
while (_found==anywheresoftware.b4a.keywords.Common.False) {
_index = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (mostCurrent._items.getSize()+1));
if ((mostCurrent._itemflags.Get((int) (_index-1))).equals((Object)(0))) { 
_found = anywheresoftware.b4a.keywords.Common.True;};
 }
;
 };
if (true) return _index;
return 0;
}
/**
 * Rnd excludes its upper bound, so a list of 6 entries gives an index from 1 to 6.
 */
public static int  _randomindex() throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (mostCurrent._items.getSize()+1));
return 0;
}
/**
 * Acts only after a pick: it puts _resulttext on label2 in white and clears _bln_pick, so later
 * roll reports leave the label unchanged.
 */
public static String  _show_result() throws Exception{
if (_bln_pick==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label2.setText(_resulttext);
_bln_pick = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Lets pending UI messages run before the wheel is asked for a full scroll.
 */
public static String  _show_start() throws Exception{
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._wc2._fullscroll(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Writes the entry at the 1-based index, in brackets when the flag is 1, then reloads the wheel
 * list; _itemflags is left for the callers to set.
 */
public static String  _setitem(int _max,int _flag,int _index,String _item) throws Exception{
if (_flag==1) { 
mostCurrent._items.Set((int) (_index-1),(Object)("["+_item+"]"));
 }else {
mostCurrent._items.Set((int) (_index-1),(Object)(_item));
 };
mostCurrent._wc2._clearitems();
mostCurrent._wc2._updatelist(mostCurrent._items);
return "";
}
/**
 * Draws 10000 random indexes across the list and shows each index's count, joined with "; ". With
 * 6 entries each count lands near 1667. Slot 0 of the array is never hit.
 */
public static String  _testdistribution() throws Exception{
int[] _test = null;
int _i = 0;
int _j = 0;
String _res = "";
_test = new int[(int) (mostCurrent._items.getSize()+1)];
;
_i = 0;
_j = 0;
_res = "";
{
final int step5 = 1;
final int limit5 = (int) (10000);
_j = (int) (1) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (mostCurrent._items.getSize()+1));
_test[_i] = (int) (_test[_i]+1);
 }
};
{
final int step8 = 1;
final int limit8 = mostCurrent._items.getSize();
_i = (int) (1) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_res = _res+BA.NumberToString(_test[_i])+"; ";
 }
};
anywheresoftware.b4a.keywords.Common.Msgbox(_res,"Test",mostCurrent.activityBA);
return "";
}
/**
 * Busy-waits while pumping messages until the current time passes now plus seconds*100 ms, so an
 * argument of 10 waits for one second.
 */
public static String  _delay(int _seconds) throws Exception{
long _prior = 0L;
_prior = 0L;
_prior = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(_seconds*100));
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_prior) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
/**
 * Stores the wheel's result text, which also unlocks the row menu and the maximum menu, and shows
 * it if a pick is pending.
 */
public static String  _wc2_roll(String _results) throws Exception{
_resulttext = _results;
_show_result();
return "";
}
}
