/*
 * Single-method callback interface that takes no arguments and returns no value.
 */
package unnamed;

public interface VoidCallback {
    void invoke();
}
