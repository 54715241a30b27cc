/*
 * Renders a draggable value control in Compose and supplies its helpers. These are fixed
 * dimensions, light and dark colours for enabled and disabled states, snapping to a step, and
 * mapping a drag offset to a value. Switch keeps three remembered states: the displayed value, the
 * last value passed in by the caller, and a dragging flag. Drag start, move, stop and cancel
 * handlers update the displayed value and report through the callbacks, and they are rebuilt when
 * their inputs change. Thumb size, elevation and highlight alpha animate with the dragging flag.
 */
package unnamed;

import kotlin.collections.EmptyList;

import androidx.compose.animation.core.CubicBezierEasing;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedRange;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
public abstract class ToggleStyle {
    /**
     * Ease-out curve shared by the thumb size, elevation and highlight tweens.
     */
    public static final CubicBezierEasing easeOut = new CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f);

    /**
     * Elevation target while not dragging; smallSpacing is the target while dragging.
     */
    public static final Length zeroSpacing = MediaSupport.fixedLayout(0.0f, EmptyList.INSTANCE);

    public static final Length smallSpacing = MediaSupport.fixedLayout(12.0f, EmptyList.INSTANCE);

    /**
     * Resolved and rounded to whole pixels as the thumb size handed to the gesture modifier.
     */
    public static final Length thumbSize = MediaSupport.fixedLayout(20.0f, EmptyList.INSTANCE);

    /**
     * Half of this length plus iconSpacing gives the thumb offset in pixels handed to the gesture
     * modifier.
     */
    public static final Length thumbSizeChecked = MediaSupport.fixedLayout(20.0f, EmptyList.INSTANCE);

    public static final Length iconSpacing = MediaSupport.fixedLayout(10.0f, EmptyList.INSTANCE);

    /**
     * Resolved and converted to float pixels as the padding handed to the gesture modifier.
     */
    public static final Length trackPadding = MediaSupport.fixedLayout(4.0f, EmptyList.INSTANCE);

    /**
     * Track colours by theme. The disabled pair below replaces them when the control is disabled.
     */
    public static final long trackColorLight;

    public static final long trackColorDark;

    public static final long thumbColorLight;

    public static final long thumbColorDark;

    public static final long disabledTrackColorLight;

    public static final long disabledTrackColorDark;

    public static final long disabledThumbColorLight;

    public static final long disabledThumbColorDark;

    static {
        trackColorLight = ColorUtils.color(4281742902L);
        trackColorDark = ColorUtils.color(4292664540L);
        thumbColorLight = ColorUtils.color(4291940817L);
        thumbColorDark = ColorUtils.color(4284177243L);
        disabledTrackColorLight = ColorUtils.color(4290361785L);
        disabledTrackColorDark = ColorUtils.color(4284440415L);
        disabledThumbColorLight = ColorUtils.color(4293519849L);
        disabledThumbColorDark = ColorUtils.color(4282598211L);
    }

    /**
     * Composable entry point. Clamps or snaps the first shown value, follows caller value changes,
     * animates feedback while dragging, and attaches gesture handling only when enabled. The
     * $changed argument carries the caller's changed bits, which are merged into dirty.
     */
    public static final void Switch(double value, ValueRange style, Modifier modifier, Double snapStepSize, boolean disabled, Function1 onValueChange, Function1 onValueChangeFinished, Composer $composer, int $changed) {
        // The restart group key must stay fixed so Compose can match this group across
        // recompositions.
        $composer.startRestartGroup(-1218422201);
        // Each argument adds one bit of a pair: the higher bit when Compose reports it changed,
        // the lower when not. For example, an unchanged value adds 2 and a changed value adds 4.
        int dirty = $changed | ($composer.changed(value) ? 4 : 2) | ($composer.changed(style) ? 32 : 16)
                | ($composer.changed(modifier) ? 256 : 128) | ($composer.changed(snapStepSize) ? 2048 : 1024)
                | ($composer.changed(disabled) ? 16384 : 8192) | ($composer.changedInstance(onValueChange) ? 131072 : 65536)
                | ($composer.changedInstance(onValueChangeFinished) ? 1048576 : 524288);
        // The masked test is false only when all seven unchanged bits (2, 16, 128, 1024, 8192,
        // 65536, 524288) are set and bit 0 is clear. Then shouldExecute may skip the body; dirty &
        // 1 is passed as the force flag.
        if ($composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            SizeResolver sizeResolver = (SizeResolver) $composer.consume(CompositionLocals.DENSITY);
            Density displayMetricsHolder = (Density) $composer.consume(Locals.DISPLAY_METRICS);
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(Locals.LAYOUT_DIRECTION);
            boolean darkTheme = (Boolean) $composer.consume(LocalBooleanSetting.DARK_THEME);
            // Height comes from the thumb inset spec. Track width and the resting and dragging
            // thumb sizes come from their lengths through the density resolver.
            float height = ToggleSpecs.THUMB_INSET.resolve(sizeResolver);
            Length trackLength = ToggleSpecs.TRACK_LENGTH;
            trackLength.getClass();
            float trackWidth = sizeResolver.resolveSize(trackLength);
            Length thumbOn = ToggleSpecs.THUMB_ON;
            thumbOn.getClass();
            float thumbOnSize = sizeResolver.resolveSize(thumbOn);
            Length thumbOff = ToggleSpecs.THUMB_OFF;
            thumbOff.getClass();
            float thumbOffSize = sizeResolver.resolveSize(thumbOff);
            // Remembered slots are read in a fixed order on every composition, so the order of
            // these remember blocks must not change.
            Object rememberedValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                double initialValue;
                // The first shown value is snapped when a step is given, otherwise only clamped to
                // the style's min and max. Example: 7.4 with step 2 over 0 to 10 gives count 3.7,
                // which rounds to 4, so 8 is shown.
                if (snapStepSize != null) {
                    initialValue = ToggleStyle.snapValue(value, snapStepSize, style);
                } else {
                    initialValue = AppUtils.coerceInDouble(value, style.min, style.max);
                }
                DoubleState initialState = new DoubleState(initialValue);
                $composer.updateRememberedValue(initialState);
                rememberedValue = initialState;
            }
            DoubleState displayValue = (DoubleState) rememberedValue;
            Object rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // The committed value keeps the caller's raw value without clamping, so a later
                // compare sees exactly what was passed.
                rememberedValue2 = new DoubleState(value);
                $composer.updateRememberedValue(rememberedValue2);
            }
            DoubleState committedValue = (DoubleState) rememberedValue2;
            Object rememberedValue3 = $composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(rememberedValue3);
            }
            State dragging = (State) rememberedValue3;
            // An external value change resets the displayed value.
            if (value != committedValue.getValue()) {
                committedValue.setValue(value);
                // The shown value takes the raw new value without snapping or clamping.
                if (value != displayValue.getValue()) {
                    displayValue.setValue(value);
                }
            }
            // Each rememberUpdated state lets the remembered drag handlers read the latest
            // argument through the state object.
            State updatedStyle = MutableStateFactory.rememberUpdated(style, $composer);
            State updatedStepSize = MutableStateFactory.rememberUpdated(snapStepSize, $composer);
            State updatedValue = MutableStateFactory.rememberUpdated(value, $composer);
            State updatedOnValueChange = MutableStateFactory.rememberUpdated(onValueChange, $composer);
            State updatedOnValueChangeFinished = MutableStateFactory.rememberUpdated(onValueChangeFinished, $composer);
            // While dragging, the thumb animates to the dragging size, elevation to smallSpacing
            // and highlight alpha to 0.1. At rest they go to the resting size, zeroSpacing and 0,
            // each over the same 150 tween with the ease-out curve.
            float targetThumbSize = ((Boolean) dragging.getValue()).booleanValue() ? thumbOffSize : thumbOnSize;
            CubicBezierEasing easing = ToggleStyle.easeOut;
            State animatedThumbSize = FloatAnimations.animateFloat(targetThumbSize, TweenSpecs.tween(150, 2, easing), $composer, 48);
            float targetElevation;
            if ((Boolean) dragging.getValue()) {
                Length length = ToggleStyle.smallSpacing;
                length.getClass();
                targetElevation = sizeResolver.resolveSize(length);
            } else {
                Length length = ToggleStyle.zeroSpacing;
                length.getClass();
                targetElevation = sizeResolver.resolveSize(length);
            }
            State animatedElevation = FloatAnimations.animateFloat(targetElevation, TweenSpecs.tween(150, 2, easing), $composer, 48);
            State animatedAlpha = FloatAnimations.animateFloatWithDefaults(((Boolean) dragging.getValue()).booleanValue() ? 0.1F : 0.0F, TweenSpecs.tween(150, 2, easing), null, $composer, 48, 28);
            long trackColor;
            // The disabled flag picks the disabled pair first, then the theme picks dark or light.
            // For example, enabled in dark theme uses trackColorDark.
            if (disabled) {
                if (darkTheme) {
                    trackColor = ToggleStyle.disabledTrackColorDark;
                } else {
                    trackColor = ToggleStyle.disabledTrackColorLight;
                }
            } else if (darkTheme) {
                trackColor = ToggleStyle.trackColorDark;
            } else {
                trackColor = ToggleStyle.trackColorLight;
            }
            float trackAlpha = ColorPalette2.alphaOf(trackColor);
            // The highlight is the track colour with its own alpha scaled by the animated alpha.
            // For example, a track alpha of 1 while dragging gives 0.1.
            long highlightColor = ColorPalette2.withAlpha(trackColor, ((Number) animatedAlpha.getValue()).floatValue() * trackAlpha);
            long thumbColor = disabled ? darkTheme ? disabledThumbColorDark : disabledThumbColorLight : darkTheme ? thumbColorDark : thumbColorLight;
            Length thumbLength = ToggleStyle.thumbSize;
            thumbLength.getClass();
            // Thumb size and offset are rounded to whole pixels, while the padding stays a float
            // in pixels.
            int thumbSizePx = displayMetricsHolder.roundToPx(sizeResolver.resolveSize(thumbLength));
            Length checkedLength = ToggleStyle.thumbSizeChecked;
            checkedLength.getClass();
            float halfCheckedSize = sizeResolver.resolveSize(checkedLength) / 2.0F;
            Length spacingLength = ToggleStyle.iconSpacing;
            spacingLength.getClass();
            int thumbOffsetPx = displayMetricsHolder.roundToPx(sizeResolver.resolveSize(spacingLength) + halfCheckedSize);
            Length paddingLength = ToggleStyle.trackPadding;
            paddingLength.getClass();
            float paddingPx = displayMetricsHolder.toPx(sizeResolver.resolveSize(paddingLength));
            // The content gets the rectangle modifier, a fixed height from the thumb inset, and
            // half the resting thumb size as one side's padding.
            Modifier contentModifier = Paddings.sides(ModifierExtensions.height(modifier.then(ModifierExtensions.RECTANGLE), height), 0.0F, 0.0F, thumbOnSize / 2.0F, 0.0F, 11);
            // Each handler is rebuilt on first composition or when a captured state object or the
            // layout direction reports a change. The dragging flag and the shown value are
            // remembered once, so they never trigger a rebuild.
            boolean dragStartChanged = $composer.changedInstance(layoutDirection) | $composer.changed(updatedStyle) | $composer.changed(updatedStepSize) | $composer.changed(updatedOnValueChange);
            Object rememberedValue4 = $composer.rememberedValue();
            if (dragStartChanged || rememberedValue4 == empty) {
                rememberedValue4 = new SliderDragStart(layoutDirection, dragging, updatedStyle, updatedStepSize, displayValue, updatedOnValueChange);
                $composer.updateRememberedValue(rememberedValue4);
            }
            BinaryCallback onDragStart = (BinaryCallback) rememberedValue4;
            boolean dragChanged = $composer.changed(updatedStyle) | $composer.changed(updatedStepSize) | $composer.changed(updatedOnValueChange);
            Object rememberedValue5 = $composer.rememberedValue();
            if (dragChanged || rememberedValue5 == empty) {
                rememberedValue5 = new DragDeltaHandler(updatedStyle, updatedStepSize, displayValue, updatedOnValueChange, (byte) 1);
                $composer.updateRememberedValue(rememberedValue5);
            }
            BinaryCallback onDrag = (BinaryCallback) rememberedValue5;
            boolean dragStopChanged = $composer.changed(updatedStepSize) | $composer.changed(updatedStyle) | $composer.changed(updatedValue) | $composer.changed(updatedOnValueChangeFinished) | $composer.changed(updatedOnValueChange);
            Object rememberedValue6 = $composer.rememberedValue();
            if (dragStopChanged || rememberedValue6 == empty) {
                rememberedValue6 = new SliderDragStop(updatedStepSize, displayValue, updatedStyle, dragging, updatedValue, updatedOnValueChangeFinished, updatedOnValueChange);
                $composer.updateRememberedValue(rememberedValue6);
            }
            SimpleCallback onDragStop = (SimpleCallback) rememberedValue6;
            Object rememberedValue7 = $composer.rememberedValue();
            if (rememberedValue7 == empty) {
                // The cancel handler captures only the dragging flag, so it is created once and
                // kept.
                rememberedValue7 = new StateReset(dragging, (byte) 7);
                $composer.updateRememberedValue(rememberedValue7);
            }
            SimpleCallback onDragCancel = (SimpleCallback) rememberedValue7;
            // Drag handling is only attached when the control accepts input.
            BoxLayout.layout(!disabled ? contentModifier.then(new SliderGestureModifier(thumbSizePx, thumbOffsetPx, paddingPx, onDragStart, onDrag, onDragStop, onDragCancel)) : contentModifier, LayoutToken.DEFAULT,
                    ComposableLambdaFactory.composableLambda(-1465937487, new SliderContent(trackWidth, thumbColor, trackColor, animatedThumbSize, highlightColor, displayValue, updatedStyle, animatedElevation), $composer), $composer, 3120, 4);
        } else {
            // A skipped composition keeps its previous output.
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        // A null scope means nothing here needs a restart, so no restart lambda is registered.
        if (scope != null) {
            scope.updateScope(new SliderRestart(value, style, modifier, snapStepSize, disabled, onValueChange, onValueChangeFinished, $changed));
        }
    }

    /**
     * Clamps value into range, rounds the number of steps from the start to the nearest whole
     * number with halves going up, and clamps again; a step of 0 or less only clamps. Example over
     * 0 to 10 with step 4: value 9.5 gives count 2.375, then 2, then 8. Value 10 gives 2.5, then
     * 3, then 12, which the last clamp cuts to 10.
     */
    public static final double snapValue(double value, double stepSize, ClosedRange range) {
        if (stepSize <= 0) {
            return AppUtils.coerceInDouble(value, ((Number) range.getStart()).doubleValue(), ((Number) range.getEndInclusive()).doubleValue());
        }
        double coerced = AppUtils.coerceInDouble(value, ((Number) range.getStart()).doubleValue(), ((Number) range.getEndInclusive()).doubleValue());
        double count = (coerced - ((Number) range.getStart()).doubleValue()) / stepSize;

        double point = Math.floor(count + 0.5d) * stepSize;
        double snapped = ((Number) range.getStart()).doubleValue() + point;
        return AppUtils.coerceInDouble(snapped, ((Number) range.getStart()).doubleValue(), ((Number) range.getEndInclusive()).doubleValue());
    }

    /**
     * Maps a pixel offset along a track of the given width to a value in range. The offset is
     * clamped to 0 through width, turned into a fraction, scaled over the range, then snapped or
     * clamped. A width of 0 or less returns 0, even when 0 lies outside the range. Example: offset
     * 30, width 120, range 0 to 100 gives fraction 0.25 and value 25.
     */
    public static final double valueFromFraction(float offset, float width, ClosedRange range, Double stepSize) {
        if (width <= 0.0F) {
            return 0.0;
        }
        float fraction = AppUtils.coerceInFloat(offset, 0.0F, width) / width;
        double start = ((Number) range.getStart()).doubleValue();
        double calculated = (((Number) range.getEndInclusive()).doubleValue() - ((Number) range.getStart()).doubleValue()) * fraction + start;
        if (stepSize != null) {
            return ToggleStyle.snapValue(calculated, stepSize, range);
        }
        return AppUtils.coerceInDouble(calculated, ((Number) range.getStart()).doubleValue(), ((Number) range.getEndInclusive()).doubleValue());
    }

    /** Restart block of Switch: composes it again with the same arguments (updateScope). */
    record SliderRestart(double value, ValueRange style, Modifier modifier, Double snapStepSize, boolean disabled, Function1 onValueChange, Function1 onValueChangeFinished, int $changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Setting bit 0 of the changed flags forces the restarted call to run its body instead
            // of skipping.
            ToggleStyle.Switch(this.value, this.style, this.modifier, this.snapStepSize, this.disabled, this.onValueChange, this.onValueChangeFinished, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
