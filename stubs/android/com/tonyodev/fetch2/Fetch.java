// Stands in for Fetch2's Fetch (com.tonyodev.fetch2); not the library: downloads run on its own threads through OkHttp,
// their state is kept in memory per namespace, listeners are called on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.Func;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Fetch {
    private static final Map<String, Map<Integer, DownloadInfo>> STORES = new HashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    private final Map<Integer, DownloadInfo> downloads;
    private final ExecutorService executor;

    private Fetch(FetchConfiguration configuration) {
        synchronized (STORES) {
            downloads = STORES.computeIfAbsent(configuration.namespace, n -> new ConcurrentHashMap<>());
        }
        executor = Executors.newFixedThreadPool(configuration.concurrentLimit, r -> {
            Thread thread = new Thread(r, "fetch");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static class Impl {
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * func2 is never called here, and func runs on the calling thread before enqueue returns. The
     * Fetch library reports through both callbacks later, on the main thread, and passes func2 the
     * Error when enqueuing fails.
     */
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        DownloadInfo existing = downloads.get(request.getId());
        if (existing != null) {
            Status status = existing.getStatus();
            boolean done = status == Status.COMPLETED && new File(existing.getFile()).exists();
            if (done || status == Status.QUEUED || status == Status.DOWNLOADING) {
                if (func != null) {
                    func.call(request);
                }
                return this;
            }
            stop(existing, existing.getStatus());
        }
        DownloadInfo info = new DownloadInfo(request);
        downloads.put(info.getId(), info);
        notify(info, (l, d) -> l.onAdded(d));
        info.setStatus(Status.QUEUED);
        notify(info, (l, d) -> l.onQueued(d, false));
        executor.execute(() -> transfer(info));
        if (func != null) {
            func.call(request);
        }
        return this;
    }

    /**
     * The list is handed to func at once on the calling thread, unlike the library, which delivers
     * it asynchronously on the main thread.
     */
    public Fetch getDownloads(Func<List<Download>> func) {
        func.call(new ArrayList<>(downloads.values()));
        return this;
    }

    public Fetch getDownloadsByTag(String tag, Func<List<Download>> func) {
        List<Download> found = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) {
            if (tag.equals(info.getTag())) {
                found.add(info);
            }
        }
        func.call(found);
        return this;
    }

    public Fetch pause(int id) {
        DownloadInfo info = downloads.get(id);
        if (info != null && stop(info, Status.PAUSED)) {
            notify(info, (l, d) -> l.onPaused(d));
        }
        return this;
    }

    public Fetch cancel(int id) {
        DownloadInfo info = downloads.get(id);
        if (info != null && stop(info, Status.CANCELLED)) {
            notify(info, (l, d) -> l.onCancelled(d));
        }
        return this;
    }

    public Fetch remove(int id) {
        DownloadInfo info = downloads.remove(id);
        if (info != null) {
            stop(info, Status.REMOVED);
            info.setStatus(Status.REMOVED);
            notify(info, (l, d) -> l.onRemoved(d));
        }
        return this;
    }

    public Fetch delete(int id) {
        DownloadInfo info = downloads.remove(id);
        if (info != null) {
            stop(info, Status.DELETED);
            info.setStatus(Status.DELETED);
            new File(info.getFile()).delete();
            notify(info, (l, d) -> l.onDeleted(d));
        }
        return this;
    }

    /** Moves a queued, running or paused download to the given status and ends its transfer. */
    private boolean stop(DownloadInfo info, Status to) {
        synchronized (info) {
            Status status = info.getStatus();
            if (status != Status.QUEUED && status != Status.DOWNLOADING && status != Status.PAUSED) {
                return false;
            }
            info.setStatus(to);
        }
        Call call = calls.get(info.getId());
        if (call != null) {
            call.cancel();
        }
        return true;
    }

    private boolean move(DownloadInfo info, Status from, Status to) {
        synchronized (info) {
            if (info.getStatus() != from) {
                return false;
            }
            info.setStatus(to);
            return true;
        }
    }

    private void transfer(DownloadInfo info) {
        if (!move(info, Status.QUEUED, Status.DOWNLOADING)) {
            return;
        }
        Call call = CLIENT.newCall(new okhttp3.Request.Builder().url(info.getUrl()).build());
        calls.put(info.getId(), call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                fail(info, Error.REQUEST_NOT_SUCCESSFUL.with(new IOException("HTTP " + response.code())));
                return;
            }
            ResponseBody body = response.body();
            info.setTotal(body.contentLength());
            File file = new File(info.getFile());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long start = System.currentTimeMillis();
            int lastProgress = -2;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (info.getStatus() != Status.DOWNLOADING) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    info.setDownloaded(info.getDownloaded() + n);
                    // A progress event goes out each time the whole percentage changes, whereas
                    // the library paces onProgress by its progress reporting interval.
                    if (info.getProgress() != lastProgress) {
                        lastProgress = info.getProgress();
                        long bytesPerSecond = info.getDownloaded() * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        long eta = info.getTotal() > 0 && bytesPerSecond > 0
                                ? (info.getTotal() - info.getDownloaded()) * 1000 / bytesPerSecond : -1;
                        notify(info, (l, d) -> l.onProgress(d, eta, bytesPerSecond));
                    }
                }
            }
            if (move(info, Status.DOWNLOADING, Status.COMPLETED)) {
                notify(info, (l, d) -> l.onCompleted(d));
            }
        } catch (IOException e) {
            fail(info, Error.UNKNOWN.with(e));
        } finally {
            calls.remove(info.getId(), call);
        }
    }

    private void fail(DownloadInfo info, Error error) {
        if (move(info, Status.DOWNLOADING, Status.FAILED)) {
            info.setError(error);
            notify(info, (l, d) -> l.onError(d, error, error.getThrowable()));
        }
    }

    private void notify(DownloadInfo info, BiConsumer<FetchListener, Download> event) {
        main.post(() -> {
            for (FetchListener listener : listeners) {
                event.accept(listener, info);
            }
        });
    }
}
