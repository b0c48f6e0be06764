/*
 * Defines a family of Compose buttons. BasePulsButton puts a Material3 Button inside a centering
 * Box. It changes the container colour while the button is pressed, can pin the height, and draws
 * a spinner on top while loading. Most of the other functions are presets that pass fixed colours,
 * borders, sizes and icons into BasePulsButton. LinkButton and ImageButton build their own
 * controls from a TextButton and from a clickable Box. PulsMainButtonPreview stacks one of each in
 * a 300dp column.
 */
package com.bridelor.ui.toolkit.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.pulsuitoolkit.R

/**
 * Every styling choice arrives as a parameter, and one interaction source links press tracking to
 * the Button. The outer Box takes its size from the caller's modifier, the optional height and the
 * content's intrinsic width. The Button fills that Box, and the spinner is layered over it.
 */
@Composable
fun BasePulsButton(
    title: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(),
    contentColor: Color = Color.White,
    border: BorderStroke? = null,
    fontWeight: FontWeight? = FontWeight.Medium,
    containerColor: Color = PulsColors.pulsBlue,
    pressedContainerColor: Color? = PulsColors.pressedPulsBlue,
    fontSize: TextUnit = 16.sp,
    cornerRadius: Dp = 10.dp,
    height: Dp = BasePulsButtonAppearance.height,
    horizontalPadding: Dp = 40.dp,
    noElevation: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // remember keeps one source across recompositions. A new instance on each pass would drop the
    // press in progress, and the colour would stop following the finger.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Reading this state during composition makes the button recompose whenever the press starts
    // or ends. That recomposition is what swaps the colour below.
    val pressState = interactionSource.collectIsPressedAsState()
    // The pressed colour applies only while held and only when one is given. Passing
    // pressedContainerColor = null keeps containerColor throughout, so a blue default stays blue
    // when pressed.
    val computedContainerColor = if (pressState.value && pressedContainerColor != null) {
        pressedContainerColor
    } else {
        containerColor
    }
    // noElevation zeroes the default, pressed, focused and hovered elevation so no shadow is
    // drawn. Otherwise the Material default elevations apply.
    val elevation = if (noElevation) {
        ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
        )
    } else {
        ButtonDefaults.buttonElevation()
    }
    // A height of zero or below means "no fixed height". For example, height = 0.dp skips the
    // height modifier, while the default BasePulsButtonAppearance.height is only applied when it
    // is positive.
    val hasHeight = height > 0.dp

    // Keyed on height, so the same lambda is reused until the height changes. When invoked, it
    // applies height(height) to the modifier it is called on.
    val buttonHeightModifier: Modifier.() -> Modifier = remember(height) {
        { this.height(height) }
    }
    // The caller's modifier comes first. A fixed width from the caller, such as fillMaxWidth in
    // the preview, therefore constrains the later IntrinsicSize.Max. Without one, the Box is as
    // wide as its widest content.
    Box(
        modifier = modifier
            .addIf(hasHeight, buttonHeightModifier)
            .width(IntrinsicSize.Max),
        contentAlignment = Alignment.Center,
    ) {
        // The Button is enabled only when not loading and enabled is true. For example, loading =
        // true with enabled = true gives false, so clicks are blocked and the container shows
        // disabledGrey. Vertical content padding is 0, so small fixed heights such as 30.dp are
        // not eaten by padding.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            enabled = loading.not() && enabled,
            shape = RoundedCornerShape(cornerRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = computedContainerColor,
                disabledContainerColor = PulsColors.disabledGrey,
            ),
            elevation = elevation,
            border = border,
            contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp),
            interactionSource = interactionSource,
        ) {
            // The content row is leading icon, then title, then trailing icon. The icon-only
            // presets pass an empty title and rely on the trailing slot alone.
            leadingIcon?.invoke()
            Text(
                text = title,
                modifier = textModifier,
                color = contentColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                style = textStyle,
            )
            trailingIcon?.invoke()
        }
        // Declared after the Button, so it draws above it, centred by the Box. The title stays
        // underneath the 30dp white spinner.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp),
                color = Color.White,
            )
        }
    }
}

/**
 * Uses the base defaults unchanged: blue container, white medium-weight text and default
 * elevation.
 */
@Composable
fun PulsMainButton(
    title: String,
    fontSize: TextUnit = 16.sp,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BasePulsButton(
        title = title,
        enabled = enabled,
        loading = loading,
        modifier = modifier,
        fontSize = fontSize,
        onClick = onClick,
    )
}

/**
 * White container with black text and a 3dp light grey outline. Every other style comes from the
 * base defaults.
 */
@Composable
fun GrayBorderWhiteButton(
    title: String,
    fontSize: TextUnit = 16.sp,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BasePulsButton(
        title = title,
        enabled = enabled,
        loading = loading,
        modifier = modifier,
        contentColor = Color.Black,
        border = BorderStroke(3.dp, Color(0xFFECECEC)),
        containerColor = Color.White,
        fontSize = fontSize,
        onClick = onClick,
    )
}

/**
 * Changes only the container colour to red. Text stays white and the pressed colour keeps the base
 * default.
 */
@Composable
fun RedButton(
    title: String,
    fontSize: TextUnit = 16.sp,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BasePulsButton(
        title = title,
        enabled = enabled,
        loading = loading,
        modifier = modifier,
        containerColor = Color(0xFFEF4F5D),
        fontSize = fontSize,
        onClick = onClick,
    )
}

/**
 * Outlined variant. The text and a 1dp border both use redAlert on a white container.
 */
