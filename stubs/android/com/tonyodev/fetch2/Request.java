// Stands in for Fetch2's Request (com.tonyodev.fetch2); not the library.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;
import java.util.Collections;

public class Request {
    private final String url;
    private final String file;
    private final int id;
    private Priority priority = Priority.NORMAL;
    private NetworkType networkType = NetworkType.ALL;
    private String tag;
    private int groupId;
    private EnqueueAction enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY;
    private Extras extras = new Extras(Collections.emptyMap());

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        // Hashes the joined string url + file; Fetch2 adds url.hashCode() * 31 to file.hashCode(),
        // so ids differ from the library's unless file is one character long.
        this.id = (url + file).hashCode();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public EnqueueAction getEnqueueAction() {
        return enqueueAction;
    }

    public void setEnqueueAction(EnqueueAction enqueueAction) {
        this.enqueueAction = enqueueAction;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }
}
