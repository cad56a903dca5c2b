/*
 * Adapts ChangeHandler.Listener to four assignable function properties, and each listener method
 * forwards its arguments to the matching one. All four must be assigned before the handler calls
 * them, or lateinit throws UninitializedPropertyAccessException.
 */
package unnamed

class LifecycleCallbacks : ChangeHandler.Listener {
    lateinit var attachCallback: (ChangeHandler, AttachResult) -> Unit
    lateinit var detachCallback: (ChangeHandler, DetachResult) -> Unit
    lateinit var pauseCallback: (ChangeHandler) -> Unit
    lateinit var resumeCallback: (ChangeHandler) -> Unit

    override fun pause(changeHandler: ChangeHandler) = pauseCallback(changeHandler)

    override fun resume(changeHandler: ChangeHandler) = resumeCallback(changeHandler)

    override fun attach(changeHandler: ChangeHandler, controller: AttachResult) = attachCallback(changeHandler, controller)

    override fun detach(changeHandler: ChangeHandler, controller: DetachResult) = detachCallback(changeHandler, controller)
}
