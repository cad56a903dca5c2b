/*
 * Sets the four dependencies of a PushReceiverService by writing its fields directly, one static
 * method for each field, so those fields must be reachable from this class.
 */
package unnamed;

import com.google.gson.Gson;

import ir.pririvik.presentation.push.service.PushReceiverService;

import org.matomo.sdk.Tracker;

/** Generated-style members injector of PushReceiverService's four @Inject fields. */
public final class PushReceiverService_MembersInjector {
    /**
     * The private constructor leaves only the static methods.
     */
    private PushReceiverService_MembersInjector() {
    }

    public static void injectUserRepository(PushReceiverService instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectTracker(PushReceiverService instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectConfigurationsUseCases(PushReceiverService instance, ConfigurationsUseCases configurationsUseCases) {
        instance.configurationsUseCases = configurationsUseCases;
    }

    public static void injectLearnUseCases(PushReceiverService instance, LearnUseCases learnUseCases) {
        instance.learnUseCases = learnUseCases;
    }
}
