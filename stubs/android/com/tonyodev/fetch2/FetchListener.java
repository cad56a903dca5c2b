// Stands in for Fetch2's FetchListener (com.tonyodev.fetch2); not the library. Called on the main thread.
package com.tonyodev.fetch2;

/**
 * Empty defaults here; Fetch2 leaves these abstract, giving empty bodies in AbstractFetchListener.
 */
public interface FetchListener {
    default void onAdded(Download download) {
    }

    default void onQueued(Download download, boolean waitingOnNetwork) {
    }

    default void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    default void onCompleted(Download download) {
    }

    default void onError(Download download, Error error, Throwable throwable) {
    }

    default void onPaused(Download download) {
    }

    default void onCancelled(Download download) {
    }

    default void onRemoved(Download download) {
    }

    default void onDeleted(Download download) {
    }
}
