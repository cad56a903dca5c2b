/*
 * Holds one global mutable switch, false until assigned, read through isEnabled.
 */
package unnamed;

@Deprecated
public class LegacyFlags {

  public static boolean enabled;

  public static boolean isEnabled() {
    return enabled;
  }
}
