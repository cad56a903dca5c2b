/*
 * Injects the receiver from the app's component on the first broadcast, using the Context that
 * onReceive supplies. A volatile flag checked again under a lock keeps concurrent broadcasts from
 * injecting twice. Subclasses must call super.onReceive before using injected fields.
 */
package ir.pririvik.learn.presentation.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DownloadReceiverInjector;

/** Generated-style Hilt base of {@link SystemDownloadBroadcastReceiver}: injects it on its first broadcast. */
public abstract class Hilt_SystemDownloadBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((DownloadReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectSystemDownloadBroadcastReceiver(UnsafeCasts.<SystemDownloadBroadcastReceiver>unsafeCast(this));
                    // The flag is set only after the inject call returns, so if injecting throws,
                    // the next broadcast tries again.
                    injected = true;
                }
            }
        }
    }

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
