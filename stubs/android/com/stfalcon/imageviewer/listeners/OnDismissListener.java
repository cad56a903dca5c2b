// Stands in for the StfalconImageViewer library's OnDismissListener (com.stfalcon.imageviewer.listeners); not the library.
package com.stfalcon.imageviewer.listeners;

public interface OnDismissListener {
    void onDismiss();
}
