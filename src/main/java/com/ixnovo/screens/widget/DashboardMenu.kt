/*
 * Compound view that inflates its layout into itself and reads an accent color, an icon and a text
 * from XML attributes. The accent color becomes both the title color and the icon's background
 * tint. Click listeners are forwarded to the inner card instead of being kept by this layout.
 */
package com.ixnovo.screens.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import `in`.icall.R.id as ViewIds
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import `in`.icall.R

class DashboardMenu @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * inflate with attachToRoot true returns the root passed in, so this refers to this layout
     * itself.
     */
    private val rootView: View

    init {
        rootView = LayoutInflater
            .from(context)
            .inflate(R.layout.widget_dashboard_menu, this, true)

        // Zero is passed for the default style attribute and style resource, so the constructor's
        // style arguments do not affect these values.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DashboardMenu, 0, 0)
        // Styleable indices: 0 = accent color, 1 = icon, 2 = main text
        val text = typedArray.getString(2)
        // Falls back to orange_200 when the attribute is absent.
        val accentColor = typedArray.getColor(
            0,
            ContextCompat.getColor(context, R.color.orange_200)
        )
        // A resource id of 0 means the attribute is unset, which leaves the drawable null and the
        // icon empty.
        val drawable =
            typedArray.getResourceId(1, 0).takeIf { it != 0 }?.let { resId ->
                AppCompatResources.getDrawable(context, resId)
            }

        rootView.findViewById<AppCompatTextView>(ViewIds.titleTxt).apply {
            this.text = text
            setTextColor(accentColor)
        }
        rootView.findViewById<AppCompatImageView>(ViewIds.iconImg).apply {
            setImageDrawable(drawable)
            backgroundTintList = ColorStateList.valueOf(accentColor)
        }

        // Recycled only after every read, because a TypedArray must not be used once it has been
        // recycled.
        typedArray.recycle()
    }

    /**
     * Clicks are received by the card, so any listener set on this view fires only for taps that
     * land on the card.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        rootView.findViewById<CircularRevealCardView>(ViewIds.dashboardMenu).setOnClickListener(l)
    }
}
