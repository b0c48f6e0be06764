/*
 * Holds the Compose state of one text field and checks its trimmed text against an optional list
 * of validators; validate() also sets the error message the field shows.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bridelor.data.Validator

class TextfieldViewModel {
    var text: String? by mutableStateOf(null)
    var placeholder: String? by mutableStateOf(null)
    var errorMessage: String? by mutableStateOf(null)
    /**
     * This is a plain field, not Compose state, so replacing the list does not by itself trigger
     * recomposition.
     */
    var validators: List<Validator<String?>>? = null

    val isValid: Boolean
        get() {
            val formattedText: String? = this.text?.trim()

            // A null or empty list passes; otherwise each validator must accept the trimmed text,
            // so " a " is checked as "a".
            validators?.let {
                if (it.isEmpty()) return true

                for (validator in it) {
                    if (!validator.validate(formattedText)) return false
                }
            }
            return true
        }

    fun validate(): Boolean {
        val validationResult = isValid
        val formattedText = this.text?.trim()

        // Shows the message of the first failing validator that has one; clears it otherwise
        errorMessage = this.validators?.let { validations ->
            validations.firstOrNull {
                !it.validate(formattedText) && !it.errorMessage.isNullOrEmpty()
            }?.errorMessage
        }
        return validationResult
    }
}
