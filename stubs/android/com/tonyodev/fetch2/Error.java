// Stands in for Fetch2's Error (com.tonyodev.fetch2); not the library.
package com.tonyodev.fetch2;

public enum Error {
    NONE, UNKNOWN, REQUEST_NOT_SUCCESSFUL;

    private Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    Error with(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }
}
