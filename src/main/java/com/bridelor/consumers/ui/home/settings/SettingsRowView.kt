/*
 * Compound settings row that inflates its own layout into itself and sets its title, details, icon
 * and disclosure arrow from XML attributes. The details text and the arrow are linked. After
 * construction, setDetails shows the details only when they are non-empty and the arrow only when
 * they are null or empty, so a row shows either a value or a chevron.
 */
package com.bridelor.consumers.ui.home.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bridelor.consumers.R
import com.bridelor.consumers.databinding.SettingsRowViewLayoutBinding
import com.bridelor.consumers.extensions.showIf

class SettingsRowView : LinearLayout {

    /**
     * Only the XML inflation constructor is declared; Kotlin runs the binding initializer before
     * this body, so initialize can use binding.
     */
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        initialize(attrs)
    }

    val binding = SettingsRowViewLayoutBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    private fun initialize(attrs: AttributeSet) {
        // The typed array has to be recycled, which is why the finally block runs even if an
        // attribute read throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SettingsRowView, 0, 0
        )
        try {
            val title = typedArray.getString(R.styleable.SettingsRowView_rowTitle)
            val details = typedArray.getString(R.styleable.SettingsRowView_details)
            val iconDrawable = typedArray.getDrawable(R.styleable.SettingsRowView_rowIcon)
            val arrowDrawable = typedArray.getDrawable(R.styleable.SettingsRowView_disclosureIcon)
            val isExternalLink = typedArray.getBoolean(R.styleable.SettingsRowView_externalLink, false)

            binding.tvTitle.text = title
            setDetails(details)
            // Runs after setDetails, so during construction the externalLink flag overrides the
            // arrow choice setDetails made. For example, details "USD" with externalLink unset
            // still leaves the arrow shown; later setDetails calls apply the details rule again.
            binding.ivArrow.showIf(!isExternalLink)

            iconDrawable?.let {
                binding.ivIcon.setImageDrawable(it)
            }

            arrowDrawable?.let {
                binding.ivArrow.setImageDrawable(it)
            }

            // The icon view is shown only when the rowIcon attribute supplied a drawable.
            binding.ivIcon.showIf(iconDrawable != null)
        } finally {
            typedArray.recycle()
        }
    }

    fun setDetails(details: String?) {
        binding.tvDetails.text = details
        binding.tvDetails.showIf(details?.isNotEmpty())

        // Example: "" hides the details text and shows the arrow, while "3" shows the details and
        // hides the arrow.
        binding.ivArrow.showIf(details == null || details.count() == 0)
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }
}
