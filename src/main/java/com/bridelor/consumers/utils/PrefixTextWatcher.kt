/*
 * Forces an EditText's content to start with a fixed prefix by rewriting the text after every
 * change.
 */
package com.bridelor.consumers.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference

/**
 * Held weakly, so the watcher does not keep a destroyed view alive; once the view is collected,
 * changes are ignored.
 */
class PrefixTextWatcher(val input: WeakReference<EditText>, val prefix: String) :
    TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        input.get()?.let { editText ->
            editText.removeTextChangedListener(this)
            // Strips every copy of the prefix and then prepends one, so prefix "+" with typed "5"
            // becomes "+5". Text left blank clears the field.
            val value: String = s.toString().replace(prefix, "")
            if (value.isNotBlank()) editText.setText(prefix + value)
            else editText.setText("")
            // Puts the cursor at the end, because setText would otherwise reset it.
            editText.setSelection(editText.text.length)
            editText.addTextChangedListener(this)
        }
    }
}
