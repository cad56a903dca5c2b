// Dagger-style factory for the binding DaggerAppComponent names (provideUserRepository).
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import dagger.internal.Factory;
import ir.pririvik.framework.common.json.JsonDateDeserializer;
import ir.pririvik.framework.common.json.JsonUUIDDeserializer;
import java.util.Date;
import java.util.UUID;

/**
 * Produces the shared Gson configuration. It takes no providers, so it has no inputs to resolve.
 */
public final class ProvideUserRepositoryFactory implements Factory<Gson> {
    public ProvideUserRepositoryFactory() {
    }

    /**
     * Builds a new Gson on every call.
     */
    @Override
    public Gson get() {
        return provideUserRepository();
    }

    public static ProvideUserRepositoryFactory create() {
        return new ProvideUserRepositoryFactory();
    }

    /**
     * Registers custom deserializers for java.util.Date and java.util.UUID, and every other type
     * falls back to Gson's defaults. The Retrofit factories here pass their injected Gson to
     * GsonConverterFactory, so these adapters shape how dates and UUIDs are parsed there.
     */
    public static Gson provideUserRepository() {
        return new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).registerTypeAdapter(UUID.class, new JsonUUIDDeserializer()).create();
    }
}
