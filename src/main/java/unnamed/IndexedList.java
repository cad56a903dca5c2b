/*
 * RandomAccess list that adds trimTo a length, freeze, and an isFrozen check.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList<E> extends List<E>, RandomAccess {
  public IndexedList trimTo(int length);

  public boolean isFrozen();

  public void freeze();
}
