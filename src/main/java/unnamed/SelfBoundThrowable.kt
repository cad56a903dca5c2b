package unnamed

/**
 * Marker interface for a [Throwable] type [T] that is bound to itself.
 */
@ql1
public interface SelfBoundThrowable<out T> where T : Throwable, T : SelfBoundThrowable<T> {
}
