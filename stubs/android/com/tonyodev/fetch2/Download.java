// Stands in for Fetch2's Download (com.tonyodev.fetch2); not the library.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

public interface Download {
    int getId();

    String getUrl();

    String getFile();

    int getGroup();

    String getTag();

    Status getStatus();

    Error getError();

    long getDownloaded();

    long getTotal();

    int getProgress();

    Extras getExtras();
}
