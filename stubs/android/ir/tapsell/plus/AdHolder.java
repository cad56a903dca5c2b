// Stands in for the Tapsell Plus SDK's AdHolder (ir.tapsell.plus); not the library.
package ir.tapsell.plus;

public class AdHolder {
}
