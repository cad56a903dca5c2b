// Stands in for Fetch2's EnqueueAction (com.tonyodev.fetch2); not the library: a request whose id is known restarts
// unless it has completed and its file is there.
package com.tonyodev.fetch2;

public enum EnqueueAction {
    UPDATE_ACCORDINGLY
}
