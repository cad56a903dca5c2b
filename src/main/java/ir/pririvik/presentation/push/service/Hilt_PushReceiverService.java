/*
 * Base that PushReceiverService extends so its fields are injected from a service-level component.
 * onCreate calls inject, which casts the lazily built component to
 * PushReceiverService_GeneratedInjector and passes this service, at most once per instance.
 */
package ir.pririvik.presentation.push.service;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated-style Hilt base of {@link PushReceiverService}: injects it when it is created. */
public abstract class Hilt_PushReceiverService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the
        // messaging service's own setup and later callbacks run.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking on a volatile field builds at most one ServiceComponentManager
        // even if several threads ask at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PushReceiverService_GeneratedInjector) generatedComponent()).injectPushReceiverService(UnsafeCasts.<PushReceiverService>unsafeCast(this));
        }
    }
}
