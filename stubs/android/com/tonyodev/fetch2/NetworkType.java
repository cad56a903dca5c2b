// Stands in for Fetch2's NetworkType (com.tonyodev.fetch2); not the library.
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL
}
