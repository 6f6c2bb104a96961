/*
 * Gathers unrelated helpers that share no state: precondition checks that throw on bad input, a
 * string-map reader that parses longs, a binary search over an okio segmented byte string's
 * directory, a box-by-box sniffer that peeks at the start of an ExtractorInput to accept or reject
 * an MP4-style stream, and arrays of styled-attribute ids. The class also implements three
 * callback interfaces, so an instance can act as an event logger, as a remote call that sends one
 * message through a cast controller proxy and then completes a task, or as a value supplier backed
 * by ConfigProvider. The sniffer holds the only multi-step flow. It counts the bytes it has peeked
 * against a search window, a moov box widens that window, and the result combines an ftyp brand
 * check with whether a fragment box was seen. No method here needs another one to be called first.
 */
package app.support;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import okio.SegmentedByteString;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import config.ConfigProvider;
import config.ValueSupplier;
import com.google.android.exoplayer2.util.ParsableByteArray;
import cast.internal.CastDeviceControllerProxy;
import cast.internal.CastDeviceControllerClient;
import com.google.android.exoplayer2.source.CompositeSequenceableLoader;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import logging.EventLogger;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * The class has no instance fields, so every instance gives the same results from accept,
 * getFlagValue, combine and logSkippedEvent, and they differ only by identity.
 */
