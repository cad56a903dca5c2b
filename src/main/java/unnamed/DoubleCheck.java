/*
 * Wraps an InstanceProvider so that its get runs at most once per wrapper and the result is
 * cached. lazy and provider wrap a raw provider but return an already suitable instance unchanged,
 * so wrappers do not stack.
 */
package unnamed;

import java.util.Objects;

public final class DoubleCheck<T> implements InstanceProvider, LazyInstance {

    /**
     * Sentinel meaning "not computed yet"; because it is a separate object, a null result is
     * cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile InstanceProvider provider;
    public volatile Object value = UNINITIALIZED;

    public DoubleCheck(InstanceProvider instanceProvider) {
        this.provider = instanceProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.value;
        if (obj == UNINITIALIZED) {
            // Double-checked locking: compute the value once, then drop the provider
            synchronized (this) {
                obj = this.value;
                if (obj == UNINITIALIZED) {
                    obj = this.provider.get();
                    // The provider may call this get again on the same thread, since the lock is
                    // reentrant, and store a value first; re-reading value catches that case.
                    Object obj2 = this.value;
                    // A recursive call that stored the same object is accepted. A different one,
                    // say A stored inside and B returned outside, throws with "A & B" in the
                    // message.
                    if (obj2 == UNINITIALIZED || obj2 == obj) {
                        this.value = obj;
                        // Later calls never reach the provider again because value is no longer
                        // UNINITIALIZED.
                        this.provider = null;
                    } else {
                        String valueOf = String.valueOf(obj2);
                        String valueOf2 = String.valueOf(obj);
                        StringBuilder sb = new StringBuilder(valueOf.length() + 118 + valueOf2.length());
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(valueOf);
                        sb.append(" & ");
                        sb.append(valueOf2);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                }
            }
        }
        return obj;
    }

    public static LazyInstance lazy(InstanceProvider instanceProvider) {
        if (instanceProvider instanceof LazyInstance) {
            return (LazyInstance) instanceProvider;
        }
        return new DoubleCheck<>(Objects.requireNonNull(instanceProvider));
    }

    public static InstanceProvider provider(InstanceProvider instanceProvider) {
        instanceProvider.getClass();
        if (instanceProvider instanceof DoubleCheck) {
            return instanceProvider;
        }
        return new DoubleCheck<>(instanceProvider);
    }
}
