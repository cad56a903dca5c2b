/*
 * Moves a single-line phone-number label over a rectangle split into a grid of 3 columns and 4
 * rows, wandering among random spots inside the cell of each character in turn. Each cycle of
 * scheduleCharacters fades the label toward the current character's cell, posts further moves on a
 * main-thread Handler, and at the cycle's end posts itself again with the next character. start,
 * stop and window detachment control that chain through the running flag and by clearing pending
 * callbacks.
 */
package ir.pririvik.learn.presentation.player

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.jvm.JvmOverloads
import kotlin.random.Random
import unnamed.KeypadCharacters

/**
 * یک TextView حاوی شماره تلفن که با انیمیشن‌های تصادفی روی خانهٔ دکمهٔ نظیر
 * هر کاراکتر شماره در صفحه‌کلید جابه‌جا می‌شود.
 */
class KeypadWatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val textView = TextView(context).apply {
        setTextColor(Color.argb(204, 255, 255, 255))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        typeface = Typeface.DEFAULT_BOLD
        setShadowLayer(4f, 2f, 2f, Color.argb(230, 0, 0, 0))
        textDirection = View.TEXT_DIRECTION_LTR
        isSingleLine = true
        visibility = View.INVISIBLE
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cells are visited in this list's order, and charIndex points at the current one.
     */
    private var characters: List<Char> = KeypadCharacters.forPhone(null)
    private var charIndex = 0
    private var running = false

