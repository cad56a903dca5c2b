// Stands in for Fetch2's FetchConfiguration (com.tonyodev.fetch2); not the library.
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {
    final String namespace;
    final int concurrentLimit;

    private FetchConfiguration(Builder builder) {
        // The real library keeps each namespace's downloads in a database file of the app.
        namespace = builder.context.getDatabasePath(builder.namespace).getPath();
        concurrentLimit = builder.concurrentLimit;
    }

    public static class Builder {
        private final Context context;
        private String namespace = "LibGlobalFetchLib";
        private int concurrentLimit = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
