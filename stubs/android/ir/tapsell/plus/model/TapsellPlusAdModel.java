// Stands in for the Tapsell Plus SDK's TapsellPlusAdModel (ir.tapsell.plus.model); not the library.
package ir.tapsell.plus.model;

public class TapsellPlusAdModel {
    private String responseId;

    public String getResponseId() {
        return responseId;
    }
}
