// Stands in for the audiowave library's OnProgressListener (rm.com.audiowave); not the library. Progress is in percent.
package rm.com.audiowave;

public interface OnProgressListener {
    void onStartTrackingTouch(float progress);

    void onStopTrackingTouch(float progress);

    void onProgressChanged(float progress, boolean fromUser);
}
