package unnamed

import android.view.View

class ViewClickRunnable : Runnable {
    lateinit var view: View
    lateinit var callback: ParamFunction<View, *>
    override fun run() {
        callback(view)
    }
}
