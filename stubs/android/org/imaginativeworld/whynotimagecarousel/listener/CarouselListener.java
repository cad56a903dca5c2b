// Stands in for the whynotimagecarousel library's CarouselListener (org.imaginativeworld.whynotimagecarousel.listener); not the library.
package org.imaginativeworld.whynotimagecarousel.listener;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public interface CarouselListener {
    /** A binding for one slide; null lets the carousel show the item's image itself. */
    default ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return null;
    }

    default void onBindViewHolder(ViewBinding binding, CarouselItem item, int position) {
    }
}
