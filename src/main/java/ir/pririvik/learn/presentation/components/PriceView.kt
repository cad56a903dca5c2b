/*
 * Shows a course's price, its discounted price and a currency label, deciding from the nullable
 * price values which of the three views are visible, struck through or recolored. setCourseDto
 * passes a model's fields to updatePrices. updatePrices always calls resetViews first, so
 * visibility, text, color and strike-through left by an earlier call do not carry over.
 * strikeThrough and resetViews set and clear the same paint flag.
 */
package ir.pririvik.learn.presentation.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.databinding.PriceViewBinding
import unnamed.PriceFormatter
import unnamed.getColor

class PriceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs){

    @JvmField
    var binding: PriceViewBinding? = null

    init {
        binding = PriceViewBinding.inflate(LayoutInflater.from(context) , this , true)
    }

    /**
     * Runs after the init block, because initializers run in declaration order, so the binding
     * already exists here; it keeps the layout's original currency colors for resetViews to
     * restore.
     */
    private val currencyDefaultColors = getBinding().currencyTextView.textColors

    private fun getBinding(): PriceViewBinding {
        // Throws if binding has been set to null after inflation.
        return binding!!
    }

    /**
     * Branches only on nullness. Nothing, or only a discounted price, hides all three views. A
     * price alone is shown plain, or struck through beside the free text when isFreeBool is true.
     * Both prices show the first struck through.
     */
    fun updatePrices(priceStr: Int?, priceWithDiscountStr: Int?, isFreeBool: Boolean?){
        this@PriceView.resetViews()
        if(priceStr == null && priceWithDiscountStr == null){
            getBinding().priceTextView.isVisible = false
            getBinding().priceWithDiscountTextView.isVisible = false
            getBinding().currencyTextView.isVisible = false
            return
        }
        if(priceStr != null && priceWithDiscountStr == null){
            // A null isFreeBool counts as not free.
            if(isFreeBool == true){
                getBinding().priceTextView.text = context.getString(R.string.currency_template).format(
                    priceStr.PriceFormatter())
                this@PriceView.strikeThrough(getBinding().priceTextView)
                getBinding().priceWithDiscountTextView.text = context.getString(R.string.free_price_text)
                // Hidden because the free text fills the discounted slot, while the struck price
                // carries currency_template instead.
                getBinding().currencyTextView.isVisible = false
            } else {
                getBinding().priceTextView.text = priceStr.PriceFormatter()
                getBinding().priceWithDiscountTextView.isVisible = false
            }
            return
        }

        if(priceStr == null && priceWithDiscountStr != null){
            getBinding().priceTextView.isVisible = false
            getBinding().priceWithDiscountTextView.isVisible = false
            getBinding().currencyTextView.isVisible = false
            return
        }

        if(priceStr != null && priceWithDiscountStr != null){
            getBinding().priceTextView.text = priceStr.PriceFormatter()
            this@PriceView.strikeThrough(getBinding().priceTextView)
            getBinding().priceWithDiscountTextView.text = priceWithDiscountStr.PriceFormatter()
            // The currency color changes only in this both-prices case.
            getBinding().currencyTextView.setTextColor(getColor(context ,
                R.color.colorFreeBadgeBackground
            ))
        }
    }

    fun resetViews(){
        getBinding().priceTextView.isVisible = true
        getBinding().priceWithDiscountTextView.isVisible = true
        getBinding().currencyTextView.isVisible = true
        getBinding().priceTextView.text = ""
        getBinding().priceWithDiscountTextView.text = ""
        getBinding().currencyTextView.setTextColor(currencyDefaultColors)
        val flag = getBinding().priceTextView.paintFlags
        // Clears only the strike-through bit and keeps every other paint flag set on the view.
        getBinding().priceTextView.paintFlags = (flag and Paint.STRIKE_THRU_TEXT_FLAG.inv())
    }

    fun strikeThrough(textView: TextView?){
        if(textView != null)
            // A null view is ignored.
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }

    fun setCourseDto(courseDto: BaseCourseModel?){
        // A null model leaves whatever the view already shows.
        if(courseDto != null){
            getBinding().courseDto = courseDto
            this.updatePrices(courseDto.price, courseDto.priceWithDiscount, courseDto.isFree)
            invalidate()
            requestLayout()
        }
    }

}
