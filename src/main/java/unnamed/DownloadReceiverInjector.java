/*
 * Hilt entry point installed in the singleton component for the download broadcast receiver; its
 * one method injects dependencies into a receiver instance the caller passes in.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import ir.pririvik.learn.presentation.download.SystemDownloadBroadcastReceiver;

@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SystemDownloadBroadcastReceiver.class)
public interface DownloadReceiverInjector {
    void injectSystemDownloadBroadcastReceiver(SystemDownloadBroadcastReceiver downloadBroadcastReceiver);
}
