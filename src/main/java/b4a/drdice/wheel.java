/*
 * Implements a scrolling wheel picker that lays out a string array as fixed-height labels on a
 * ScrollView panel inside a container, with one empty row above and below the items. _initialize
 * must run first because later setup uses its BA. _configure sets default style and calls
 * _setitems, which fills _items and builds the views through _init_view; _designercreateview
 * instead reads the style from a designer label. Scroll events snap _position to a multiple of
 * _itemheight and enable _scrolltimer. The timer tick applies that position and passes the
 * selected item to the callback's "<event>_Roll" sub, while circular mode pads _items with wrapped
 * copies and jumps between the ends.
 */
package b4a.drdice;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class wheel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; the first instance to initialize loads it, and later
     * ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then resets all fields through _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.drdice.wheel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.drdice.wheel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * Returns the container panel wrapped as a generic view, so a page can add or position the
     * wheel.
     */
    public anywheresoftware.b4a.objects.ConcreteViewWrapper _getview() throws Exception {
		return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
			new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)_container.getObject());
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public int _itemheight = 0;
/**
 * Scroll offset in pixels of the selected row; _position / _itemheight is the index into _items.
 */
public int _position = 0;
/**
 * Total panel height: (_items.length + 2) * _itemheight, covering the two empty rows.
 */
public int _contentheight = 0;
public int _textsize = 0;
public int _gravity = 0;
public int _interval = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _container = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _coverimage = null;
public Object _callback = null;
public anywheresoftware.b4a.objects.LabelWrapper _itemlabel = null;
public long _textcolor = 0L;
public long _backcolor = 0L;
/**
 * Rows in display order, including the wrapped copies in circular mode.
 */
public String[] _items = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.Timer _scrolltimer = null;
public boolean _circular = false;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
/**
 * True only after _designercreateview; _init_view uses it to place the cover image.
 */
