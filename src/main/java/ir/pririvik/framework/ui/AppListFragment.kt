/*
 * Adds RecyclerView helpers to AppFragment for list screens. initialize must be called before any
 * other method here, because each one dereferences _recyclerView with !!. After that, callers can
 * refresh one row, scroll to a row, and have every row rebound when the configuration changes.
 */
package ir.pririvik.framework.ui

import android.content.res.Configuration
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

abstract class AppListFragment<TViewModel : AppViewModel, TBinding : ViewBinding> :
    AppFragment<TViewModel, TBinding>() {
    private var _recyclerView: RecyclerView? = null
    private var _swipeRefreshLayout: SwipeRefreshLayout? = null

    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Does nothing while no adapter is set; otherwise every bound row is rebound.
     */
    private fun refreshList() {
        if (_recyclerView!!.adapter != null) {
            _recyclerView!!.adapter!!.notifyDataSetChanged()
        }
    }

    fun initialize(
        recyclerView: RecyclerView,
        layout: SwipeRefreshLayout?,
        manager: RecyclerView.LayoutManager? = null
    ) {
        // A fresh LinearLayoutManager is created on every call but is used only when no manager is
        // passed.
        mLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = manager ?: mLayoutManager
        _recyclerView = recyclerView
        _swipeRefreshLayout = layout
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row so that items pick up resources for the new configuration; this throws
        // if initialize was never called.
        refreshList()
    }

    fun refreshItem(position: Int) {
        if (_recyclerView!!.adapter != null) {
            _recyclerView!!.adapter!!.notifyItemChanged(position)
        }
    }

    fun scrollToItem(
        position: Int
    ) {
        // The scroll is requested twice: once now, and again 50 ms later through a Handler on the
        // calling thread's Looper, in both cases toward the same position.
        _recyclerView!!.smoothScrollToPosition(position)
        Handler().postDelayed(
            {
                _recyclerView!!.smoothScrollToPosition(position)
            },
            50L
        )
    }
}
