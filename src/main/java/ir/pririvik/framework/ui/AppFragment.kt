/*
 * Base fragment that requires its host activity to implement ActivityInterface and keeps the
 * host's toolbar title, RTL layout and navigation bar in step with whichever fragment is showing.
 * onAttach must run before any other method, because each one uses activityInterface. Subclasses
 * supply the binding and the view model. The title passed to setToolbarTitle is stored and sent
 * again on every resume and every time the fragment is shown.
 */
package ir.pririvik.framework.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import unnamed.ActivityInterface

abstract class AppFragment<TViewModel : AppViewModel, TBinding : ViewBinding> : Fragment() {
    abstract var _binding: TBinding?
    val binding: TBinding get() = _binding!!
    abstract val viewModel: TViewModel
    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activityInterface: ActivityInterface
    /**
     * Remembered so onResume and onHiddenChanged can send it again; it stays empty until
     * setToolbarTitle is called.
     */
    private var pageTitle: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            activityInterface = context as ActivityInterface
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement AppFragmentInterface to be used by AppFragment."
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // RTL is forced on both hide and show, but the title is sent only when the fragment
        // becomes visible, so a fragment being hidden does not overwrite the title of the one
        // replacing it.
        activityInterface.forceRtl()
        if (!hidden) {
            activityInterface.setToolbarTitle(pageTitle)
        }
    }

    override fun onResume() {
        super.onResume()
        activityInterface.setToolbarTitle(pageTitle)
        activityInterface.forceRtl()
        // The subclass's simple name is the key the host uses here, so renaming a subclass changes
        // which navbar state and nav item it gets.
        activityInterface.setNavbarVisibility(this::class.java.simpleName)
        activityInterface.setActiveNavItem(this::class.java.simpleName)
    }

    fun setToolbarTitle(title: String) {
        pageTitle = title
        activityInterface.setToolbarTitle(title)
    }
}