public boolean _des_flag = false;
public b4a.drdice.main _main = null;
public b4a.drdice.wheelpage _page = null;
public String  _class_globals() throws Exception{
_itemheight = 0;
_position = 0;
_contentheight = 0;
_textsize = 0;
_gravity = 0;
_interval = 0;
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_container = new anywheresoftware.b4a.objects.PanelWrapper();
_coverimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_callback = new Object();
_itemlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_textcolor = 0L;
_backcolor = 0L;
// Two empty placeholder items until _setitems replaces them.
_items = new String[(int) (2)];
java.util.Arrays.fill(_items,"");
_eventname = "";
_scrolltimer = new anywheresoftware.b4a.objects.Timer();
_circular = anywheresoftware.b4a.keywords.Common.False;
_typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_des_flag = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Sets defaults (size 24, black on white, centred, 1000 ms timer), then loads the items and builds
 * the view.
 */
public String  _configure(int _item_height,boolean _repeate,Object _list) throws Exception{
_itemheight = _item_height;
_circular = _repeate;
_textsize = (int) (24);
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_backcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_gravity = anywheresoftware.b4a.keywords.Common.Gravity.CENTER;
_typeface.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
_interval = (int) (1000);
// Needs the BA from _initialize, so _initialize has to be called before this.
_container.Initialize(ba,"");
_des_flag = anywheresoftware.b4a.keywords.Common.False;
_setitems(_list);
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
_container = _base;
// the label text, when set, holds the item height; otherwise derive it from the label height
if ((_lbl.getText()).equals("") == false) { 
_itemheight = (int) (Double.parseDouble(_lbl.getText()));
 }else {
// Example: a label 160 px high gives an item height of (int)(160 / 3.2) = 50.
_itemheight = (int) (_lbl.getHeight()/(double)3.2);
 };
// The label's visibility flag chooses circular mode.
_circular = _lbl.getVisible();
_textsize = (int) (_lbl.getTextSize());
_textcolor = _lbl.getTextColor();
// read the label's background colour from a pixel of its drawing
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize(_lbl.getObject());
// The label is drawn onto a canvas, and the pixel at (1,1) is taken as the background colour.
_backcolor = _cvs.getBitmap().GetPixel((int) (1),(int) (1));
_gravity = _lbl.getGravity();
_typeface.setObject((android.graphics.Typeface)(_lbl.getTypeface()));
_interval = (int) (1000);
_des_flag = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Enables the timer without changing _position; the tick then scrolls to whatever _position holds
 * by then.
 */
public String  _fullscroll(boolean _up) throws Exception{
_scrollview.FullScroll(_up);
_scrolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _init_view() throws Exception{
int _number = 0;
_number = 0;
_number = _items.length;
// one empty row above and below the items
_contentheight = (int) ((_number+2)*_itemheight);
// The "sv" event prefix routes scroll events to _sv_scrollchanged.
_scrollview.Initialize2(ba,_contentheight,"sv");
// A width and height of -1 make the ScrollView fill the container.
_container.AddView((android.view.View)(_scrollview.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_scrollview.getPanel().Initialize(ba,"");
_scrollview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_scrollview.getPanel().setColor((int) (_backcolor));
_layoutitems(_number);
_coverimage.Initialize(ba,"");
// Overlays the wheel with cover.png from the assets; _setcoverimage can replace it later.
_coverimage.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cover.png").getObject()));
_coverimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// In designer mode the cover is raised by 2 or 4 dip, depending on _page._gint_w, and made 3 dip
// taller than the container.
if (_des_flag==anywheresoftware.b4a.keywords.Common.True) { 
if (_page._gint_w<599) { 
_container.AddView((android.view.View)(_coverimage.getObject()),(int) (0),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (-1),(int) (_container.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
 }else {
_container.AddView((android.view.View)(_coverimage.getObject()),(int) (0),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (-1),(int) (_container.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
 };
 }else {
_container.AddView((android.view.View)(_coverimage.getObject()),(int) (0),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (-1),(int) (-1));
 };
// The "tmr" prefix routes ticks to _tmr_tick; the timer stays off until a scroll or an index
// change.
_scrolltimer.Initialize(ba,"tmr",_interval);
_scrolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
_callback = _vcallback;
_eventname = _veventname;
return "";
}
/**
 * Row cnt goes at y = (cnt + 1) * _itemheight, below the empty top row. Example with height 50:
 * item 0 at 50, item 2 at 150. At scroll offset cnt * 50 that item sits one row below the top.
 */
public String  _layoutitems(int _number) throws Exception{
int _cnt = 0;
{
final int step3 = 1;
final int limit3 = (int) (_number-1);
for (_cnt = (int) (0) ; (step3 > 0 && _cnt <= limit3) || (step3 < 0 && _cnt >= limit3); _cnt = ((int)(0 + _cnt + step3))) {
// Re-initializing the shared wrapper creates a new label on each pass; earlier labels stay in the
// panel until _clearitems removes them.
_itemlabel.Initialize(ba,"");
_itemlabel.setText(_items[_cnt]);
_itemlabel.setTextColor((int) (_textcolor));
_itemlabel.setColor((int) (_backcolor));
_itemlabel.setTextSize((float) (_textsize));
_itemlabel.setGravity(_gravity);
_itemlabel.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_scrollview.getPanel().AddView((android.view.View)(_itemlabel.getObject()),(int) (0),(int) ((_cnt+1)*_itemheight),(int) (_scrollview.getPanel().getWidth()),_itemheight);
 }
};
return "";
}
public String  _getselecteditem() throws Exception{
// Example: _position 150 and _itemheight 50 select _items[3].
return _items[(int) (_position/(double)_itemheight)];
}
public int  _getindex() throws Exception{
return (int) (_position/(double)_itemheight);
}
public String  _clearitems() throws Exception{
_scrollview.getPanel().RemoveAllViews();
return "";
}
public String  _clearview() throws Exception{
_coverimage.RemoveView();
_scrollview.getPanel().RemoveAllViews();
return "";
}
public String  _resize() throws Exception{
int _number = 0;
_number = 0;
_number = _items.length;
// Recomputes the panel height from the current items and lays the rows out again. It does not
// remove existing rows.
_contentheight = (int) ((_number+2)*_itemheight);
_scrollview.getPanel().setHeight(_contentheight);
_layoutitems(_number);
return "";
}
/**
 * Applies background, text colour, size and gravity together, then lays out the rows with the new
 * style.
 */
public String  _setstyle(int _b_clr,int _t_clr,int _size,int _align) throws Exception{
_backcolor = _b_clr;
_textcolor = _t_clr;
_textsize = _size;
_gravity = _align;
_layoutitems(_items.length);
return "";
}
public String  _setindex(int _index) throws Exception{
// Example: index 3 with height 50 sets _position to 150. The scroll happens at the next timer
// tick, which also fires the Roll event.
_position = (int) (_index*_itemheight);
_scrolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Selects the first item equal to _value; if nothing matches, _position is left unchanged. In
 * circular mode the leading copy at index 0 matches the last value first.
 */
public String  _setselecteditem(String _value) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_items.length-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
if ((_value).equals(_items[_i])) { 
_setindex(_i);
break;
 };
 }
};
return "";
}
/**
 * The colour, gravity, text and typeface setters below store the value and lay out the rows again.
 */
public String  _setbackcolor(int _value) throws Exception{
_backcolor = _value;
_layoutitems(_items.length);
return "";
}
public String  _setcoverimage(String _dir,String _fileimage) throws Exception{
_coverimage.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_fileimage).getObject()));
return "";
}
/**
 * Changes the delay in milliseconds between a scroll and the tick that applies it.
 */
public String  _setinterval(int _value) throws Exception{
_interval = _value;
_scrolltimer.setInterval(_interval);
return "";
}
public String  _setgravity(int _value) throws Exception{
_gravity = _value;
_layoutitems(_items.length);
return "";
}
/**
 * A java.util.List is wrapped and copied item by item; any other value is cast to String[].
 */
public String  _setitems(Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
String[] _array = null;
if (_value instanceof java.util.List) { 
_list = new anywheresoftware.b4a.objects.collections.List();
_list.setObject((java.util.List)(_value));
_setitemslist(_list);
 }else {
_array = new String[(int) (0)];
java.util.Arrays.fill(_array,"");
_array = (String[])(_value);
// an array of up to two entries holds the bounds of a numeric range
if (_array.length>2) { 
_setitemsarray(_array);
 }else {
// Example: {"1", "6"} becomes the range 1 to 6.
_setitemsrange((int)(Double.parseDouble(_array[(int) (0)])),(int)(Double.parseDouble(_array[(int) (1)])));
 };
 };
// Builds a new ScrollView and cover inside the container on each call.
_init_view();
return "";
}
public String  _setitemheight(int _value) throws Exception{
_itemheight = _value;
// The rows move, so the old ones go and _resize sets the content height for the new one.
_clearitems();
_resize();
return "";
}
public String  _settextcolor(int _value) throws Exception{
_textcolor = _value;
_layoutitems(_items.length);
return "";
}
public String  _settextsize(int _value) throws Exception{
_textsize = _value;
_layoutitems(_items.length);
return "";
}
public String  _settypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _value) throws Exception{
_typeface = _value;
_layoutitems(_items.length);
return "";
}
/**
 * Copies the array into _items. In circular mode {"a","b","c"} becomes {"c","a","b","c","a"}, so
 * both ends show their neighbour.
 */
public String  _setitemsarray(String[] _value) throws Exception{
int _cnt = 0;
int _len = 0;
_cnt = 0;
_len = 0;
// in circular mode the last item is repeated before the first and the first after the last
if (_circular==anywheresoftware.b4a.keywords.Common.True) { 
_len = (int) (_value.length+2);
_items = new String[_len];
java.util.Arrays.fill(_items,"");
// _len - 3 is the last index of _value.
_items[(int) (0)] = _value[(int) (_len-3)];
{
final int step11 = 1;
final int limit11 = (int) (_len-2);
for (_cnt = (int) (1) ; (step11 > 0 && _cnt <= limit11) || (step11 < 0 && _cnt >= limit11); _cnt = ((int)(0 + _cnt + step11))) {
_items[_cnt] = _value[(int) (_cnt-1)];
 }
};
_items[(int) (_len-1)] = _value[(int) (0)];
 }else {
_items = new String[_value.length];
java.util.Arrays.fill(_items,"");
{
final int step18 = 1;
final int limit18 = (int) (_value.length-1);
for (_cnt = (int) (0) ; (step18 > 0 && _cnt <= limit18) || (step18 < 0 && _cnt >= limit18); _cnt = ((int)(0 + _cnt + step18))) {
_items[_cnt] = _value[_cnt];
 }
};
 };
return "";
}
public String  _setitemsrange(int _min,int _max) throws Exception{
int _cnt = 0;
int _len = 0;
_cnt = 0;
_len = 0;
if (_circular==anywheresoftware.b4a.keywords.Common.True) { 
// Example: min 1 and max 6 give _len 8 and {"6","1","2","3","4","5","6","1"}; without circular
// mode, _len is 6 and the items run "1" to "6".
_len = (int) (_max-_min+3);
_items = new String[_len];
java.util.Arrays.fill(_items,"");
_items[(int) (0)] = BA.NumberToString(_max);
{
final int step10 = 1;
final int limit10 = (int) (_len-2);
for (_cnt = (int) (1) ; (step10 > 0 && _cnt <= limit10) || (step10 < 0 && _cnt >= limit10); _cnt = ((int)(0 + _cnt + step10))) {
_items[_cnt] = BA.NumberToString(_min+_cnt-1);
 }
};
_items[(int) (_len-1)] = BA.NumberToString(_min);
 }else {
_len = (int) (_max-_min+1);
_items = new String[_len];
java.util.Arrays.fill(_items,"");
{
final int step17 = 1;
final int limit17 = (int) (_len-1);
for (_cnt = (int) (0) ; (step17 > 0 && _cnt <= limit17) || (step17 < 0 && _cnt >= limit17); _cnt = ((int)(0 + _cnt + step17))) {
_items[_cnt] = BA.NumberToString(_min+_cnt);
 }
};
 };
return "";
}
/**
 * Same layout as _setitemsarray, with each list element converted to a string.
 */
public String  _setitemslist(anywheresoftware.b4a.objects.collections.List _value) throws Exception{
int _cnt = 0;
int _len = 0;
_cnt = 0;
_len = 0;
if (_circular==anywheresoftware.b4a.keywords.Common.True) { 
_len = (int) (_value.getSize()+2);
_items = new String[_len];
java.util.Arrays.fill(_items,"");
_items[(int) (0)] = BA.ObjectToString(_value.Get((int) (_len-3)));
{
final int step10 = 1;
final int limit10 = (int) (_len-2);
for (_cnt = (int) (1) ; (step10 > 0 && _cnt <= limit10) || (step10 < 0 && _cnt >= limit10); _cnt = ((int)(0 + _cnt + step10))) {
_items[_cnt] = BA.ObjectToString(_value.Get((int) (_cnt-1)));
 }
};
_items[(int) (_len-1)] = BA.ObjectToString(_value.Get((int) (0)));
 }else {
_len = _value.getSize();
_items = new String[_len];
java.util.Arrays.fill(_items,"");
{
final int step18 = 1;
final int limit18 = (int) (_len-1);
for (_cnt = (int) (0) ; (step18 > 0 && _cnt <= limit18) || (step18 < 0 && _cnt >= limit18); _cnt = ((int)(0 + _cnt + step18))) {
_items[_cnt] = BA.ObjectToString(_value.Get(_cnt));
 }
};
 };
return "";
}
/**
 * Sets _position from the raw scroll offset and enables the timer. Example, circular with 5 items
 * and height 50: _items holds 7 rows, so _contentheight is 450. A scroll above 280 jumps to 50
 * (the first real item), and a scroll below 30 jumps to 270, which is index 5, the last real item.
 */
public String  _sv_scrollchanged(int _pos) throws Exception{
if (_circular==anywheresoftware.b4a.keywords.Common.True) { 
// jump back to the other end when scrolling into the repeated rows
if (_pos>_contentheight-3.4*_itemheight) { 
_position = _itemheight;
_scrollview.setScrollPosition(_position);
 }else if(_pos<0.6*_itemheight) { 
_position = (int) (_contentheight-3.6*_itemheight);
_scrollview.setScrollPosition(_position);
 }else {
// Rounds to the nearest row. Example: offset 130 gives floor(2.6 + 0.5) * 50 = 150.
_position = (int) (anywheresoftware.b4a.keywords.Common.Floor(_pos/(double)_itemheight+0.5)*_itemheight);
 };
 }else {
// snap to the nearest item
_position = (int) (anywheresoftware.b4a.keywords.Common.Floor(_pos/(double)_itemheight+0.5)*_itemheight);
 };
// The selection is applied only when the timer fires, not on each scroll event.
_scrolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Moves the ScrollView to the snapped position and turns the timer off until the next change.
 */
public String  _tmr_tick() throws Exception{
_scrollview.setScrollPosition(_position);
_scrolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The Roll event fires only if the callback has that sub, and it passes the item at _position.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_Roll")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_Roll",(Object)(_items[(int) (_position/(double)_itemheight)]));
 };
return "";
}
/**
 * The three update methods replace the items and resize the panel without rebuilding the
 * ScrollView; existing rows are not removed here.
 */
public String  _updateitems(String[] _array) throws Exception{
_setitemsarray(_array);
_resize();
return "";
}
public String  _updaterange(int _min,int _max) throws Exception{
_setitemsrange(_min,_max);
_resize();
return "";
}
public String  _updatelist(anywheresoftware.b4a.objects.collections.List _value) throws Exception{
_setitemslist(_value);
_resize();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
     // Records the sender and reports SubNotFound for every name.
     BA.senderHolder.set(sender);
     return BA.SubDelegator.SubNotFound;
}
}