    /**
     * Supplies the rectangle, in this view's coordinates, that the grid covers; returning null
     * makes animateChar use the whole view.
     */
    var pictureBounds: () -> RectF? = { null }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.LEFT))
        isClickable = false
        isFocusable = false
    }

    /**
     * Only the data changes here, and a running chain reads the new list at its next cycle.
     * Resetting charIndex keeps it inside the new list's size.
     */
    fun setPhoneNumber(phone: String?) {
        textView.text = phone
        characters = KeypadCharacters.forPhone(phone)
        charIndex = 0
    }

    fun start() {
        if (running) return
        running = true
        scheduleCharacters()
    }

    fun stop() {
        running = false
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    /**
     * One cycle per character: the first fade starts at once, later moves are posted at growing
     * offsets, and the next cycle is posted at total. Example: total 5000 and a fade of 1000 leave
     * 4000; that is at least 2500, so a gap from 1200 to 4000 is drawn, say 2000; the remaining
     * 2000 is then used whole, which ends the loop at 5000.
     */
    private fun scheduleCharacters() {
        // With one character or none, the list is not stepped through; a random character from the
        // full set is shown each cycle instead.
        val charToShow = if (characters.size > 1) characters[charIndex] else KeypadCharacters.allCharacters().random()

        // A '*' in a longer list holds the label on its cell for 9 to 12 seconds instead of 4 to
        // 6.
        var total = randomDuration(
            if (charToShow == '*' && characters.size > 1) STAR_CHAR_DELAY_RANGE else NORMAL_CHAR_DELAY_RANGE,
        )
        var elapsed = 0L
        elapsed += randomDuration(CHAR_FADE_RANGE)

        // Only this first move changes opacity, fading the label to between 0.6 and 0.9 over the
        // whole fade time.
        val fadeDelay = randomBetween(0.6f, 0.9f)
        animateChar(charToShow, elapsed, AccelerateDecelerateInterpolator(), fadeDelay)

        while (total - elapsed > 700) {
            var gap = total - elapsed
            if (gap >= 2_500) {
                gap = randomDuration(
                    DurationRange(
                        min = GAP_RANGE.min,
                        max = minOf(GAP_RANGE.max, gap),
                    ),
                )
            }
            val chosenGap = gap
            val interpolator = randomInterpolator()
            handler.postDelayed({ showChar(charToShow, chosenGap, interpolator) }, elapsed)
            elapsed += chosenGap
            // About three moves in ten are followed by a 200 to 600 ms pause, which can push
            // elapsed past total and end the loop early.
            if (Random.nextFloat() < 0.3f) {
                elapsed += randomDuration(DurationRange(200, 600))
            }
        }

        handler.postDelayed({
            charIndex = (charIndex + 1) % characters.size
            scheduleCharacters()
        }, total)
    }

    private fun showChar(c: Char, duration: Long, interpolator: TimeInterpolator) {
        animateChar(c, duration, interpolator)
    }

    /**
     * Animates the label's center to a random point in the cell of c over duration. Without
     * targetAlpha only the position changes, so later moves keep the cycle's first opacity.
     */
    private fun animateChar(
        c: Char,
        duration: Long,
        interpolator: TimeInterpolator,
        targetAlpha: Float? = null,
    ) {
        val bounds = pictureBounds() ?: RectF(0f, 0f, width.toFloat(), height.toFloat())
        if (bounds.width() <= 0 || bounds.height() <= 0) return

        textView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        val tw = textView.measuredWidth.toFloat()
        val th = textView.measuredHeight.toFloat()

        // The position in the full character list fills the grid row by row: index 4 gives column
        // 1, row 1.
        val index = KeypadCharacters.allCharacters().indexOf(c)
        val col = index % 3
        val row = index / 3
        val cellW = bounds.width() / 3
        val cellH = bounds.height() / 4

        val targetX = clampedCoordinate(
            target = bounds.left + col * cellW,
            cell = cellW,
            size = tw,
            boundStart = bounds.left,
            boundSize = bounds.width(),
        )
        val targetY = clampedCoordinate(
            target = bounds.top + row * cellH,
            cell = cellH,
            size = th,
            boundStart = bounds.top,
            boundSize = bounds.height(),
        )

        val anim = textView.animate()
            .translationX(targetX - tw / 2)
            .translationY(targetY - th / 2)
            .setInterpolator(interpolator)

        // On the first move, the label is placed at the target while transparent, so it fades in
        // there instead of sliding from the corner.
        if (textView.visibility != View.VISIBLE) {
            textView.translationX = targetX - tw / 2
            textView.translationY = targetY - th / 2
            textView.alpha = 0f
            textView.visibility = View.VISIBLE
        }

        targetAlpha?.let { anim.alpha(it) }

        anim.setDuration(duration).start()
    }

    /**
     * Returns a random coordinate in the middle 70 percent of a cell, narrowed so a label of this
     * size stays inside the bounds. Example: bounds 0 to 300, cell 100, target 200 and size 80
     * give 215 to 285, narrowed to 215 to 260.
     */
    private fun clampedCoordinate(
        target: Float,
        cell: Float,
        size: Float,
        boundStart: Float,
        boundSize: Float,
    ): Float {
        val minV = target + cell * 0.15f
        val maxV = target + cell * 0.85f
        val clampedMin = maxOf(minV, boundStart + size / 2)
        val clampedMax = minOf(maxV, boundStart + boundSize - size / 2)
        // when the clamped range is empty, fall back to the unclamped cell range
        return if (clampedMin > clampedMax) {
            randomBetween(minV, maxV)
        } else {
            randomBetween(clampedMin, clampedMax)
        }
    }

    private fun randomBetween(min: Float, max: Float): Float {
        return min + Random.nextFloat() * (max - min)
    }

    private fun randomInterpolator(): TimeInterpolator = when (Random.nextInt(4)) {
        0 -> LinearInterpolator()
        1 -> AccelerateDecelerateInterpolator()
        2 -> AccelerateInterpolator()
        else -> DecelerateInterpolator()
    }

    /**
     * nextLong excludes its upper end, so the +1 makes range.max reachable.
     */
    private fun randomDuration(range: DurationRange): Long {
        return Random.nextLong(range.min, range.max + 1)
    }

    private data class DurationRange(
        val min: Long,
        val max: Long,
    )

    private companion object {
        val NORMAL_CHAR_DELAY_RANGE = DurationRange(4_000, 6_000)
        val STAR_CHAR_DELAY_RANGE = DurationRange(9_000, 12_000)
        val CHAR_FADE_RANGE = DurationRange(800, 1_600)
        val GAP_RANGE = DurationRange(1_200, 4_000)
    }
}
