// Stands in for the Tapsell Plus SDK's AdNetworkError (ir.tapsell.plus.model); not the library.
package ir.tapsell.plus.model;

public class AdNetworkError {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
