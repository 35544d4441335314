package anim;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

/** A short chain of property animations on one view; it starts on the next frame. */
public class ViewTween {

    private final ViewPropertyAnimator animator;

    private ViewTween(View view) {
        animator = view.animate();
    }

    public static ViewTween animate(View view) {
        return new ViewTween(view);
    }

    public static ViewTween with(View view) {
        return new ViewTween(view);
    }

    public ViewTween duration(long millis) {
        animator.setDuration(millis);
        return this;
    }

    public ViewTween interpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public ViewTween translationX(float x) {
        animator.translationX(x);
        return this;
    }
}