@Composable
fun RedButtonWhiteBackground(
    title: String,
    fontSize: TextUnit = 16.sp,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BasePulsButton(
        title = title,
        enabled = enabled,
        loading = loading,
        modifier = modifier,
        contentColor = PulsColors.redAlert,
        border = BorderStroke(1.dp, PulsColors.redAlert),
        containerColor = Color.White,
        fontSize = fontSize,
        onClick = onClick,
    )
}

/**
 * Text and container colours and the height can be overridden. The 1dp border stays pulsBlue
 * whatever contentColor is passed.
 */
@Composable
fun BlueBorderWhiteButton(
    title: String,
    fontSize: TextUnit = 16.sp,
    contentColor: Color = PulsColors.pulsBlue,
    containerColor: Color = Color.White,
    enabled: Boolean = true,
    loading: Boolean = false,
    height: Dp = BasePulsButtonAppearance.height,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BasePulsButton(
        title = title,
        enabled = enabled,
        loading = loading,
        modifier = modifier,
        contentColor = contentColor,
        border = BorderStroke(1.dp, PulsColors.pulsBlue),
        containerColor = containerColor,
        fontSize = fontSize,
        height = height,
        onClick = onClick,
    )
}

/**
 * Bypasses BasePulsButton and uses a Material TextButton, so it has no container, spinner or
 * pressed colour of its own. The 35dp height is appended after the caller's modifier.
 */
@Composable
fun LinkButton(
    title: String,
    fontSize: TextUnit = 16.sp,
    color: Color = PulsColors.pulsBlue,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.height(35.dp),
        enabled = enabled,
    ) {
        Text(
            text = title,
            color = color,
            fontSize = fontSize,
        )
    }
}

/**
 * Compact 32dp button labelled "Support" with the support icon trailing the text. It has 10dp side
 * padding and 5dp corners, and noElevation = false keeps the default shadow.
 */
@Composable
fun SupportButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BasePulsButton(
        title = "Support",
        loading = false,
        modifier = modifier,
        fontSize = 12.sp,
        cornerRadius = 5.dp,
        height = 32.dp,
        horizontalPadding = 10.dp,
        noElevation = false,
        trailingIcon = {
            Image(
                painter = painterResource(id = R.drawable.ic_support),
                contentDescription = "",
            )
        },
        onClick = onClick,
    )
}

/**
 * Icon-only form of SupportButton. The 40dp width is appended to the caller's modifier, and zero
 * horizontal padding leaves the full width for the icon.
 */
@Composable
fun SupportButtonSmall(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BasePulsButton(
        title = "",
        loading = false,
        modifier = modifier.width(40.dp),
        fontSize = 12.sp,
        cornerRadius = 5.dp,
        height = 32.dp,
        horizontalPadding = 0.dp,
        noElevation = false,
        trailingIcon = {
            Image(
                painter = painterResource(id = R.drawable.ic_support),
                contentDescription = "",
            )
        },
        onClick = onClick,
    )
}

/**
 * Transparent 30x30dp icon button. noElevation is true so no shadow outlines the invisible
 * container.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BasePulsButton(
        title = "",
        loading = false,
        modifier = modifier.width(30.dp),
        containerColor = Color.Transparent,
        fontSize = 12.sp,
        cornerRadius = 5.dp,
        height = 30.dp,
        horizontalPadding = 0.dp,
        noElevation = true,
        trailingIcon = {
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = "",
            )
        },
        onClick = onClick,
    )
}

/**
 * 37x31dp icon button with a light blue container, 11dp corners and the blue up-arrow as its only
 * content.
 */
@Composable
fun ArrowButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BasePulsButton(
        title = "",
        loading = false,
        modifier = modifier.width(37.dp),
        containerColor = Color(0xFFD6EDFF),
        cornerRadius = 11.dp,
        height = 31.dp,
        horizontalPadding = 0.dp,
        noElevation = false,
        trailingIcon = {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_up_blue),
                contentDescription = "",
            )
        },
        onClick = onClick,
    )
}

/**
 * A plain tappable icon without Material button styling. The order of the modifiers matters: clip
 * comes before clickable so the ripple is cut to the 4dp rounded corners, and padding comes after
 * clickable so the 5dp margin is part of the touch target.
 */
@Composable
fun ImageButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Remembered so the ripple's interaction state survives recomposition.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    Box(
        modifier = modifier
            .background(Color.Transparent)
            .clip(RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                role = Role.Button,
                onClick = onClick,
            )
            .padding(5.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
        )
    }
}

/**
 * Shows each variant under the same 300dp width. Full-width and wrap-content main buttons sit side
 * by side to compare the intrinsic sizing against fillMaxWidth.
 */
@Preview
@Composable
fun PulsMainButtonPreview() {
    Column(
        modifier = Modifier.width(300.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PulsMainButton(title = "Full width", modifier = Modifier.fillMaxWidth(), onClick = {})
        PulsMainButton(title = "Wrap content", onClick = {})
        RedButton(title = "Red button", onClick = {})
        // With loading = true this button appears disabled grey with the white spinner over its
        // title.
        PulsMainButton(title = "Loading button", loading = true, onClick = {})
        GrayBorderWhiteButton(title = "Gray border white bg", onClick = {})
        BlueBorderWhiteButton(
            title = "Blue border white bg",
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
        )
        // Checks that a long title fits within the full-width button.
        PulsMainButton(
            title = "Button with a very very very long text",
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
        )
        BackButton(onClick = {})
        ArrowButton(onClick = {})
        SupportButton(onClick = {})
        SupportButtonSmall(onClick = {})
        LinkButton(title = "Link button", onClick = {})
        ImageButton(iconRes = R.drawable.ic_arrow_down, onClick = {})
    }
}
