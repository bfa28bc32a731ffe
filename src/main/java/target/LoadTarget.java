/*
 * Adapts Glide's typed CustomTarget callback to one untyped onResourceReady(Object), so subclasses
 * need not handle the transition.
 */
package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide CustomTarget that hands the loaded resource to onResourceReady(Object); the int is an unused merge id. */
public abstract class LoadTarget<R> extends CustomTarget<R> {
    /**
     * The id is not stored.
     */
    public LoadTarget(int id) {
    }

    public abstract void onResourceReady(Object resource);

    @Override
    public void onResourceReady(R resource, Transition<? super R> transition) {
        onResourceReady((Object) resource);
    }

    /**
     * This class holds no view or resource, so there is nothing to release when the load is
     * cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
