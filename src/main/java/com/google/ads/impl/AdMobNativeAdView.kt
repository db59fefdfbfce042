/*
 * Provides a bordered container for a native ad with the same border, padding and show/hide
 * behaviour as the banner container. It also records a layout type string from XML. The type falls
 * back to the medium constant when the attribute is absent.
 */
package com.google.ads.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.annotation.Keep
import androidx.corex.R

import android.view.View

@Keep
class AdMobNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * These constants are mutable vars. A view copies MEDIUM_TYPE's value at construction, so
     * later changes do not affect existing views.
     */
    companion object NativeAdType {
        @JvmField
        var MEDIUM_TYPE = "medium"
        @JvmField
        var SMALL_TYPE = "small"
    }

    /**
     * This initializer runs before the init block because it is declared first. That order lets
     * the XML value override the default.
     */
    var type: String? = MEDIUM_TYPE
        private set

    init {
        initialize(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initialize(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_admob_native_ad_view, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NativeAdView)
        val borderWidth = typedArray.getDimensionPixelSize(
            R.styleable.NativeAdView_native_borderWidth,
            2
        )
        val borderColor = typedArray.getColor(R.styleable.NativeAdView_native_borderColor, BLACK)
        val backgroundColor =
            typedArray.getColor(R.styleable.NativeAdView_native_backgroundColor, WHITE)
        if (typedArray.hasValue(R.styleable.NativeAdView_native_type)) {
            // getString can return null when the attribute is present but not a string, hence the
            // nullable type.
            type = typedArray.getString(R.styleable.NativeAdView_native_type)
        }

        val drawable = GradientDrawable().apply {
            setColor(backgroundColor)
            setStroke(borderWidth, borderColor)
        }

        background = drawable
        // The padding matches the stroke width, so the ad is not drawn over the border.
        setPadding(borderWidth, borderWidth, borderWidth, borderWidth)

        typedArray.recycle()
    }

    fun hideAd() {
        // This removes the layout inflated during construction as well as any ad. Only views
        // passed to a later showAd reappear.
        removeAllViews()
        visibility = GONE
    }

    fun showAd(adView: View) {
        addView(adView)
        visibility = VISIBLE
    }
}
