/*
 * Draws a bordered text field bound to a TextfieldViewModel, with a grey placeholder and a red
 * error line under it, plus a preview of two empty fields. Each keystroke is stored in the model's
 * text state before the caller's onValueChange runs, so the field reads its new value back from
 * the model.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PulsTextField(viewModel: TextfieldViewModel, keyboardType: KeyboardType = KeyboardType.Text,
                  transformation: VisualTransformation = VisualTransformation.None,
                  onValueChange: (text:String) -> Unit) {
    // One shape is shared by the background and the border, so the fill and the outline follow the
    // same 10 dp corners.
    val shape = RoundedCornerShape(10.dp)

    // The fixed 60 dp height leaves 15 dp below the 45 dp input for the 14 sp error text.
    Column(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Background and border come before padding, so they cover the whole 45 dp box and the 12
        // dp padding insets only the text; a null model text is passed as an empty string.
        BasicTextField(
            modifier = Modifier
                .height(45.dp)
                .fillMaxWidth()
                .background(Color.White, shape)
                .border(1.dp, PulsColors.gray300, shape)
                .padding(12.dp),
            value = viewModel.text ?: "",
            onValueChange = {
                viewModel.text = it
                onValueChange(it)
            },
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 16.sp
            ),
            visualTransformation = transformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType, autoCorrect = false
            ),
            decorationBox = { innerTextField ->
                if (viewModel.text.isNullOrEmpty() && !viewModel.placeholder.isNullOrBlank()) {
                    // This shows only while the text is null or empty and the placeholder is not
                    // blank, which is the check that lets the !! pass; it is drawn in the same box
                    // as the input text.
                    Text(
                        viewModel.placeholder!!,
                        color = PulsColors.gray300,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .fillMaxSize().wrapContentHeight(align = Alignment.CenterVertically)
                    )
                }
                innerTextField()
            }
        )
        // Only a non-blank message gets a row, so setting errorMessage to null or blank removes
        // the row.
        if (!viewModel.errorMessage.isNullOrBlank()) {
            Text(
                viewModel.errorMessage!!,
                color = PulsColors.redAlert,
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
fun PulsTextfieldsPreview() {
    Column(
        modifier = Modifier.width(300.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Each field gets a fresh model with no text or placeholder, so it renders as an empty box
        // with no error.
        PulsTextField(
            viewModel = TextfieldViewModel(), onValueChange = {}
        )
        PulsTextField(
            viewModel = TextfieldViewModel(), onValueChange = {}
        )
    }
}
