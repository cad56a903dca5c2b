// Stands in for Fetch2's DownloadInfo (com.tonyodev.fetch2.database); not the library: a download's state, kept in memory.
package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

public class DownloadInfo implements Download {
    private final Request request;
    /**
     * Fetch2 starts a DownloadInfo at NONE, not ADDED.
     */
    private volatile Status status = Status.ADDED;
    private volatile Error error = Error.NONE;
    private volatile long downloaded;
    private volatile long total = -1;

    public DownloadInfo(Request request) {
        this.request = request;
    }

    @Override
    public int getId() {
        return request.getId();
    }

    @Override
    public String getUrl() {
        return request.getUrl();
    }

    @Override
    public String getFile() {
        return request.getFile();
    }

    @Override
    public int getGroup() {
        return request.getGroupId();
    }

    @Override
    public String getTag() {
        return request.getTag();
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    @Override
    public long getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    @Override
    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public int getProgress() {
        // Integer percent, -1 while total is below 1; Fetch2 caps it at 100 but this stub does
        // not: 150 of 100 bytes gives 150.
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    @Override
    public Extras getExtras() {
        return request.getExtras();
    }
}
