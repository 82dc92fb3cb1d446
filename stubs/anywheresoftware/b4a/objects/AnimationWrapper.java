// Stand-in for the B4A runtime (not the real library): an alpha animation that raises
// eventName_animationend when it ends.
package anywheresoftware.b4a.objects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
	private BA ba;
	private String event;
	private float from, to;
	private long duration;
	private int repeatCount;
	private ObjectAnimator animator;

	public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_animationend";
		this.from = fromAlpha;
		this.to = toAlpha;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setRepeatCount(int count) {
		this.repeatCount = count;
	}

	/** Starts on the view; a run of this animation that is still going is stopped first. */
	public void Start(View view) {
		if (animator != null) {
			animator.removeAllListeners();
			animator.cancel();
		}
		animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
		animator.setDuration(duration);
		animator.setRepeatCount(repeatCount);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ba.raiseEvent(AnimationWrapper.this, event);
			}
		});
		animator.start();
	}
}
