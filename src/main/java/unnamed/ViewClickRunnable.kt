/*
 * Invokes the callback with the view when run; both lateinit fields must be set first.
 */
package unnamed

import android.view.View

class ViewClickRunnable : Runnable {
    lateinit var view: View
    lateinit var callback: Function1<View, *>
    override fun run() {
        callback(view)
    }
}