public final class ThemeUtils
        implements EventLogger, RemoteCall, ValueSupplier {
    /**
     * Three separate instances exist; since no instance state is kept, code that compares them by
     * reference sees three distinct objects that otherwise behave the same.
     */
    public static final ThemeUtils firstInstance = new ThemeUtils();
    public static final ThemeUtils secondInstance = new ThemeUtils();
    public static final ThemeUtils thirdInstance = new ThemeUtils();
    /**
     * Each array lists attribute ids; when passed to obtainStyledAttributes the values come back
     * indexed by position in the array, so reordering or inserting an entry shifts every later
     * index for any caller reading by number.
     */
    public static final int[] APP_BAR_LAYOUT_ATTRS = {net.radioexpert.radio.portugal.R.attr.layout_scrollEffect, net.radioexpert.radio.portugal.R.attr.layout_scrollFlags, net.radioexpert.radio.portugal.R.attr.layout_scrollInterpolator};
    public static final int[] BADGE_ATTRS = {net.radioexpert.radio.portugal.R.attr.backgroundColor, net.radioexpert.radio.portugal.R.attr.badgeGravity, net.radioexpert.radio.portugal.R.attr.badgeRadius, net.radioexpert.radio.portugal.R.attr.badgeTextColor, net.radioexpert.radio.portugal.R.attr.badgeWidePadding, net.radioexpert.radio.portugal.R.attr.badgeWithTextRadius, net.radioexpert.radio.portugal.R.attr.horizontalOffset, net.radioexpert.radio.portugal.R.attr.horizontalOffsetWithText, net.radioexpert.radio.portugal.R.attr.maxCharacterCount, net.radioexpert.radio.portugal.R.attr.number, net.radioexpert.radio.portugal.R.attr.verticalOffset, net.radioexpert.radio.portugal.R.attr.verticalOffsetWithText};
    /**
     * Framework attributes lead this array and app attributes follow, the same split used by every
     * mixed array here; maxWidth is index 0 and elevation index 2.
     */
    public static final int[] BOTTOM_SHEET_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, net.radioexpert.radio.portugal.R.attr.backgroundTint, net.radioexpert.radio.portugal.R.attr.behavior_draggable, net.radioexpert.radio.portugal.R.attr.behavior_expandedOffset, net.radioexpert.radio.portugal.R.attr.behavior_fitToContents, net.radioexpert.radio.portugal.R.attr.behavior_halfExpandedRatio, net.radioexpert.radio.portugal.R.attr.behavior_hideable, net.radioexpert.radio.portugal.R.attr.behavior_peekHeight, net.radioexpert.radio.portugal.R.attr.behavior_saveFlags, net.radioexpert.radio.portugal.R.attr.behavior_skipCollapsed, net.radioexpert.radio.portugal.R.attr.gestureInsetBottomIgnored, net.radioexpert.radio.portugal.R.attr.marginLeftSystemWindowInsets, net.radioexpert.radio.portugal.R.attr.marginRightSystemWindowInsets, net.radioexpert.radio.portugal.R.attr.marginTopSystemWindowInsets, net.radioexpert.radio.portugal.R.attr.paddingBottomSystemWindowInsets, net.radioexpert.radio.portugal.R.attr.paddingLeftSystemWindowInsets, net.radioexpert.radio.portugal.R.attr.paddingRightSystemWindowInsets, net.radioexpert.radio.portugal.R.attr.paddingTopSystemWindowInsets, net.radioexpert.radio.portugal.R.attr.shapeAppearance, net.radioexpert.radio.portugal.R.attr.shapeAppearanceOverlay};
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, net.radioexpert.radio.portugal.R.attr.checkedIcon, net.radioexpert.radio.portugal.R.attr.checkedIconEnabled, net.radioexpert.radio.portugal.R.attr.checkedIconTint, net.radioexpert.radio.portugal.R.attr.checkedIconVisible, net.radioexpert.radio.portugal.R.attr.chipBackgroundColor, net.radioexpert.radio.portugal.R.attr.chipCornerRadius, net.radioexpert.radio.portugal.R.attr.chipEndPadding, net.radioexpert.radio.portugal.R.attr.chipIcon, net.radioexpert.radio.portugal.R.attr.chipIconEnabled, net.radioexpert.radio.portugal.R.attr.chipIconSize, net.radioexpert.radio.portugal.R.attr.chipIconTint, net.radioexpert.radio.portugal.R.attr.chipIconVisible, net.radioexpert.radio.portugal.R.attr.chipMinHeight, net.radioexpert.radio.portugal.R.attr.chipMinTouchTargetSize, net.radioexpert.radio.portugal.R.attr.chipStartPadding, net.radioexpert.radio.portugal.R.attr.chipStrokeColor, net.radioexpert.radio.portugal.R.attr.chipStrokeWidth, net.radioexpert.radio.portugal.R.attr.chipSurfaceColor, net.radioexpert.radio.portugal.R.attr.closeIcon, net.radioexpert.radio.portugal.R.attr.closeIconEnabled, net.radioexpert.radio.portugal.R.attr.closeIconEndPadding, net.radioexpert.radio.portugal.R.attr.closeIconSize, net.radioexpert.radio.portugal.R.attr.closeIconStartPadding, net.radioexpert.radio.portugal.R.attr.closeIconTint, net.radioexpert.radio.portugal.R.attr.closeIconVisible, net.radioexpert.radio.portugal.R.attr.ensureMinTouchTargetSize, net.radioexpert.radio.portugal.R.attr.hideMotionSpec, net.radioexpert.radio.portugal.R.attr.iconEndPadding, net.radioexpert.radio.portugal.R.attr.iconStartPadding, net.radioexpert.radio.portugal.R.attr.rippleColor, net.radioexpert.radio.portugal.R.attr.shapeAppearance, net.radioexpert.radio.portugal.R.attr.shapeAppearanceOverlay, net.radioexpert.radio.portugal.R.attr.showMotionSpec, net.radioexpert.radio.portugal.R.attr.textEndPadding, net.radioexpert.radio.portugal.R.attr.textStartPadding};
    public static final int[] CHIP_GROUP_ATTRS = {net.radioexpert.radio.portugal.R.attr.checkedChip, net.radioexpert.radio.portugal.R.attr.chipSpacing, net.radioexpert.radio.portugal.R.attr.chipSpacingHorizontal, net.radioexpert.radio.portugal.R.attr.chipSpacingVertical, net.radioexpert.radio.portugal.R.attr.selectionRequired, net.radioexpert.radio.portugal.R.attr.singleLine, net.radioexpert.radio.portugal.R.attr.singleSelection};
    public static final int[] CLOCK_FACE_ATTRS = {net.radioexpert.radio.portugal.R.attr.clockFaceBackgroundColor, net.radioexpert.radio.portugal.R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_ATTRS = {net.radioexpert.radio.portugal.R.attr.clockHandColor, net.radioexpert.radio.portugal.R.attr.materialCircleRadius, net.radioexpert.radio.portugal.R.attr.selectorSize};
    /**
     * FAB_BEHAVIOR_ATTRS below is this array without its last entry, so behavior_autoHide sits at
     * index 0 in both and only this one has index 1.
     */
    public static final int[] FAB_ATTRS = {net.radioexpert.radio.portugal.R.attr.behavior_autoHide, net.radioexpert.radio.portugal.R.attr.behavior_autoShrink};
    public static final int[] FAB_BEHAVIOR_ATTRS = {net.radioexpert.radio.portugal.R.attr.behavior_autoHide};
    public static final int[] FLOW_LAYOUT_ATTRS = {net.radioexpert.radio.portugal.R.attr.itemSpacing, net.radioexpert.radio.portugal.R.attr.lineSpacing};
    public static final int[] FOREGROUND_ATTRS = {android.R.attr.foreground, android.R.attr.foregroundGravity, net.radioexpert.radio.portugal.R.attr.foregroundInsidePadding};
    public static final int[] DROPDOWN_ATTRS = {android.R.attr.inputType, net.radioexpert.radio.portugal.R.attr.simpleItemLayout, net.radioexpert.radio.portugal.R.attr.simpleItems};
    /**
     * Twenty-one entries: the six framework attributes take indices 0 to 5, so backgroundTint is
     * index 6 and strokeWidth index 20.
     */
    public static final int[] BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, net.radioexpert.radio.portugal.R.attr.backgroundTint, net.radioexpert.radio.portugal.R.attr.backgroundTintMode, net.radioexpert.radio.portugal.R.attr.cornerRadius, net.radioexpert.radio.portugal.R.attr.elevation, net.radioexpert.radio.portugal.R.attr.icon, net.radioexpert.radio.portugal.R.attr.iconGravity, net.radioexpert.radio.portugal.R.attr.iconPadding, net.radioexpert.radio.portugal.R.attr.iconSize, net.radioexpert.radio.portugal.R.attr.iconTint, net.radioexpert.radio.portugal.R.attr.iconTintMode, net.radioexpert.radio.portugal.R.attr.rippleColor, net.radioexpert.radio.portugal.R.attr.shapeAppearance, net.radioexpert.radio.portugal.R.attr.shapeAppearanceOverlay, net.radioexpert.radio.portugal.R.attr.strokeColor, net.radioexpert.radio.portugal.R.attr.strokeWidth};
    public static final int[] BUTTON_GROUP_ATTRS = {net.radioexpert.radio.portugal.R.attr.checkedButton, net.radioexpert.radio.portugal.R.attr.selectionRequired, net.radioexpert.radio.portugal.R.attr.singleSelection};
    public static final int[] CALENDAR_ATTRS = {android.R.attr.windowFullscreen, net.radioexpert.radio.portugal.R.attr.dayInvalidStyle, net.radioexpert.radio.portugal.R.attr.daySelectedStyle, net.radioexpert.radio.portugal.R.attr.dayStyle, net.radioexpert.radio.portugal.R.attr.dayTodayStyle, net.radioexpert.radio.portugal.R.attr.nestedScrollable, net.radioexpert.radio.portugal.R.attr.rangeFillColor, net.radioexpert.radio.portugal.R.attr.yearSelectedStyle, net.radioexpert.radio.portugal.R.attr.yearStyle, net.radioexpert.radio.portugal.R.attr.yearTodayStyle};
    public static final int[] NAVIGATION_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, net.radioexpert.radio.portugal.R.attr.itemFillColor, net.radioexpert.radio.portugal.R.attr.itemShapeAppearance, net.radioexpert.radio.portugal.R.attr.itemShapeAppearanceOverlay, net.radioexpert.radio.portugal.R.attr.itemStrokeColor, net.radioexpert.radio.portugal.R.attr.itemStrokeWidth, net.radioexpert.radio.portugal.R.attr.itemTextColor};
    /**
     * COMPOUND_BUTTON_TINT_ATTRS drops centerIfNoTextEnabled, so useMaterialThemeColors is index 2
     * here but index 1 there; the two arrays cannot share index constants.
     */
    public static final int[] COMPOUND_BUTTON_ATTRS = {net.radioexpert.radio.portugal.R.attr.buttonTint, net.radioexpert.radio.portugal.R.attr.centerIfNoTextEnabled, net.radioexpert.radio.portugal.R.attr.useMaterialThemeColors};
    public static final int[] COMPOUND_BUTTON_TINT_ATTRS = {net.radioexpert.radio.portugal.R.attr.buttonTint, net.radioexpert.radio.portugal.R.attr.useMaterialThemeColors};
    public static final int[] SHAPEABLE_ATTRS = {net.radioexpert.radio.portugal.R.attr.shapeAppearance, net.radioexpert.radio.portugal.R.attr.shapeAppearanceOverlay};
    /**
     * This array and the next differ only in their first entry, letterSpacing versus
     * textAppearance, so the two lineHeight entries sit at indices 1 and 2 in both.
     */
    public static final int[] TEXT_SPACING_ATTRS = {android.R.attr.letterSpacing, android.R.attr.lineHeight, net.radioexpert.radio.portugal.R.attr.lineHeight};
    public static final int[] TEXT_APPEARANCE_LINE_HEIGHT_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight, net.radioexpert.radio.portugal.R.attr.lineHeight};
    public static final int[] TOOLBAR_ATTRS = {net.radioexpert.radio.portugal.R.attr.logoAdjustViewBounds, net.radioexpert.radio.portugal.R.attr.logoScaleType, net.radioexpert.radio.portugal.R.attr.navigationIconTint, net.radioexpert.radio.portugal.R.attr.subtitleCentered, net.radioexpert.radio.portugal.R.attr.titleCentered};
    public static final int[] CIRCLE_ATTRS = {net.radioexpert.radio.portugal.R.attr.materialCircleRadius};
    public static final int[] OVERLAP_BEHAVIOR_ATTRS = {net.radioexpert.radio.portugal.R.attr.behavior_overlapTop};
    public static final int[] SHAPE_CORNER_ATTRS = {net.radioexpert.radio.portugal.R.attr.cornerFamily, net.radioexpert.radio.portugal.R.attr.cornerFamilyBottomLeft, net.radioexpert.radio.portugal.R.attr.cornerFamilyBottomRight, net.radioexpert.radio.portugal.R.attr.cornerFamilyTopLeft, net.radioexpert.radio.portugal.R.attr.cornerFamilyTopRight, net.radioexpert.radio.portugal.R.attr.cornerSize, net.radioexpert.radio.portugal.R.attr.cornerSizeBottomLeft, net.radioexpert.radio.portugal.R.attr.cornerSizeBottomRight, net.radioexpert.radio.portugal.R.attr.cornerSizeTopLeft, net.radioexpert.radio.portugal.R.attr.cornerSizeTopRight};
    public static final int[] SNACKBAR_ATTRS = {android.R.attr.maxWidth, net.radioexpert.radio.portugal.R.attr.actionTextColorAlpha, net.radioexpert.radio.portugal.R.attr.animationMode, net.radioexpert.radio.portugal.R.attr.backgroundOverlayColorAlpha, net.radioexpert.radio.portugal.R.attr.backgroundTint, net.radioexpert.radio.portugal.R.attr.backgroundTintMode, net.radioexpert.radio.portugal.R.attr.elevation, net.radioexpert.radio.portugal.R.attr.maxActionInlineWidth};
    public static final int[] TAB_LAYOUT_ATTRS = {net.radioexpert.radio.portugal.R.attr.tabBackground, net.radioexpert.radio.portugal.R.attr.tabContentStart, net.radioexpert.radio.portugal.R.attr.tabGravity, net.radioexpert.radio.portugal.R.attr.tabIconTint, net.radioexpert.radio.portugal.R.attr.tabIconTintMode, net.radioexpert.radio.portugal.R.attr.tabIndicator, net.radioexpert.radio.portugal.R.attr.tabIndicatorAnimationDuration, net.radioexpert.radio.portugal.R.attr.tabIndicatorAnimationMode, net.radioexpert.radio.portugal.R.attr.tabIndicatorColor, net.radioexpert.radio.portugal.R.attr.tabIndicatorFullWidth, net.radioexpert.radio.portugal.R.attr.tabIndicatorGravity, net.radioexpert.radio.portugal.R.attr.tabIndicatorHeight, net.radioexpert.radio.portugal.R.attr.tabInlineLabel, net.radioexpert.radio.portugal.R.attr.tabMaxWidth, net.radioexpert.radio.portugal.R.attr.tabMinWidth, net.radioexpert.radio.portugal.R.attr.tabMode, net.radioexpert.radio.portugal.R.attr.tabPadding, net.radioexpert.radio.portugal.R.attr.tabPaddingBottom, net.radioexpert.radio.portugal.R.attr.tabPaddingEnd, net.radioexpert.radio.portugal.R.attr.tabPaddingStart, net.radioexpert.radio.portugal.R.attr.tabPaddingTop, net.radioexpert.radio.portugal.R.attr.tabRippleColor, net.radioexpert.radio.portugal.R.attr.tabSelectedTextColor, net.radioexpert.radio.portugal.R.attr.tabTextAppearance, net.radioexpert.radio.portugal.R.attr.tabTextColor, net.radioexpert.radio.portugal.R.attr.tabUnboundedRipple};
    /**
     * Twelve framework attributes come first, so the app's own fontFamily is index 12 while the
     * framework fontFamily is index 10.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, net.radioexpert.radio.portugal.R.attr.fontFamily, net.radioexpert.radio.portugal.R.attr.fontVariationSettings, net.radioexpert.radio.portugal.R.attr.textAllCaps, net.radioexpert.radio.portugal.R.attr.textLocale};
    public static final int[] TEXT_INPUT_FOCUS_ATTRS = {net.radioexpert.radio.portugal.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * The longest table here; the seven framework attributes take indices 0 to 6 and the app's box
     * and hint attributes start at index 7.
     */
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, net.radioexpert.radio.portugal.R.attr.boxBackgroundColor, net.radioexpert.radio.portugal.R.attr.boxBackgroundMode, net.radioexpert.radio.portugal.R.attr.boxCollapsedPaddingTop, net.radioexpert.radio.portugal.R.attr.boxCornerRadiusBottomEnd, net.radioexpert.radio.portugal.R.attr.boxCornerRadiusBottomStart, net.radioexpert.radio.portugal.R.attr.boxCornerRadiusTopEnd, net.radioexpert.radio.portugal.R.attr.boxCornerRadiusTopStart, net.radioexpert.radio.portugal.R.attr.boxStrokeColor, net.radioexpert.radio.portugal.R.attr.boxStrokeErrorColor, net.radioexpert.radio.portugal.R.attr.boxStrokeWidth, net.radioexpert.radio.portugal.R.attr.boxStrokeWidthFocused, net.radioexpert.radio.portugal.R.attr.counterEnabled, net.radioexpert.radio.portugal.R.attr.counterMaxLength, net.radioexpert.radio.portugal.R.attr.counterOverflowTextAppearance, net.radioexpert.radio.portugal.R.attr.counterOverflowTextColor, net.radioexpert.radio.portugal.R.attr.counterTextAppearance, net.radioexpert.radio.portugal.R.attr.counterTextColor, net.radioexpert.radio.portugal.R.attr.endIconCheckable, net.radioexpert.radio.portugal.R.attr.endIconContentDescription, net.radioexpert.radio.portugal.R.attr.endIconDrawable, net.radioexpert.radio.portugal.R.attr.endIconMode, net.radioexpert.radio.portugal.R.attr.endIconTint, net.radioexpert.radio.portugal.R.attr.endIconTintMode, net.radioexpert.radio.portugal.R.attr.errorContentDescription, net.radioexpert.radio.portugal.R.attr.errorEnabled, net.radioexpert.radio.portugal.R.attr.errorIconDrawable, net.radioexpert.radio.portugal.R.attr.errorIconTint, net.radioexpert.radio.portugal.R.attr.errorIconTintMode, net.radioexpert.radio.portugal.R.attr.errorTextAppearance, net.radioexpert.radio.portugal.R.attr.errorTextColor, net.radioexpert.radio.portugal.R.attr.expandedHintEnabled, net.radioexpert.radio.portugal.R.attr.helperText, net.radioexpert.radio.portugal.R.attr.helperTextEnabled, net.radioexpert.radio.portugal.R.attr.helperTextTextAppearance, net.radioexpert.radio.portugal.R.attr.helperTextTextColor, net.radioexpert.radio.portugal.R.attr.hintAnimationEnabled, net.radioexpert.radio.portugal.R.attr.hintEnabled, net.radioexpert.radio.portugal.R.attr.hintTextAppearance, net.radioexpert.radio.portugal.R.attr.hintTextColor, net.radioexpert.radio.portugal.R.attr.passwordToggleContentDescription, net.radioexpert.radio.portugal.R.attr.passwordToggleDrawable, net.radioexpert.radio.portugal.R.attr.passwordToggleEnabled, net.radioexpert.radio.portugal.R.attr.passwordToggleTint, net.radioexpert.radio.portugal.R.attr.passwordToggleTintMode, net.radioexpert.radio.portugal.R.attr.placeholderText, net.radioexpert.radio.portugal.R.attr.placeholderTextAppearance, net.radioexpert.radio.portugal.R.attr.placeholderTextColor, net.radioexpert.radio.portugal.R.attr.prefixText, net.radioexpert.radio.portugal.R.attr.prefixTextAppearance, net.radioexpert.radio.portugal.R.attr.prefixTextColor, net.radioexpert.radio.portugal.R.attr.shapeAppearance, net.radioexpert.radio.portugal.R.attr.shapeAppearanceOverlay, net.radioexpert.radio.portugal.R.attr.startIconCheckable, net.radioexpert.radio.portugal.R.attr.startIconContentDescription, net.radioexpert.radio.portugal.R.attr.startIconDrawable, net.radioexpert.radio.portugal.R.attr.startIconTint, net.radioexpert.radio.portugal.R.attr.startIconTintMode, net.radioexpert.radio.portugal.R.attr.suffixText, net.radioexpert.radio.portugal.R.attr.suffixTextAppearance, net.radioexpert.radio.portugal.R.attr.suffixTextColor};
    public static final int[] THEME_ENFORCEMENT_ATTRS = {android.R.attr.textAppearance, net.radioexpert.radio.portugal.R.attr.enforceMaterialTheme, net.radioexpert.radio.portugal.R.attr.enforceTextAppearance};
    /**
     * Brands accepted by the ftyp check, besides the prefix and the optional brand tested inline.
     */
    public static final int[] KNOWN_BOX_TYPES = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    /**
     * Looks up key and parses its text as a signed decimal long. A missing key, a null value and
     * text Long.parseLong rejects, such as "12a", "" or a number beyond the long range, all yield
     * the same fallback, so callers cannot tell absence from bad data. Example: {"n" -> "42"}
     * gives 42, {"n" -> "x"} gives the fallback. A null map is not caught and throws
     * NullPointerException.
     */
    public static long getLongOrDefault(Map<String, String> map, String key) {
        try {
            String value = map.get(key);
            if (value != null) {
                return Long.parseLong(value);
            }
        } catch (NumberFormatException exception) {
            // Do nothing.
        }
        // The fallback is one above Long.MIN_VALUE, so the only stored text that parses to the
        // same value is "-9223372036854775807" itself.
        return -9223372036854775807L;
    }

    /**
     * Returns the index of the first directory entry greater than i, found by binary search.
     * Example with entries {3, 7, 10}: i = 6 gives target 7, an exact hit at index 1. i = 5 gives
     * target 6, which misses; the search ends with low = 1, encodes it as -2, and ~(-2) turns it
     * back into 1. i = 2 gives index 0.
     */
    public static final int binarySearchIndex(SegmentedByteString byteString, int i) {
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        int[] keys = byteString.getDirectory$okio();
        // Searching for i + 1 rather than i makes an exact hit and a miss agree. Both return the
        // first entry strictly greater than i.
        int target = i + 1;
        // Only the first segment-count entries are searched, even when the directory array holds
        // more values after them.
        int high = byteString.getSegments$okio().length - 1;
        Intrinsics.checkNotNullParameter(keys, "<this>");
        int low = 0;
        while (true) {
            if (low <= high) {
                // Unsigned shift halves the sum without turning it negative if low + high passes
                // Integer.MAX_VALUE.
                int mid = (low + high) >>> 1;
                int midValue = keys[mid];
                if (midValue < target) {
                    low = mid + 1;
                } else if (midValue <= target) {
                    low = mid;
                    break;
                } else {
                    high = mid - 1;
                }
            } else {
                // A miss leaves low at the insertion point; it is stored as -(low + 1) and undone
                // on return.
                low = -(low + 1);
                break;
            }
        }
        // ~x equals -x - 1, so ~(-(low + 1)) gives back low; a hit is already non-negative and
        // returns unchanged.
        return low < 0 ? ~low : low;
    }

    /**
     * Checks the leading boxes of the input to decide whether it can be handled. Returns true only
     * when an ftyp box with an accepted brand appears inside the scan window and the fragmented
     * state found matches slowMotion. Everything is peeked, so the read position stays put, and
     * payloads are peeked or skipped only after the box passes the size checks.
     */
    public static boolean isSupportedMp4(ExtractorInput extractorInput, boolean slowMotion, boolean hdrProfile10) throws IOException {
        long inputLength = extractorInput.getLength();
        // The window is the input length when it is known and at most 4096, otherwise 4096.
        // Example: a 1000-byte input gives 1000, an unknown length of -1 gives 4096, and a
        // 9000-byte input gives 4096.
        int bytesToSearch = (int) (inputLength != -1L && inputLength <= 4096L ? inputLength : 4096L);
        // Holds one box header at a time and is reset to the payload size when an ftyp payload is
        // read.
        ParsableByteArray buffer = new ParsableByteArray(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented = false;
        while (bytesSearched < bytesToSearch) {
            // Each pass starts the buffer again at 8 bytes, so the previous box's data never mixes
            // into this header.
            buffer.reset(8);
            // Passing true lets a clean end of input before the first byte return false rather
            // than throw, and the scan then stops and falls through to the final check.
            if (!extractorInput.peekFully(buffer.getData(), 0, 8, true)) {
                break;
            }
            // The size is read as unsigned, so values above Integer.MAX_VALUE stay positive; the
            // type follows as a big-endian int.
            long num32BitBoxSize = buffer.readUnsignedInt();
            int boxType = buffer.readInt();
            // Starts at the extended header size and drops to 8 in the else branch for ordinary
            // sizes.
            int boxHeaderSize = 16;
            // A size field of 1 means an extended header: 8 more bytes are peeked and a 64-bit
            // size replaces the 32-bit one.
            if (num32BitBoxSize == 1L) {
                extractorInput.peekFully(buffer.getData(), 8, 8);
                buffer.setPosition(16);
                num32BitBoxSize = buffer.readUnsignedLongToLong();
            } else {
                // Size 0 means the box runs to the end of input. Example: length 500 with the peek
                // position at 108 after the header gives 500 - 108 + 8 = 400. With an unknown
                // length the size stays 0 and fails the header check below.
                if (num32BitBoxSize == 0L) {
                    long contentLength = extractorInput.getLength();
                    if (contentLength != -1L) {
                        num32BitBoxSize = contentLength - extractorInput.getPeekPosition() + 8;
                    }
                }
                boxHeaderSize = 8;
            }
            // A box smaller than its own header is malformed, for example size 4 with an 8-byte
            // header, and rejects the whole input.
            if (num32BitBoxSize < boxHeaderSize) {
                return false;
            }
            // The header is counted before the type checks, so a moov box's header still uses up
            // window space even though its payload is not skipped.
            bytesSearched += boxHeaderSize;
            // 'moov'
            if (boxType == 1836019574) {
                // The window grows by the whole moov size and the loop continues into its child
                // boxes instead of skipping them. Example: window 4096 and a moov of 2000 give
                // 6096, capped at the input length when that length is known and smaller.
                bytesToSearch += (int) num32BitBoxSize;
                if (inputLength != -1L && bytesToSearch > inputLength) {
                    bytesToSearch = (int) inputLength;
                }
                continue;
            }
            // 'moof' or 'mvex'
            if (boxType == 1836019558 || boxType == 1836475768) {
                // A fragment box ends the scan at once; any ftyp after it is never examined.
                isFragmented = true;
                break;
            }
            // Stops when this box's payload would reach or pass the window end. Example: window
            // 4096, 40 bytes searched after the header, size 5000 and header 8 give 40 + 4992 >=
            // 4096, so the scan stops.
            if (bytesSearched + num32BitBoxSize - boxHeaderSize >= bytesToSearch) {
                break;
            }
            // The check above keeps the payload below the space left in the window, so this
            // narrowing to int loses nothing.
            int boxPayloadSize = (int) (num32BitBoxSize - boxHeaderSize);
            bytesSearched += boxPayloadSize;
            // 'ftyp'
            if (boxType == 1718909296) {
                // The payload must hold at least the major brand and the minor version word, so
                // anything below 8 bytes rejects.
                if (boxPayloadSize < 8) {
                    return false;
                }
                buffer.reset(boxPayloadSize);
                // Peeking the whole payload also moves the peek position past the box, so the ftyp
                // branch needs no separate skip.
                extractorInput.peekFully(buffer.getData(), 0, boxPayloadSize);
                // The count covers every whole word, the major brand and minor version included; 1
                // to 3 trailing bytes are ignored. Example: an 18-byte payload gives 4 words,
                // where word 0 is checked, word 1 skipped, and words 2 and 3 checked.
                int compatibleBrandsCount = boxPayloadSize / 4;
                for (int brandIndex = 0; brandIndex < compatibleBrandsCount; brandIndex++) {
                    if (brandIndex == 1) {
                        // The second word is the minor version, not a brand.
                        buffer.skipBytes(4);
                    } else {
                        // Word 0 is the major brand and is tested by the same rules as the
                        // compatible brands after the minor version.
                        int compatibleBrand = buffer.readInt();
                        // '3gp' prefix, or 'heic' when allowed, or one of the known brands.
                        boolean isCompatible = compatibleBrand >>> 8 == 3368816 || (compatibleBrand == 1751476579 && hdrProfile10);
                        // The table is scanned only when the prefix and inline tests both failed,
                        // and the scan stops at the first match.
                        for (int knownIndex = 0; !isCompatible && knownIndex < KNOWN_BOX_TYPES.length; knownIndex++) {
                            if (KNOWN_BOX_TYPES[knownIndex] == compatibleBrand) {
                                isCompatible = true;
                            }
                        }
                        if (isCompatible) {
                            foundGoodFileType = true;
                            // Leaving at the first accepted brand leaves the rest of the payload
                            // unread. That is harmless because the peek position is already past
                            // it.
                            break;
                        }
                    }
                }
                // If no accepted brand has been seen by the end of an ftyp box, the input is
                // rejected at once and no further boxes are read.
                if (!foundGoodFileType) {
                    return false;
                }
            } else if (boxPayloadSize != 0) {
                // Skipping moves only the peek position; an empty payload needs no move.
                extractorInput.advancePeekPosition(boxPayloadSize);
            }
        }
        // Both parts must hold. With slowMotion false a fragmented stream is rejected, with
        // slowMotion true an unfragmented one is rejected, and with no accepted ftyp the result is
        // false either way.
        return foundGoodFileType && slowMotion == isFragmented;
    }

    /**
     * Does nothing besides the optional debug message, so an event routed to this logger is
     * dropped.
     */
    @Override
    public void logSkippedEvent(Bundle bundle) {
        // The message appears only when debug logging is enabled for this
        // tag. The bundle is ignored.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * arg must be the client and arg2 the task source, in that order; any other types fail with
     * ClassCastException before a message is sent.
     */
    @Override
    public void accept(Object arg, Object arg2) {
        CastDeviceControllerClient client = (CastDeviceControllerClient) arg;
        TaskCompletionSource completionSource = (TaskCompletionSource) arg2;
        BinderProxy proxy = (CastDeviceControllerProxy) client.getService();
        // The task is completed only after the message is handed to the proxy. If sendTransaction
        // throws, the task is left unset.
        proxy.sendTransaction(19, proxy.obtainData());
        // The task is always completed with TRUE and never with a failure, so callers learn only
        // that the send returned.
        completionSource.setResult(Boolean.TRUE);
    }

    /**
     * The long from ConfigProvider is narrowed to int, keeping only its low 32 bits. Example:
     * 4294967297 becomes 1, and 2147483648 becomes -2147483648.
     */
    @Override
    public Object getFlagValue() {
        return Integer.valueOf((int) ConfigProvider.instance.get().getLong());
    }

    /**
     * String.valueOf turns a null errorMessage into the text "null", so the exception always
     * carries a message.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Zero passes; any negative value throws an IllegalArgumentException with no message. The
     * value is returned so the check can be used inline in an assignment.
     */
    public static int requireNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Same check as requireNonNegative, but the exception carries the given message; a null
     * message gives an exception without one.
     */
    public static int requireNonNegativeMessage(int value, String message) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns the same reference it received so it can wrap an expression inline; a null
     * errorMessage becomes the text "null".
     */
    public static Object requireNonNullMessage(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Unlike checkArgument, the message is used as given with no String.valueOf, so a null message
     * yields an exception without a message.
     */
    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Stores the owner as a view tag under a fixed resource id; a later call replaces the earlier
     * owner, and passing null stores null under that key.
     */
    public static void setViewTreeViewModelStoreOwner(View view, ViewModelStoreOwner viewModelStoreOwner) {
        view.setTag(net.radioexpert.radio.portugal.R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

    /**
     * Objects.requireNonNull throws NullPointerException with the fixed text when instance is
     * null; otherwise the same reference is returned.
     */
    public static Object requireNonNullProvided(Object instance) {
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    /**
     * Wraps the given loaders in one CompositeSequenceableLoader so they can be driven as a single
     * loader.
     */
    public SequenceableLoader combine(SequenceableLoader... sources) {
        return new CompositeSequenceableLoader(sources);
    }
}
