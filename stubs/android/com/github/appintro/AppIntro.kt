// Stands in for AppIntro's AppIntro activity (com.github.appintro); not the library: the slides in a ViewPager2, Skip
// on every slide but the last, Done on the last.
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

abstract class AppIntro : AppCompatActivity() {
    private val slides = mutableListOf<Fragment>()
    private lateinit var pager: ViewPager2
    private lateinit var skipButton: Button
    private lateinit var doneButton: Button
    private val backLock = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    var isSystemBackButtonLocked: Boolean
        get() = backLock.isEnabled
        set(value) {
            backLock.isEnabled = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backLock)
        pager = ViewPager2(this).apply {
            adapter = object : FragmentStateAdapter(this@AppIntro) {
                override fun getItemCount() = slides.size
                override fun createFragment(position: Int) = slides[position]
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = updateButtons()
            })
        }
        skipButton = Button(this).apply { setOnClickListener { onSkipPressed(currentSlide()) } }
        doneButton = Button(this).apply { setOnClickListener { onDonePressed(currentSlide()) } }
        val bar = LinearLayout(this).apply {
            addView(skipButton)
            addView(View(this@AppIntro), LinearLayout.LayoutParams(0, 0, 1f))
            addView(doneButton)
        }
        setContentView(FrameLayout(this).apply {
            id = R.id.background
            addView(pager)
            addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        })
        updateButtons()
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        pager.adapter!!.notifyItemInserted(slides.size - 1)
        updateButtons()
    }

    fun setSkipText(textResId: Int) = skipButton.setText(textResId)

    fun setDoneText(textResId: Int) = doneButton.setText(textResId)

    fun setTransformer(type: AppIntroPageTransformerType) = when (type) {
        is AppIntroPageTransformerType.Parallax -> pager.setPageTransformer { page, position ->
            val offset = position * page.width
            page.findViewWithTag<View>("title")?.translationX = (offset * type.titleParallaxFactor).toFloat()
            page.findViewWithTag<View>("image")?.translationX = (offset * type.imageParallaxFactor).toFloat()
            page.findViewWithTag<View>("description")?.translationX = (offset * type.descriptionParallaxFactor).toFloat()
        }
    }

    open fun onSkipPressed(currentFragment: Fragment?) {}

    open fun onDonePressed(currentFragment: Fragment?) {}

    private fun currentSlide() = slides.getOrNull(pager.currentItem)

    /**
     * Only Skip and Done go in the bar; the AppIntro library also shows a Next button and a slide
     * indicator, which this stub lacks.
     */
    private fun updateButtons() {
        val last = pager.currentItem >= slides.size - 1
        skipButton.visibility = if (last) View.GONE else View.VISIBLE
        doneButton.visibility = if (last) View.VISIBLE else View.GONE
    }
}
