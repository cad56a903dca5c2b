/*
 * Static consent flags, each a key with a default: three booleans defaulting to true, a backend
 * address string and a timeout defaulting to 10000L.
 */
package unnamed;

public final class ConsentFlags {
    public static final Flag dsidEnabled = TypedFlag.booleanFlag("gads:consent:gmscore:dsid:enabled", true);
    public static final Flag latEnabled = TypedFlag.booleanFlag("gads:consent:gmscore:lat:enabled", true);
    public static final Flag backendUrl = new TypedFlag<>("gads:consent:gmscore:backend_url", "https://adservice.google.com/getconfig/pubvendors", 4);
    public static final Flag timeOut = new TypedFlag<>("gads:consent:gmscore:time_out", 10000L, 2);
    public static final Flag enabled = TypedFlag.booleanFlag("gads:consent:gmscore:enabled", true);
}
