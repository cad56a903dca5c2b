/*
 * Adds a writable value and compare-and-set to a readable value provider.
 */
package unnamed

@wj5
public interface MutableValueHolder<T> : ValueProvider<T>, pv3<T> {

    public fun compareAndSet(expect: T, update: T): Boolean

    public override var value: T
}
