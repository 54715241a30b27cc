/*
 * A two-argument composable body that renders one of two unrelated pieces of UI, chosen by the tag
 * that the constructor sets. Tag 0 shows a Material3 date picker dialog: it remembers a saveable
 * picker state, resolves the picker colors against the current color scheme, and hands confirm,
 * button and content slots to a card. Tag 1 emits a single layout node for a wheel button with a
 * test tag, a pointer handler, a clipped background face colored by the button's segment, and its
 * labels. The four generic object fields hold different types per tag and are cast back in each
 * branch.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import kotlin.jvm.functions.Function2;
import android.content.res.Configuration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Locale;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class WheelButtonLambda implements Function2 {
    /**
     * 0 for the date picker dialog and 1 for the wheel button; any other value would also take the
     * wheel button branch.
     */
    public final byte tag;
    /**
     * Tag 0: the initial date in milliseconds. Tag 1: the value passed to Backgrounds.background
     * for the button face.
     */
    public final long number;
    /**
     * Tag 0: the year range. Tag 1: the Modifier the button starts from.
     */
    public final Object primary;
    /**
     * Tag 0: the SelectableDates rule. Tag 1: the button descriptor supplying size, segment, name,
     * label and caption.
     */
    public final Object secondary;
    /**
     * Tag 0: selects the palette variant for the container and accent colors. Tag 1: passed to the
     * pointer handler and used as a pointer input key.
     */
    public final boolean flag;
    /**
     * Tag 0: the dialog controller. Tag 1: the wheel button state.
     */
    public final Object tertiary;
    /**
     * Tag 0: the ColorPair handed to the picker content. Tag 1: the listener given to the pointer
     * handler.
     */
    public final Object quaternary;

    /**
     * Builds the date picker variant with its initial millis, year range, selectable dates, flag,
     * controller and content value.
     */
    public WheelButtonLambda(long number, IntRange primary, SelectableDates secondary, boolean flag, DateDialogController tertiary, ColorPair quaternary) {
        this.tag = 0;
        this.number = number;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        long number = this.number;
        Object quaternary = this.quaternary;
        boolean flag = this.flag;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (tag) {
            case 0:
                {
                    IntRange yearRange = (IntRange) primary;
                    SelectableDates selectableDates = (SelectableDates) secondary;
                    DateDialogController controller = (DateDialogController) tertiary;
                    ColorPair content = (ColorPair) quaternary;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs when the low two bits of changed are not 2. When they are 2
                    // the composer may skip the body, and a skipped call jumps to the group end.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Long millis = number;
                        DateFormatter defaultFormat = DateFormatter.DEFAULT;
                        composer.startReplaceGroup(2088426481);
                        // The locale is the first entry of the current configuration's locale
                        // list, read inside its own replace group.
                        Locale locale = ((Configuration) composer.consume(LocalProviders.CONFIGURATION)).getLocales().get(0);
                        composer.endReplaceGroup();
                        Object[] inputs = new Object[0];
                        // State is saved with a kind-5 save lambda and restored by a lambda that
                        // captures the selectable dates and this locale.
                        Saver saver = HttpMethodValidator.saverOf(new StateSaveLambda((byte) 5),
                                new StateRestoreLambda(selectableDates, locale, (byte) 21));
                        // A change in the initial date, the year range, the selectable dates or
                        // the locale, or an empty slot, replaces the remembered initializer. That
                        // initializer is then passed to rememberSaveable.
                        boolean invalid = composer.changed(millis) | composer.changed(millis) | composer.changedInstance(yearRange)
                                | composer.changed(0) | composer.changed(selectableDates) | composer.changedInstance(locale);
                        Object initializer = composer.rememberedValue();
                        if (invalid || initializer == empty) {
                            // Both date arguments get the same initial millis; the year range,
                            // selectable dates and locale are passed through unchanged.
                            PickerStateInitializer created = new PickerStateInitializer(millis, millis, yearRange, selectableDates, locale, (byte) 3);
                            composer.updateRememberedValue(created);
                            initializer = created;
                        }
                        DatePickerState state = (DatePickerState) ChooserRunner.rememberSaveable(inputs, saver, (Function0) initializer, composer, 0);
                        // Pushes the current selectable dates into the state on every composition,
                        // so a state restored from a save still holds the latest rule.
                        state.selectableDates.setValue(selectableDates);
                        IntRange defaultYearRange = DatePickerDefaults.YearRange;
                        // The container color comes from the palette picked by flag. A result of
                        // 16L falls back to the theme default below.
                        long dialogContainer = ThemeColorPalette.INSTANCE.pickerContainer.resolve(flag);
                        long title = ColorValues.UNSPECIFIED;
                        ColorScheme scheme = (ColorScheme) composer.consume(ThemeColorLookup.LOCAL);
                        // This field stays null until the defaults are first built for this
                        // scheme.
                        DatePickerColors defaults = scheme.defaultDatePickerColorsCached;
                        if (defaults == null) {
                            // Build the theme's picker colors once and cache them on the scheme
                            composer.startReplaceGroup(642416503);
                            // Each default is looked up from a color scheme key token; only the
                            // navigation color reads onSurface directly.
                            long containerDefault = ThemeColorLookup.resolve(scheme, HttpMethodValidator.CONTAINER);
                            long titleDefault = ThemeColorLookup.resolve(scheme, HttpMethodValidator.TITLE);
                            long headlineDefault = ThemeColorLookup.resolve(scheme, HttpMethodValidator.HEADLINE);
                            long weekdayDefault = ThemeColorLookup.resolve(scheme, HttpMethodValidator.WEEKDAY);
                            long subheadDefault = ThemeColorLookup.resolve(scheme, HttpMethodValidator.SUBHEAD);
                            long navigationDefault = scheme.onSurface;
                            ColorSchemeKeyTokens yearToken = HttpMethodValidator.YEAR;
                            long yearDefault = ThemeColorLookup.resolve(scheme, yearToken);
                            // Each disabled variant is its enabled color with alpha 0.38.
                            long disabledYearDefault = ColorValues.copyWithAlpha(ThemeColorLookup.resolve(scheme, yearToken), 0.38F);
                            ColorSchemeKeyTokens currentDateToken = HttpMethodValidator.CURRENT_DATE;
                            long currentYearDefault = ThemeColorLookup.resolve(scheme, currentDateToken);
                            ColorSchemeKeyTokens selectedYearToken = HttpMethodValidator.SELECTED_YEAR;
                            long selectedYearDefault = ThemeColorLookup.resolve(scheme, selectedYearToken);
                            long disabledSelectedYearDefault = ColorValues.copyWithAlpha(ThemeColorLookup.resolve(scheme, selectedYearToken), 0.38F);
                            ColorSchemeKeyTokens selectedYearContainerToken = HttpMethodValidator.SELECTED_YEAR_CONTAINER;
                            long selectedYearContainerDefault = ThemeColorLookup.resolve(scheme, selectedYearContainerToken);
                            long disabledSelectedYearContainerDefault = ColorValues.copyWithAlpha(ThemeColorLookup.resolve(scheme, selectedYearContainerToken), 0.38F);
                            ColorSchemeKeyTokens dayToken = HttpMethodValidator.DAY;
                            long dayDefault = ThemeColorLookup.resolve(scheme, dayToken);
                            long disabledDayDefault = ColorValues.copyWithAlpha(ThemeColorLookup.resolve(scheme, dayToken), 0.38F);
                            ColorSchemeKeyTokens selectedDayToken = HttpMethodValidator.SELECTED_DAY;
                            long selectedDayDefault = ThemeColorLookup.resolve(scheme, selectedDayToken);
                            long disabledSelectedDayDefault = ColorValues.copyWithAlpha(ThemeColorLookup.resolve(scheme, selectedDayToken), 0.38F);
                            ColorSchemeKeyTokens selectedDayContainerToken = HttpMethodValidator.SELECTED_DAY_CONTAINER;
                            long selectedDayContainerDefault = ThemeColorLookup.resolve(scheme, selectedDayContainerToken);
                            long disabledSelectedDayContainerDefault = ColorValues.copyWithAlpha(ThemeColorLookup.resolve(scheme, selectedDayContainerToken), 0.38F);
                            // Today's content color uses the same token as the current year color.
                            long todayDefault = ThemeColorLookup.resolve(scheme, currentDateToken);
                            long todayBorderDefault = ThemeColorLookup.resolve(scheme, HttpMethodValidator.TODAY_BORDER);
                            long rangeContentDefault = ThemeColorLookup.resolve(scheme, HttpMethodValidator.RANGE_CONTENT);
                            long rangeContainerDefault = ThemeColorLookup.resolve(scheme, HttpMethodValidator.RANGE_CONTAINER);
                            long dividerDefault = ThemeColorLookup.resolve(scheme, ColorTokenExtras.DIVIDER);
                            // The date text field colors are derived from the scheme through
                            // TextFieldColorDefaults.
                            TextFieldColors fieldColorsDefault = TextFieldColorDefaults.colors(scheme, composer);
                            // Argument order matters here: the range container comes before the
                            // range content, matching the order used for the final colors.
                            defaults = new DatePickerColors(containerDefault, titleDefault, headlineDefault, weekdayDefault, subheadDefault,
                                    navigationDefault, yearDefault, disabledYearDefault, currentYearDefault, selectedYearDefault,
                                    disabledSelectedYearDefault, selectedYearContainerDefault, disabledSelectedYearContainerDefault,
                                    dayDefault, disabledDayDefault, selectedDayDefault, disabledSelectedDayDefault,
                                    selectedDayContainerDefault, disabledSelectedDayContainerDefault, todayDefault,
                                    todayBorderDefault, rangeContainerDefault, rangeContentDefault, dividerDefault, fieldColorsDefault);
                            scheme.defaultDatePickerColorsCached = defaults;
                            composer.endReplaceGroup();
                        } else {
                            // Reuses the cached colors. This branch still opens and closes a
                            // replace group under a different key, so either path leaves one group
                            // at this point.
                            composer.startReplaceGroup(642290457);
                            composer.endReplaceGroup();
                        }
                        // 16L marks an unspecified color, which falls back to the theme default
                        long container = dialogContainer != 16L ? dialogContainer : defaults.containerColor;
                        long headline;
                        long weekday;
                        long subhead;
                        long navigation;
                        long year;
                        long disabledYear;
                        long currentYear;
                        long selectedYear;
                        long disabledSelectedYear;
                        long selectedYearContainer;
                        long disabledSelectedYearContainer;
                        long day;
                        long disabledDay;
                        long selectedDay;
                        long disabledSelectedDay;
                        long selectedDayContainer;
                        long disabledSelectedDayContainer;
                        long today;
                        long todayBorder;
                        long rangeContainer;
                        long rangeContent;
                        long divider;
                        // title starts as ColorValues.UNSPECIFIED. If that is not 16L, every
                        // content color below takes that same value; otherwise each takes its own
                        // cached theme default.
                        if (title != 16L) {
                            headline = title;
                            weekday = headline;
                            subhead = weekday;
                            navigation = subhead;
                            year = navigation;
                            disabledYear = year;
                            currentYear = disabledYear;
                            selectedYear = currentYear;
                            disabledSelectedYear = selectedYear;
                            selectedYearContainer = disabledSelectedYear;
                            disabledSelectedYearContainer = selectedYearContainer;
                            day = disabledSelectedYearContainer;
                            disabledDay = day;
                            selectedDay = disabledDay;
                            disabledSelectedDay = selectedDay;
                            selectedDayContainer = disabledSelectedDay;
                            disabledSelectedDayContainer = selectedDayContainer;
                            today = disabledSelectedDayContainer;
                            todayBorder = today;
                            rangeContainer = todayBorder;
                            rangeContent = rangeContainer;
                            divider = rangeContent;
                        } else {
                            title = defaults.titleContentColor;
                            headline = defaults.headlineContentColor;
                            weekday = defaults.weekdayContentColor;
                            subhead = defaults.subheadContentColor;
                            navigation = defaults.navigationContentColor;
                            year = defaults.yearContentColor;
                            disabledYear = defaults.disabledYearContentColor;
                            currentYear = defaults.currentYearContentColor;
                            selectedYear = defaults.selectedYearContentColor;
                            disabledSelectedYear = defaults.disabledSelectedYearContentColor;
                            selectedYearContainer = defaults.selectedYearContainerColor;
                            disabledSelectedYearContainer = defaults.disabledSelectedYearContainerColor;
                            day = defaults.dayContentColor;
                            disabledDay = defaults.disabledDayContentColor;
                            selectedDay = defaults.selectedDayContentColor;
                            disabledSelectedDay = defaults.disabledSelectedDayContentColor;
                            selectedDayContainer = defaults.selectedDayContainerColor;
                            disabledSelectedDayContainer = defaults.disabledSelectedDayContainerColor;
                            today = defaults.todayContentColor;
                            todayBorder = defaults.todayDateBorderColor;
                            rangeContainer = defaults.dayInSelectionRangeContainerColor;
                            rangeContent = defaults.dayInSelectionRangeContentColor;
                            divider = defaults.dividerColor;
                        }
                        // The text field colors always come from the defaults; no override applies
                        // to them.
                        TextFieldColors fieldColors = defaults.dateTextFieldColors;
                        // Built fresh on each composition from the resolved values, with the
                        // container resolved separately from the title-driven group.
                        DatePickerColors colors = new DatePickerColors(container, title, headline, weekday, subhead, navigation, year,
                                disabledYear, currentYear, selectedYear, disabledSelectedYear, selectedYearContainer,
                                disabledSelectedYearContainer, day, disabledDay, selectedDay, disabledSelectedDay,
                                selectedDayContainer, disabledSelectedDayContainer, today, todayBorder, rangeContainer,
                                rangeContent, divider, fieldColors);
                        // The accent for the two button lambdas comes from the same flag-selected
                        // palette.
                        long accent = ThemeColorPalette.PICKER_ACCENT.resolve(flag);
                        // The dismiss handler is recreated only when the controller instance
                        // changes or the slot is empty, so the card receives the same callback
                        // across recompositions.
                        boolean controllerChanged = composer.changedInstance(controller);
                        Object onDismiss = composer.rememberedValue();
                        if (controllerChanged || onDismiss == empty) {
                            onDismiss = new DismissHandler(controller, (byte) 0);
                            composer.updateRememberedValue(onDismiss);
                        }
                        // The card receives the dismiss handler, the confirm button, a second
                        // button built with kind 1, the resolved colors and the picker content.
                        // The two buttons and the content are wrapped as remembered composable
                        // lambdas.
                        CardComponents2.Card((Function0) onDismiss,
                                FloatStateFactory.rememberComposable(1935412646, new ConfirmButtonLambda(accent, state, controller), composer), null,
                                FloatStateFactory.rememberComposable(-903235416, new ColorButtonLambda((byte) 1, accent, controller), composer), null, colors, null,
                                FloatStateFactory.rememberComposable(388160445, new PickerContentLambda(content, state, colors, controller, (byte) 4), composer),
                                composer, 100666416);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Modifier modifier = (Modifier) primary;
                    DoubleDescriptor button = (DoubleDescriptor) secondary;
                    WheelButtonState state = (WheelButtonState) tertiary;
                    WheelButtonListener listener = (WheelButtonListener) quaternary;
                    Composer composer = (Composer) composerArg;
                    // Same skip rule as in the date picker branch.
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        float size = button.size;
                        WheelSegment segment = button.segment;
                        // The modifier is first sized to the button's size and then tagged with
                        // "wheel_button." followed by the button name; a button named ok gets the
                        // tag wheel_button.ok.
                        Modifier tagged = ChooserRunner.testTag(ModifierExtensions.size(modifier, size), "wheel_button.".concat(button.name));
                        composer.startReplaceGroup(-558174477);
                        Boolean boxedFlag = flag;
                        // A new pointer handler is remembered whenever flag, state or listener
                        // changes, and on first composition.
                        boolean invalid = composer.changed(flag) | composer.changed(state) | composer.changed(listener);
                        Object created = composer.rememberedValue();
                        if (invalid || created == empty) {
                            created = new WheelPointerHandler(flag, state, listener);
                            composer.updateRememberedValue(created);
                        }
                        PointerInputEventHandler handler = (PointerInputEventHandler) created;
                        PointerInputFactory pointerDefaults = PointerInputs.DEFAULT;
                        // state and flag are the element's keys, so a change in either restarts
                        // pointer input handling with the current handler.
                        SuspendPointerInputElement element = new SuspendPointerInputElement(state, boxedFlag, null, handler, 4);
                        composer.endReplaceGroup();
                        Modifier withPointer = tagged.then(element);
                        MeasurePolicy policy = BoxLayout.measurePolicy(AlignmentConstants.DEFAULT, false);
                        // The composite key hash is narrowed to an int with Long.hashCode before
                        // it is stored on the node.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.materializeModifier(composer, withPointer);
                        ConfigKeys.COMPANION.getClass();
                        // Emits one reusable layout node by hand. It creates the node while
                        // inserting or reuses the existing one, then sets the measure policy,
                        // composition locals and key hash before syncing and applying the
                        // modifier. endNode closes the node after the face and labels.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(NodeFactories.LAYOUT_NODE);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(ComposeSetters.SET_MEASURE_POLICY, composer, policy);
                        ComposeUpdater.set(ComposeSetters.SET_LOCALS, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        ComposeUpdater.set(ComposeSetters.SET_COMPOSITE_KEY_HASH, composer, boxedKeyHash);
                        ComposeUpdater.syncNode(composer);
                        ComposeUpdater.set(ComposeSetters.SET_MODIFIER, composer, materialized);
                        // The face modifier chains a fill, a clip to the default shape and a
                        // background drawn with number and the rounded shape constant.
                        Modifier face = Backgrounds.background(Requirements.clip(ColumnLayout.INSTANCE.fill(Modifier.Companion), ShapeFactory.DEFAULT),
                                number, ShapeConstants.ROUNDED);
                        composer.startReplaceGroup(-636101806);
                        // Segment ordinals 0 to 3 select the primary, secondary, tertiary and
                        // quaternary wheel colors; any other ordinal reaches noWhenBranchMatched.
                        int ordinal = segment.ordinal();
                        WheelColorSet colors;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal == 3) {
                                        colors = ThemeColorPalette.INSTANCE.wheelQuaternary;
                                    } else {
                                        Assertions.noWhenBranchMatched();
                                        colors = null;
                                    }
                                } else {
                                    colors = ThemeColorPalette.INSTANCE.wheelTertiary;
                                }
                            } else {
                                colors = ThemeColorPalette.INSTANCE.wheelSecondary;
                            }
                        } else {
                            colors = ThemeColorPalette.INSTANCE.wheelPrimary;
                        }
                        // The face reads the button state and the chosen color set.
                        WheelButtonParts.face(state, colors, face, composer, 0);
                        composer.endReplaceGroup();
                        // The labels are composed after the face, inside the same node.
                        WheelButtonParts.labels(button.label, button.caption, composer, 0);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the wheel button variant; number is the value used for the face background.
     */
    public WheelButtonLambda(Modifier primary, DoubleDescriptor secondary, WheelButtonState tertiary, boolean flag, WheelButtonListener quaternary, long number) {
        this.tag = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
        this.quaternary = quaternary;
        this.number = number;
    }
}
