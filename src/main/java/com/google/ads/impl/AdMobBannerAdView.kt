/*
 * Provides a bordered container for a banner ad. On construction it inflates its layout and draws
 * a filled background with a stroke. The stroke width is also used as padding, so content sits
 * inside the border. Callers then toggle the view with showAd and hideAd.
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
class AdMobBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        initialize(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initialize(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_admob_banner_ad_view, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerAdView)
        // The fallback 2 is raw pixels, not dp. An attribute of 4dp at density 2.0 gives an 8 px
        // stroke and 8 px padding.
        val borderWidth = typedArray.getDimensionPixelSize(
            R.styleable.BannerAdView_banner_borderWidth,
            2
        )
        val borderColor = typedArray.getColor(R.styleable.BannerAdView_banner_borderColor, BLACK)
        val backgroundColor = typedArray.getColor(R.styleable.BannerAdView_banner_backgroundColor, WHITE)

        val drawable = GradientDrawable().apply {
            setColor(backgroundColor)
            setStroke(borderWidth, borderColor)
        }

        background = drawable
        setPadding(borderWidth, borderWidth, borderWidth, borderWidth)

        // Every attribute is read before recycle, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
    }

    fun hideAd() {
        // This also removes the views inflated in initialize.
        removeAllViews()
        visibility = GONE
    }

    fun showAd(adView: View) {
        // Existing children are kept. addView throws if adView already has a parent.
        addView(adView)
        visibility = VISIBLE
    }
}
