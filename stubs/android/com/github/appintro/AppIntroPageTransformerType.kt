// Stands in for AppIntro's AppIntroPageTransformerType (com.github.appintro); not the library.
package com.github.appintro

sealed class AppIntroPageTransformerType {
    /** Moves a slide's title, image and description sideways by these multiples of the page offset. */
    class Parallax(
        val titleParallaxFactor: Double,
        val imageParallaxFactor: Double,
        val descriptionParallaxFactor: Double
    ) : AppIntroPageTransformerType()
}
