// Stand-in for the B4A runtime (not the real library): an image view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView newView(Context context) {
		return new ImageView(context);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	/** The gravity of the background image. */
	public void setGravity(int gravity) {
		Drawable background = getObject().getBackground();
		if (background instanceof BitmapDrawable)
			((BitmapDrawable) background).setGravity(gravity);
	}
}
