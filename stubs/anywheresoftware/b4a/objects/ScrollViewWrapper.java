// Stand-in for the B4A runtime (not the real library): a vertical scroll view holding one panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	/** The panel is made with the given height; a scroll raises eventName_scrollchanged(position). */
	public void Initialize2(final BA ba, int height, String eventName) {
		ScrollView sv = new ScrollView(ba.context);
		sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
		wrapView(this, sv, ba, eventName);
		final String event = eventName.toLowerCase(BA.cul) + "_scrollchanged";
		sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
				ba.raiseEvent(v, event, y);
			}
		});
	}

	/** The scroll view's own panel: Initialize only names its events, it keeps the panel. */
	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper() {
			@Override
			public void Initialize(BA ba, String eventName) {
				wrapView(this, getObject(), ba, eventName);
			}
		};
		panel.setObject((ViewGroup) getObject().getChildAt(0));
		return panel;
	}

	/** Scrolls to the top (up) or to the bottom. */
	public void FullScroll(boolean up) {
		setScrollPosition(up ? 0 : getObject().getChildAt(0).getHeight());
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}
}
