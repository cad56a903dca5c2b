/*
 * Both lateinit fields must be set before run applies action to view.
 */
package unnamed

import android.view.View

internal class ViewActionRunnable : Runnable {

    lateinit var view: View
    lateinit var action: (View) -> Unit

    override fun run() {
        action.invoke(view)
    }
}
