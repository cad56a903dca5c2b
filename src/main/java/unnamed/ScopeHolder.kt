/*
 * Generic interface with no members apart from an empty nested Key class.
 */
package unnamed

public interface ScopeHolder<T> {
    public class Key
}
