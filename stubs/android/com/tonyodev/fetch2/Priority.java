// Stands in for Fetch2's Priority (com.tonyodev.fetch2); not the library.
package com.tonyodev.fetch2;

public enum Priority {
    NORMAL, HIGH
}
