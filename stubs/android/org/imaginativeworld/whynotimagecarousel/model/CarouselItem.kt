// Stands in for the whynotimagecarousel library's CarouselItem (org.imaginativeworld.whynotimagecarousel.model); not the library.
package org.imaginativeworld.whynotimagecarousel.model

data class CarouselItem(val imageUrl: String? = null)
