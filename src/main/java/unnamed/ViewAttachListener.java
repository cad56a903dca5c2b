/*
 * Forwards a view's window attach event to target.o and its detach event to target.n, adding no
 * logic of its own.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;

class ViewAttachListener implements View.OnAttachStateChangeListener {

    public CustomViewTarget target;

    @Override
    public void onViewAttachedToWindow(View v) {
        target.o();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        target.n();
    }
}
