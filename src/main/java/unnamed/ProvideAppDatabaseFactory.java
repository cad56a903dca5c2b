// Dagger-style factory for the binding DaggerAppComponent names (provideAppDatabase).
package unnamed;

import android.content.Context;
import ir.pririvik.learn.data.local.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() pulls a Context and hands it to provideAppDatabase; whether the database object is
 * shared depends on AppDatabase's companion.
 */
public final class ProvideAppDatabaseFactory implements Factory<AppDatabase> {
    private final Provider<Context> contextProvider;

    public ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        return provideAppDatabase(contextProvider.get());
    }

    public static ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
        return new ProvideAppDatabaseFactory(contextProvider);
    }

    /**
     * Delegates entirely to AppDatabase.Companion.getDatabase; ProvideDownloadDaoFactory later
     * reads downloadDao from a database of this type.
     */
    public static AppDatabase provideAppDatabase(Context context) {
        return AppDatabase.Companion.getDatabase(context);
    }
}
