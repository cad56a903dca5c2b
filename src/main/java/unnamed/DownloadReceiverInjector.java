package unnamed;

import ir.pririvik.learn.presentation.download.SystemDownloadBroadcastReceiver;

/**
 * Injects dependencies into a given SystemDownloadBroadcastReceiver instance.
 */
@ComponentInstall
@EntryPointMarker
@SourceMarker
public interface DownloadReceiverInjector {
    void inject(SystemDownloadBroadcastReceiver downloadBroadcastReceiver);
}
