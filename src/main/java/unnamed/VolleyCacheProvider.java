/*
 * Supplies a volley subdirectory of the context's cache directory. It builds the File on the first
 * getDirectory call and reuses it after that; building the File does not create the directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

final class VolleyCacheProvider implements CacheDirSupplier {
    public final Context context;
    public File cacheDir;

    public VolleyCacheProvider(Context context) {
        this.context = context;
        this.cacheDir = null;
    }

    @Override
    public final File getDirectory() {
        if (this.cacheDir == null) {
            this.cacheDir = new File(this.context.getCacheDir(), "volley");
        }
        return this.cacheDir;
    }
}
