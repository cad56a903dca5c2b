// Stands in for the StfalconImageViewer library's ImageLoader (com.stfalcon.imageviewer.loader); not the library.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
