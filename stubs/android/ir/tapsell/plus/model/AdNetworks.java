// Stands in for the Tapsell Plus SDK's AdNetworks (ir.tapsell.plus.model); not the library.
package ir.tapsell.plus.model;

public enum AdNetworks {
    TAPSELL
}
