/*
 * Interface whose single method exposes the source's contents as a Set.
 */
package unnamed;

import java.util.Set;

@ElementsNonNull
@Unstable
@NoMocking
@PlatformIncompatible
public interface ComparableSetSource<C extends Comparable> {

    Set asSet();
}
