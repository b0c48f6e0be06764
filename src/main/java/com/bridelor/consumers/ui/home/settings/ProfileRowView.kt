/*
 * Provides a horizontal-layout row with a title and a value. Both are first read from XML
 * attributes when the view is built, and afterwards only the value is changed in code through
 * setValue.
 */
package com.bridelor.consumers.ui.home.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bridelor.consumers.R
import com.bridelor.consumers.databinding.ProfileRowViewLayoutBinding

class ProfileRowView(context: Context?, attrs: AttributeSet) :
    LinearLayout(context, attrs){

    val binding: ProfileRowViewLayoutBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the row layout's views become children of this LinearLayout
        // itself.
        binding = ProfileRowViewLayoutBinding.inflate(inflater, this, true)

        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet) {
        // Reads the title and value attributes from the XML tag. A missing attribute returns null,
        // which leaves that text empty.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProfileRowView,
            0, 0)

        try {
            val title = typedArray.getString(R.styleable.ProfileRowView_title)
            val value = typedArray.getString(R.styleable.ProfileRowView_value)
            binding.tvTitle.text = title
            binding.tvValue.text = value

        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    /**
     * Replaces only the value text; the title keeps the value read from XML.
     */
    fun setValue(value: String?) {
        binding.tvValue.text = value
    }
}
