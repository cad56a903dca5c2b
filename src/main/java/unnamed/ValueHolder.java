/*
 * Wraps an xcd delegate so that equality and hashing follow the delegate alone; getDelegate reads
 * it back, CODEC points at wm8.a, and DEFAULT comes from zn8's e.
 */
package unnamed;

public final class ValueHolder {
    public final xcd delegate;

    public ValueHolder(xcd delegate, cp8 definition) {
                this.delegate = delegate;
            }

    public static xcd getDelegate(ValueHolder holder) {
        return holder.delegate;
    }

    /**
     * Agrees with hashCode, which also uses only the delegate, so holders behave as map or set
     * keys.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueHolder)) {
            return false;
        }
        ValueHolder that = (ValueHolder) o;
                return this.delegate.equals(that.delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    public static final ksc CODEC = wm8.a;

    /**
     * DEFAULT is the default value for this ValueHolder.
     */
    public static final ValueHolder DEFAULT = new zn8().e();

}
