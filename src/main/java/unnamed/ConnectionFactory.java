/*
 * Builds an epb from the context and both strings, then returns its b(5000).
 */
package unnamed;

import android.content.Context;

@i95
public final class ConnectionFactory {
    public static mo7 create(Context context, String str, String str2) {
        return new epb(context, str, str2).b(5000);
    }

}
