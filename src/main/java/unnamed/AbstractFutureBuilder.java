/*
 * Base for builders that carry a future executor, a scheduler and a config, and start composition
 * steps from pending futures. Subclasses supply describe. combine and createSingle wrap their
 * futures in a list and pass the builder itself to the new step, so each step can reach the shared
 * executor, scheduler and config through the static accessors.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public abstract class AbstractFutureBuilder<E> {

    /**
     * Created once through FutureUtils.immediateFuture(null) and shared by every builder.
     */
    public static final PendingFuture nullFuture = FutureUtils.immediateFuture(null);

    public final FutureExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final FutureConfig config;

    public AbstractFutureBuilder(FutureExecutor executor, ScheduledExecutorService scheduler, FutureConfig config) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.config = config;
    }

    public abstract String describe(Object e);

    public static FutureConfig getConfig(AbstractFutureBuilder builder) {
        return builder.config;
    }

    public static PendingFuture getNullFuture() {
        return nullFuture;
    }

    public static FutureExecutor getExecutor(AbstractFutureBuilder builder) {
        return builder.executor;
    }

    public static ScheduledExecutorService getScheduler(AbstractFutureBuilder builder) {
        return builder.scheduler;
    }

    public final CombinedFutureStep combine(Object e, PendingFuture... futures) {
        // Arrays.asList gives a fixed-size view backed by the varargs array, not a copy.
        List list = Arrays.asList(futures);
        return new CombinedFutureStep(this, e, list, null);
    }

    public final SingleFutureStep createSingle(Object e, PendingFuture future) {
        List list = Collections.singletonList(future);
        return new SingleFutureStep<>(this, e, null, future, list, future, null);
    }
}
