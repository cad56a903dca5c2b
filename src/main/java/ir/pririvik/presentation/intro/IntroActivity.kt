/*
 * Shows a three-slide intro with the AppIntro library and then opens MainActivity. onCreate sets
 * the button texts, locks the system back button and chooses a parallax page transition. It then
 * adds the slides in the order they appear. The Done and Skip handlers both start MainActivity and
 * finish this activity.
 */
package ir.pririvik.presentation.intro

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import com.github.appintro.R
import ir.pririvik.presentation.main.MainActivity
import unnamed.applyBottomHorizontalInsetPadding

class IntroActivity : AppIntro() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the library's background view for the bottom and side system insets; the safe call
        // does nothing if that view is not found.
        findViewById<View>(R.id.background)?.applyBottomHorizontalInsetPadding()
        // R here refers to the library's resources, so app strings, drawables and fonts use the
        // fully qualified ir.pririvik.presentation.R.
        setDoneText(ir.pririvik.presentation.R.string.intro_done_text)
        setSkipText(ir.pririvik.presentation.R.string.intro_skip_text)
        // Locking the system back button keeps it from leaving the intro; the Done and Skip
        // handlers below open the main screen.
        isSystemBackButtonLocked = true
        // The parallax transformer moves parts of each slide at different speeds while the user
        // swipes between slides.
        setTransformer(AppIntroPageTransformerType.Parallax(1.0, -1.0, 2.0))
        // Slides show in the order they are added; each one uses white text, the same two app
        // fonts and the shared background drawable.
        addSlide(
            AppIntroFragment.newInstance(
                title = getString(ir.pririvik.presentation.R.string.intro_slide1_title),
                description = getString(ir.pririvik.presentation.R.string.intro_slide1_description),
                imageDrawable = ir.pririvik.presentation.R.drawable.ic_easy,
                titleColor = Color.WHITE,
                descriptionColor = Color.WHITE,
                titleTypefaceFontRes = ir.pririvik.presentation.R.font.fontb,
                descriptionTypefaceFontRes = ir.pririvik.presentation.R.font.fontr,
                backgroundDrawable = ir.pririvik.presentation.R.drawable.intro_background
            )
        )
        // The arguments are named, so the swapped order of the font parameters here has the same
        // effect as on the other slides.
        addSlide(
            AppIntroFragment.newInstance(
                title = getString(ir.pririvik.presentation.R.string.intro_slide2_title),
                description = getString(ir.pririvik.presentation.R.string.intro_slide2_description),
                imageDrawable = ir.pririvik.presentation.R.drawable.ic_intro_structure,
                titleColor = Color.WHITE,
                descriptionColor = Color.WHITE,
                descriptionTypefaceFontRes = ir.pririvik.presentation.R.font.fontr,
                titleTypefaceFontRes = ir.pririvik.presentation.R.font.fontb,
                backgroundDrawable = ir.pririvik.presentation.R.drawable.intro_background
            )
        )
        addSlide(
            AppIntroFragment.newInstance(
                title = getString(ir.pririvik.presentation.R.string.intro_slide3_title),
                description = getString(ir.pririvik.presentation.R.string.intro_slide3_description),
                imageDrawable = ir.pririvik.presentation.R.drawable.ic_intro_star,
                titleColor = Color.WHITE,
                descriptionColor = Color.WHITE,
                titleTypefaceFontRes = ir.pririvik.presentation.R.font.fontb,
                descriptionTypefaceFontRes = ir.pririvik.presentation.R.font.fontr,
                backgroundDrawable = ir.pririvik.presentation.R.drawable.intro_background
            )
        )
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing after starting MainActivity means Back from the main screen does not return to
        // the intro.
        finish()
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        // Skipping goes to the same place as finishing the intro, and also removes this activity.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
