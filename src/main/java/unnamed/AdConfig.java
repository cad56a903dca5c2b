/*
 * Immutable AutoValue record of an ad config's id, timeout and expiry in milliseconds; builder()
 * hands out the generated builder, whose build() rejects any property left unset.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdConfig {
  public abstract String getId();
  public abstract long getTimeoutMillis();
  public abstract long getExpiryMillis();

  public static AdConfigBuilder builder() {
    return new ml.b();
  }

  @AutoValue.Builder
  public abstract static class AdConfigBuilder {
    public abstract AdConfigBuilder setId(String id);
    public abstract AdConfigBuilder setTimeoutMillis(long timeoutMillis);
    public abstract AdConfigBuilder setExpiryMillis(long expiryMillis);
    public abstract AdConfig build();
  }
}
