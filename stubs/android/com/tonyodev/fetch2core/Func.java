// Stands in for Fetch2's Func (com.tonyodev.fetch2core); not the library.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
