/*
 * Writes a SystemDownloader into a SystemDownloadBroadcastReceiver's systemDownloader field
 * through one static method; the class has no instances.
 */
package unnamed;

import ir.pririvik.learn.presentation.download.SystemDownloadBroadcastReceiver;

/** Generated-style members injector of SystemDownloadBroadcastReceiver's download handler. */
public final class SystemDownloadBroadcastReceiver_MembersInjector {
    private SystemDownloadBroadcastReceiver_MembersInjector() {
    }

    public static void injectDownloadHandler(SystemDownloadBroadcastReceiver instance, SystemDownloader downloadHandler) {
        instance.systemDownloader = downloadHandler;
    }
}
