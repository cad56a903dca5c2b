/*
 * Groups annotated marker types; AlwaysEnabled.isEnabled returns true with no condition.
 */
package unnamed;

@q44
public final class FeatureFlags {
  @hs3
  @bq2
  public abstract static class Placeholder {}

  @hs3
  @bq2
  public static final class AlwaysEnabled {
    public static boolean isEnabled() {
      return true;
    }
  }
}
