package ir.pririvik.learn.presentation.download;

public interface SystemDownloadBroadcastReceiver_GeneratedInjector {
    void injectSystemDownloadBroadcastReceiver(SystemDownloadBroadcastReceiver systemDownloadBroadcastReceiver);
}
