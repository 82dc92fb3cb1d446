// Stand-in for the B4A runtime (not the real library): a canvas drawing on a bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	private final BitmapWrapper bitmap = new BitmapWrapper();

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int GetPixel(int x, int y) {
			return getObject().getPixel(x, y);
		}
	}

	/** Draws the view on a bitmap of its size (its layout size when it was not laid out yet). */
	public void Initialize(View view) {
		if (view.getWidth() == 0 || view.getHeight() == 0) {
			int w = view.getLayoutParams().width, h = view.getLayoutParams().height;
			view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			view.layout(0, 0, w, h);
		}
		bitmap.setObject(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		view.draw(new Canvas(bitmap.getObject()));
	}

	public BitmapWrapper getBitmap() {
		return bitmap;
	}
}
