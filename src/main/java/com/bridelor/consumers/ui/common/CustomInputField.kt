/*
 * A labelled text input built from an inflated layout, with an optional mandatory marker,
 * multiline mode, fixed prefix and a list of validators. The constructor reads the XML attributes
 * into fields, and onFinishInflate applies them: it sizes the EditText, merges the input type and
 * attaches the text watchers. validate() runs the validators on the trimmed text and sets state,
 * whose setter refreshes the error text and the input's selected flag. Once state is INVALID and
 * liveValidation is on, every text change revalidates, so the error clears as soon as the value
 * passes.
 */
package com.bridelor.consumers.ui.common

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.bridelor.consumers.R
import com.bridelor.consumers.databinding.CustomInputBinding
import com.bridelor.consumers.utils.PrefixTextWatcher
import com.bridelor.consumers.utils.validators.Validator
import java.lang.ref.WeakReference

open class CustomInputField : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // binding must be assigned first because the placeholder and mandatory setters below write
        // to its views.
        binding = CustomInputBinding.inflate(LayoutInflater.from(context), this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomInputField, defStyleAttr, 0)

        label = typedArray.getString(R.styleable.CustomInputField_label)
        placeholder = typedArray.getString(R.styleable.CustomInputField_placeholder)
        // Read before mandatory so that the mandatory setter already sees it when choosing the
        // marker's visibility.
        hideMandatoryLabel = typedArray.getBoolean(R.styleable.CustomInputField_hideMandatoryLabel, false)
        mandatory = typedArray.getBoolean(R.styleable.CustomInputField_mandatory, false)
        multiline = typedArray.getBoolean(R.styleable.CustomInputField_multiline, false)
        prefix = typedArray.getString(R.styleable.CustomInputField_prefix)
        // -1 means the attribute is absent; onFinishInflate then leaves the EditText's input type
        // as the layout or multiline setting left it.
        inputType = typedArray.getInt(R.styleable.CustomInputField_android_inputType, -1)

        typedArray.recycle()
    }

    var listener: Listener? = null
    var validators: List<Validator<String>>? = null
    var liveValidation: Boolean = false

    var binding: CustomInputBinding

    private var label: String? = null
    var placeholder: String? = null
        set(value) {
            field = value
            binding.etInput.hint = value
        }
    private var hideMandatoryLabel = false
    var mandatory: Boolean? = null
        set(value) {
            field = value
            binding.tvMandatoryLabel?.visibility = if (value == true && !hideMandatoryLabel) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    private var multiline: Boolean? = null
    private var prefix: String? = null
    private var inputType = -1
    var state: State = State.PRISTINE
        set(value) {
            field = value
            refreshState()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.tvLabel.text = label
        // Picks the height resource that matches the mode; the chosen dimension is converted to
        // whole pixels for the EditText's layout params.
        val inputHeight = if (multiline == true) {
            R.dimen.multiline_input_field_height
        } else {
            R.dimen.input_field_height
        }

        binding.etInput.layoutParams.height = context.resources.getDimension(inputHeight).toInt()
        if (multiline == true) {
            binding.etInput.isSingleLine = false
            binding.etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            binding.etInput.gravity = Gravity.TOP
        }

        // For example, with multiline on and an XML type of number, the class bits become
        // TYPE_CLASS_NUMBER while TYPE_TEXT_FLAG_MULTI_LINE stays set.
        if (inputType > -1) {
            // The XML input type replaces the class and is OR'd with the rest, so it is added to the
            // multiline flags instead of replacing them.
            binding.etInput.inputType = (binding.etInput.inputType and InputType.TYPE_MASK_CLASS.inv()) or inputType
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Revalidates only after a failed validate(), so no error appears while the user
                // first types, but an error already shown updates on every edit.
                if (liveValidation && state == State.INVALID) validate()
                // s is nullable, and toString() on a null Editable gives the text "null" rather
                // than throwing.
                listener?.onValueChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        prefix?.let { prefix ->
            binding.etInput.addTextChangedListener(
                PrefixTextWatcher(WeakReference(binding.etInput), prefix)
            )
        }
    }

    fun getEditText(): EditText {
        return binding.etInput
    }

    var text: String
        get() {
            var value = binding.etInput.text.toString()

            // Strips the prefix only when the text starts with it, e.g. prefix "+1" and field
            // "+1555" give "555", while text without the prefix is returned unchanged.
            prefix?.let {
                value = value.removePrefix(it)
            }
            return value
        }
        set(value) {
            binding.etInput.setText(value)
        }

    /**
     * Returns true when there are no validators; otherwise it stops at the first validator that
     * rejects the trimmed text.
     */
    fun isValid(): Boolean {
        val value = text.trim()

        validators?.let { validators ->
            if (validators.isNullOrEmpty()) return true

            validators.forEach {
                if (!it.validate(value)) return false
            }

            return true
        } ?: return true
    }

    fun validate(): Boolean {
        val isValid = isValid()

        // Assigning state always runs refreshState, so the error text is recomputed even when the
        // result matches the previous state.
        state = if (isValid) {
            State.VALID
        } else {
            State.INVALID
        }

        return isValid
    }

    /**
     * Joins the messages of every failing validator that has one, one per line; it gives null when
     * validators is null and an empty string when nothing fails.
     */
    private fun errorMessage(): String? {
        val value = text.trim()
        return validators?.filter {
            !it.validate(value) && !it.errorMessage.isNullOrEmpty()
        }?.map {
            it.errorMessage
        }?.joinToString("\n")
    }

    private fun refreshState() {
        // INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift
        // when an error appears.
        binding.tvError.visibility = if (state == State.INVALID) View.VISIBLE else View.INVISIBLE
        binding.tvError.text = errorMessage()
        // Marks the EditText as selected while invalid, which drawables reacting to state_selected
        // can use.
        binding.etInput.isSelected = state == State.INVALID
    }

    interface Listener {
        fun onValueChanged(newValue: String)
    }

    enum class State {
        PRISTINE,
        VALID,
        INVALID
    }
}
