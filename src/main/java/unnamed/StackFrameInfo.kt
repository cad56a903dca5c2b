/*
 * Implements StackFrame as a mutable holder whose getters return its public fields.
 */
package unnamed

class StackFrameInfo : StackFrame {
    @JvmField
    var callerFrame: StackFrame? = null
    @JvmField
    var stackTraceElement: StackTraceElement? = null
    override fun getCallerFrame(): StackFrame? {
        return callerFrame
    }

    override fun getStackTraceElement(): StackTraceElement? {
        return stackTraceElement
    }
}
