/*
 * Renders the custom program editor as a Compose composition. A fixed header carries close and
 * done icons and a title. Below it, a scrollable form holds a color row, an image row, four text
 * fields, a group of switches with a star slider, and cancel and save buttons. While the view
 * model's showImagePicker state is true, a scrim with a rounded surface is drawn over everything.
 * Every shown value is read from the CustomProgramViewModel2 passed in. Every action goes back to
 * it through remembered callback objects that are rebuilt only when that view model instance
 * changes. Layout nodes are emitted by hand, so each startNode needs an endNode at the same depth.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.TextStyle;
import android.content.Context;
import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

/**
 * Holds everything one composition of the editor needs, and invoke is the composable body that the
 * runtime calls with a Composer and an integer of change flags. All fields are final, so changing
 * any input means building a new instance; the runtime then decides through the change flags
 * whether the body runs again or is skipped.
 */
public final class CustomProgramEditorScreen implements Function2 {
    /**
     * Width the editor may use. It feeds the preview size, the base unit from
     * ProgramComposables.computeUnit, and the fixed column width used when highlighted is true.
     */
    public final float availableWidth;
    /**
     * Resolves every EditorDimens length into a float size. Most lengths go through
     * Length.resolve, while a few are read through resolveSize on the resolver itself.
     */
    public final SizeResolver density;
    public final CustomProgramViewModel2 programState;
    public final PaddingProvider paddings;
    /**
     * When true, the body gets the highlighted background plus a centered band of the normal
     * background, and the form is held to availableWidth instead of filling the width.
     */
    public final boolean highlighted;
    public final boolean darkTheme;
    /**
     * Chooses the button layout at the bottom of the form: a row aligned to the end when false, a
     * column when true.
     */
    public final boolean compact;
    /**
     * Captured once by the name field's remembered callback and also passed as an argument to the
     * alt name field. The pair links those two fields.
     */
    public final FocusRequester onNameChanged;
    /**
     * Captured by the alt name field's remembered callback and passed as an argument to the
     * description field, in the same way as onNameChanged.
     */
    public final FocusRequester onAltNameChanged;
    /**
     * Only forwarded, with context and the two launchers, into the picker overlay's content; the
     * form itself does not read them.
     */
    public final Resources resources;
    public final Context context;
    public final ActivityResultLauncher dataStore;
    public final ActivityResultLauncher settingsStore;

    /**
     * Stores its arguments as given, with no checks, so null references are only found later when
     * invoke or the overlay content uses them.
     */
    public CustomProgramEditorScreen(float availableWidth, SizeResolver density, CustomProgramViewModel2 programState,
            PaddingProvider paddings, boolean highlighted, boolean darkTheme, boolean compact,
            FocusRequester onNameChanged, FocusRequester onAltNameChanged, Resources resources, Context context,
            ActivityResultLauncher dataStore, ActivityResultLauncher settingsStore) {
        this.availableWidth = availableWidth;
        this.density = density;
        this.programState = programState;
        this.paddings = paddings;
        this.highlighted = highlighted;
        this.darkTheme = darkTheme;
        this.compact = compact;
        this.onNameChanged = onNameChanged;
        this.onAltNameChanged = onAltNameChanged;
        this.resources = resources;
        this.context = context;
        this.dataStore = dataStore;
        this.settingsStore = settingsStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The runtime calls this with a Composer and a boxed Integer. Any other types fail here
        // with a ClassCastException before anything is emitted.
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The same four node setters are applied to every layout node below: modifier, composite
        // key hash, composition locals and measure policy.
        Function2 composeSetterKey = ComposeUiNode.SetModifier;
        Function2 composeSetterKey2 = ComposeUiNode.SetCompositeKeyHash;
        Function2 composeSetterKey3 = ComposeUiNode.SetResolvedCompositionLocals;
        Function2 composeSetterKey4 = ComposeUiNode.SetMeasurePolicy;
        CustomProgramViewModel2 customProgramViewModel2 = this.programState;
        // The save attempt counter is read twice near the end of the form. Once it is frozen as a
        // remembered first value, and once it is read live as the key for the save effect.
        IntCounter intCounter = customProgramViewModel2.saveAttempts;
        // When this boolean state is true, the form shows validation messages under the name and
        // description fields. While it is false, every error text stays null.
        MutableState mutableState = customProgramViewModel2.submitted;
        Alignment.Vertical verticalTop = AlignmentConstants.TOP;
        List list = ProgramComposables.modes;
        Arrangement.Horizontal startArrangement = Arrangement.Start;
        Alignment.Vertical verticalCenter = AlignmentConstants.CENTER_VERTICALLY;
        Alignment.Horizontal horizontalStart = AlignmentConstants.START;
        BiasAlignment topStart = AlignmentConstants.TOP_START;
        // Runs the body unless the low two bits equal 2 and bit 0 allows skipping. For example,
        // changed = 2 gives (2 & 3) == 2 and (2 & 1) == 0, so the composer may skip, and the else
        // branch jumps to the group end with nothing re-emitted.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Length headerHeightDimen = EditorDimens.headerHeight;
            Length maxSizeDimen = EditorDimens.maxSize;
            SizeResolver density = this.density;
            // maxSize and the section paddings are resolved up front because previewSize and
            // previewIconSize are passed only into the picker overlay at the bottom of the method.
            float maxSize = maxSizeDimen.resolve(density);
            Length sectionStartDimen = EditorDimens.sectionPaddingStart;
            sectionStartDimen.getClass();
            float sectionPaddingStart = density.resolveSize(sectionStartDimen);
            float availableWidth = this.availableWidth;
            Length sectionEndDimen = EditorDimens.sectionPaddingEnd;
            sectionEndDimen.getClass();
            // The preview takes two thirds of the width left after the section paddings, capped at
            // maxSize. With width 360 and paddings 16 and 16 this is 328 * 2 / 3 ≈ 218.7. If
            // maxSize resolves to 200, the min picks 200.
            float previewSize = Math.min(maxSize,
                    (availableWidth - sectionPaddingStart - density.resolveSize(sectionEndDimen)) * 2.0F / 3.0F);
            Length headerHeightDimen2 = EditorDimens.headerHeight;
            float sizeFraction = EditorDimens.sizeFraction.resolve(density);
            Length maxSizeDimen2 = EditorDimens.maxSize;
            maxSizeDimen2.getClass();
            // Scales sizeFraction by how far the preview shrank from maxSize. With sizeFraction
            // 50, maxSize 200 and previewSize 150, the result is 50 / 200 * 150 = 37.5, so the
            // icon keeps the same share of the preview at any width.
            float previewIconSize = sizeFraction / density.resolveSize(maxSizeDimen2) * previewSize;
            // The unit is the shared width for both the swatch row and the image row, so the two
            // line up with each other.
            float unit = ProgramComposables.computeUnit(availableWidth, density);
            Length headerHeightDimen3 = EditorDimens.headerHeight;
            float imageHeight = EditorDimens.imageHeight.resolve(density);
            Length imageWidthDimen = EditorDimens.imageWidth;
            imageWidthDimen.getClass();
            // Keeps the image's aspect ratio at the unit width. With imageHeight 120, imageWidth
            // 160 and unit 200, the height is 120 / 160 * 200 = 150.
            float imageUnitHeight = imageHeight / density.resolveSize(imageWidthDimen) * unit;
            Modifier companion = Modifier.Companion;
            Modifier modifierFillMaxSize = ModifierExtensions.fillMaxSize(companion);
            // Root box, aligned top-start and filling the screen. It holds the whole form column
            // and, as a later child, the image picker overlay, so the overlay is drawn above the
            // form.
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(topStart, false);
            int currentKeyHash = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier = ComposeUtils.resolveModifier(composer, modifierFillMaxSize);
            // Calling getClass only dereferences the field, so a null here fails at once with a
            // NullPointerException; the result itself is unused.
            ConfigKeys.defaultKey.getClass();
            // Each layout node follows one fixed sequence. First the measure policy, key hash,
            // locals and resolved modifier are computed; then startNode opens the node. A new node
            // is created while the composer is inserting, and the existing one is reused on
            // recomposition. The four setters follow, and children are emitted before the matching
            // endNode.
            composer.startNode();
            boolean isInserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Constructor;
            if (isInserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters update the node just opened. They must run after createNode or useNode
            // and before any child node starts, or the values would go to the wrong node.
            UiHelpers.updateComposer(composeSetterKey4, composer, boxPolicy);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef);
            ArrayLengths.setCompositeKeyHash(currentKeyHash, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier);
            Modifier modifierFillMaxSize2 = ModifierExtensions.fillMaxSize(companion);
            Arrangement.Vertical topArrangement = Arrangement.Top;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, horizontalStart,
                    composer, 0);
            int currentKeyHash2 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier2 = ComposeUtils.resolveModifier(composer, modifierFillMaxSize2);
            // The main column stacks the header and the weighted body. It is closed only after the
            // whole body, near the end of the method.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, columnPolicy);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef2);
            ArrayLengths.setCompositeKeyHash(currentKeyHash2, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier2);
            Modifier modifierFillMaxWidth = ModifierExtensions.fillMaxWidth(companion);
            CustomProgramRepository.Companion converterHolder = CustomProgramRepository.Companion;
            // The header is tinted with the light member of the pair for the program's current
            // color, so picking a swatch recolors the header on the next composition.
            Modifier headerBackground = BackgroundModifier.background(modifierFillMaxWidth,
                    MutableStateFactory.pairFor(customProgramViewModel2.getProgramData().color).light);
            Insets2 insets = paddings.insets;
            // The background comes first in the chain, so it is drawn behind the start, top and
            // end inset padding. The fixed header height is then added on top of that padding.
            Modifier headerModifier = ModifierExtensions.height(AppUiUtils.paddingFromEdgesOrDefault(headerBackground,
                    insets.start, insets.top, insets.end, 0.0F, 8), EditorDimens.headerHeight.resolve(density));
            MeasurePolicy columnPolicy2 = ColumnLayout.columnMeasurePolicy(topArrangement, horizontalStart,
                    composer, 0);
            int currentKeyHash3 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier3 = ComposeUtils.resolveModifier(composer, headerModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, columnPolicy2);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef3);
            ArrayLengths.setCompositeKeyHash(currentKeyHash3, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier3);
            Modifier modifierFillMaxWidth2 = ModifierExtensions.fillMaxWidth(companion);
            float headerPaddingStart = EditorDimens.headerPaddingStart.resolve(density);
            Modifier headerRowModifier = AppUiUtils.paddingFromEdgesOrDefault(modifierFillMaxWidth2,
                    DpConversions.toDp(0L) + headerPaddingStart, EditorDimens.headerPaddingTop.resolve(density),
                    EditorDimens.headerPaddingEnd.resolve(density), 0.0F, 8);
            // The icon row lays out close at the start and done at the end, with a weighted spacer
            // between them. It is closed right after the done icon.
            MeasurePolicy rowPolicy = RowLayout.create(startArrangement, verticalCenter, composer, 48);
            int currentKeyHash4 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef4 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier4 = ComposeUtils.resolveModifier(composer, headerRowModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, rowPolicy);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef4);
            ArrayLengths.setCompositeKeyHash(currentKeyHash4, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier4);
            Painter painterResource = UiUtils.painterResource(R.drawable.close, 0, composer);
            long iconTint = ColorPalette2.iconTint;
            TintFilter closeTint = new TintFilter(5, iconTint);
            Indication cardShape = ProgramComposables.cardShape;
            Role interactionConfig = new Role(0);
            // Reuses the remembered callback unless the view model reference changed or the slot
            // is still empty on first composition. This keeps the same click handler object across
            // recompositions of one editor.
            boolean zChanged = composer.changed(customProgramViewModel2);
            // Each rememberedValue call reads the next slot in order, so every remember in this
            // method must run in the same order on each pass. The conditional parts are wrapped in
            // replace groups for that reason.
            Object obj3 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (zChanged || obj3 == empty) {
                obj3 = new EditorCallback(customProgramViewModel2, (byte) 0);
                composer.updateRememberedValue(obj3);
            }
            // The clickable modifier sits first in the chain, with the close padding and icon size
            // added after it. The close icon alone gets extra padding; the done icon below is only
            // sized.
            Modifier closeModifier = ModifierExtensions.size(Paddings.padding(ModifierTranslate.clickable(companion,
                    null, cardShape, false, interactionConfig, (Function0) obj3, 12),
                    EditorDimens.closeIconPadding.resolve(density)), EditorDimens.closeIconSize.resolve(density));
            ContentScale contentScale = MultiTypeProvider.defaultScale;
            ClefWizardContent.ActionButton(painterResource, null, closeModifier, null, contentScale, 0.0F, closeTint,
                    composer, 1597496, 40);
            // A spacer that fills the remaining row width pushes the done icon to the far end of
            // the row.
            ModifierPresets.spacer(composer, RowWeight.fillRemaining());
            Painter painterResource2 = UiUtils.painterResource(R.drawable.done, 0, composer);
            TintFilter doneTint = new TintFilter(5, iconTint);
            Role interactionConfig2 = new Role(0);
            boolean zChanged2 = composer.changed(customProgramViewModel2);
            Object obj4 = composer.rememberedValue();
            if (zChanged2 || obj4 == empty) {
                // Same remember rule as the close icon: rebuilt only when the view model changes.
                // Its tag 6 sets it apart from the close callback's tag 0 on the same view model.
                obj4 = new EditorCallback(customProgramViewModel2, (byte) 6);
                composer.updateRememberedValue(obj4);
            }
            ClefWizardContent.ActionButton(painterResource2, null, ModifierExtensions.size(ModifierTranslate.clickable(
                    companion, null, cardShape, false, interactionConfig2, (Function0) obj4, 12),
                    EditorDimens.doneIconSize.resolve(density)), null, contentScale, 0.0F, doneTint, composer,
                    1597496, 40);
            composer.endNode();
            // The weighted spacer takes the header column's leftover height, so the title below
            // sits at the bottom edge of the fixed-height header.
            ModifierPresets.spacer(composer, new LayoutWeightElement(1.0F, true));
            // The title switches on whether editedProgram is set: the edit string when it is
            // non-null, the new string when it is null.
            String title = UiUtils.stringResource(customProgramViewModel2.editedProgram != null
                    ? R.string.custom_program_edit : R.string.custom_program_new, composer);
            float titleFontSize = EditorDimens.titleFontSize.resolve(density);
            FontWeight fontWeight = FontWeight.Bold;
            Object defaultStyle = TextStyle.Default;
            AppColors appColors = AppColors.INSTANCE;
            ColorPair titleColor = appColors.title;
            ColorPair backgroundColor = appColors.background;
            boolean darkTheme = this.darkTheme;
            long titleColorValue = titleColor.forTheme(darkTheme);
            // Only the theme's title color is set here. Font size and weight are passed to Text on
            // their own, and the remaining arguments keep their defaults.
            TextStyle titleStyle = new TextStyle(titleColorValue, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
            Length titlePadding = EditorDimens.titlePaddingHorizontal;
            CrashReporter.Text(title, titleFontSize, AppUiUtils.paddingFromEdgesOrDefault(companion,
                    titlePadding.resolve(density), 0.0F, titlePadding.resolve(density),
                    EditorDimens.titlePaddingBottom.resolve(density), 2), fontWeight, titleStyle, 0, false, 0, 0,
                    composer, 3072, 2016);
            composer.endNode();
            float sectionSpacing = EditorDimens.sectionSpacing.resolve(density);
            // Remembered scroll state, shared by the verticalScroll modifier and the save effect
            // below.
            ScrollState scrollState = ModifierTranslate.rememberScrollState(composer);
            Object obj5 = composer.rememberedValue();
            if (obj5 == empty) {
                // Created once per composition slot and never replaced, because the check is only
                // for an empty slot. The positioned callback on the first divider writes to it,
                // and the save effect reads it.
                obj5 = new IntCounter(0);
                composer.updateRememberedValue(obj5);
            }
            IntCounter positionState = (IntCounter) obj5;
            // The weight 1 lets the body take all the height left under the header inside the main
            // column.
            Modifier bodyModifier = ModifierExtensions.fillMaxWidth(companion).then(new LayoutWeightElement(1.0F, true));
            boolean highlighted = this.highlighted;
            long bodyBackground;
            // The highlighted background replaces the normal one for the whole body. In that case
            // the normal color comes back only as the centered band drawn next.
            if (highlighted) {
                bodyBackground = appColors.highlightedBackground.forTheme(darkTheme);
            } else {
                bodyBackground = backgroundColor.forTheme(darkTheme);
            }
            Modifier bodyBackgroundModifier = BackgroundModifier.background(bodyModifier, bodyBackground);
            MeasurePolicy boxPolicy2 = BoxLayout.measurePolicy(topStart, false);
            int currentKeyHash5 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef5 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier5 = ComposeUtils.resolveModifier(composer, bodyBackgroundModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, boxPolicy2);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef5);
            ArrayLengths.setCompositeKeyHash(currentKeyHash5, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier5);
            if (highlighted) {
                // The two branches use different group keys, so switching highlighted on or off
                // swaps the band in or out without shifting the slots of everything after it. The
                // empty group keeps the same structure when there is no band.
                composer.startReplaceGroup(-504747076);
                BiasAlignment topCenter = AlignmentConstants.TOP_CENTER;
                // Draws an empty box of the normal background, centered at the top, inset-padded,
                // availableWidth wide and filling the height. The form column, held to the same
                // width below, sits on top of it.
                BoxLayout.emptyBox(BackgroundModifier.background(ModifierExtensions.width(
                        AppUiUtils.paddingFromEdgesOrDefault(BoxScopeHolder.INSTANCE.align(companion, topCenter),
                                insets.start, 0.0F, insets.end, 0.0F, 10), availableWidth)
                        .then(ModifierExtensions.fillMaxHeightModifier), backgroundColor.forTheme(darkTheme)),
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-504147412);
                composer.endReplaceGroup();
            }
            Modifier modifierFillMaxSize3 = ModifierExtensions.fillMaxSize(companion);
            WeakHashMap insetsCache = InsetsHolder.CACHE;
            // IME insets are applied before scrolling, so the keyboard shrinks the scroll
            // viewport. The bottom system inset is added after verticalScroll, in the scrolled
            // content.
            Modifier scrollModifier = AppUiUtils.paddingFromEdgesOrDefault(ModifierTranslate.verticalScroll(
                    InsetsModifiers.windowInsetsPadding(modifierFillMaxSize3, WindowInsetsAccess.current(composer).ime),
                    scrollState, true, null), 0.0F, 0.0F, 0.0F, insets.bottom, 7);
            Alignment.Horizontal horizontalCenter = AlignmentConstants.CENTER_HORIZONTALLY;
            MeasurePolicy columnPolicy3 = ColumnLayout.columnMeasurePolicy(topArrangement, horizontalCenter,
                    composer, 48);
            int currentKeyHash6 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef6 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier6 = ComposeUtils.resolveModifier(composer, scrollModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, columnPolicy3);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef6);
            ArrayLengths.setCompositeKeyHash(currentKeyHash6, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier6);
            // The form gets start and end insets. It is held to availableWidth when highlighted,
            // matching the background band, and fills the width otherwise.
            Modifier formModifier = AppUiUtils.paddingFromEdgesOrDefault(companion, insets.start, 0.0F, insets.end,
                    0.0F, 10).then(highlighted ? ModifierExtensions.width(companion, availableWidth)
                    : ModifierExtensions.fillMaxWidth(companion));
            float formSpacing = EditorDimens.formSpacing.resolve(density);
            SpacingAlignment spacingAlignment = new SpacingAlignment((byte) 21);
            // The form's direct children are spaced by formSpacing and centered horizontally. They
            // are the color and image section, the first divider, the text section, the second
            // divider, the options section and the buttons.
            MeasurePolicy columnPolicy4 = ColumnLayout.columnMeasurePolicy(
                    new Arrangement.SpacedAligned(formSpacing, true, spacingAlignment), horizontalCenter, composer, 48);
            int currentKeyHash7 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef7 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier7 = ComposeUtils.resolveModifier(composer, formModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, columnPolicy4);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef7);
            ArrayLengths.setCompositeKeyHash(currentKeyHash7, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier7);
            Modifier colorSectionModifier = AppUiUtils.paddingFromEdges(ModifierExtensions.fillMaxWidth(companion),
                    EditorDimens.sectionPaddingStart.resolve(density), EditorDimens.sectionPaddingTop.resolve(density),
                    EditorDimens.sectionPaddingEnd.resolve(density),
                    EditorDimens.sectionPaddingBottom.resolve(density));
            SpacingAlignment spacingAlignment2 = new SpacingAlignment((byte) 21);
            // The color and image section spaces its two rows by sectionSpacing and aligns them to
            // the start.
            MeasurePolicy columnPolicy5 = ColumnLayout.columnMeasurePolicy(
                    new Arrangement.SpacedAligned(sectionSpacing, true, spacingAlignment2), horizontalStart, composer, 0);
            int currentKeyHash8 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef8 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier8 = ComposeUtils.resolveModifier(composer, colorSectionModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, columnPolicy5);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef8);
            ArrayLengths.setCompositeKeyHash(currentKeyHash8, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier8);
            // A row with the color label at the start and the swatch row at the end, pushed there
            // by a spacer that fills the remaining width.
            MeasurePolicy rowPolicy2 = RowLayout.create(startArrangement, verticalCenter, composer, 48);
            int currentKeyHash9 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef9 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier9 = ComposeUtils.resolveModifier(composer, companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, rowPolicy2);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef9);
            ArrayLengths.setCompositeKeyHash(currentKeyHash9, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier9);
            String colorLabel = UiUtils.stringResource(R.string.custom_program_color, composer);
            float labelFontSize = EditorDimens.labelFontSize.resolve(density);
            long labelColor = appColors.label.forTheme(darkTheme);
            CrashReporter.Text(colorLabel, labelFontSize, null, null,
                    new TextStyle(labelColor, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214), 0, false, 0, 0, composer, 0,
                    2028);
            ModifierPresets.spacer(composer, RowWeight.fillRemaining());
            // Swatches fill the unit width with equal gaps between them
            float swatchSize = EditorDimens.swatchSizeRatio.resolveRatio(density) * unit;
            // With unit 300, a swatch size of 40 and six colors, the gap is (300 - 240) / 5 = 12.
            // The list needs at least two entries for the divisor to be non-zero, and a gap turns
            // negative once the swatches together are wider than unit.
            float swatchSpacing = (unit - list.size() * swatchSize) / (list.size() - 1);
            SpacingAlignment spacingAlignment3 = new SpacingAlignment((byte) 21);
            MeasurePolicy rowPolicy3 = RowLayout.create(new Arrangement.SpacedAligned(swatchSpacing, true, spacingAlignment3),
                    verticalTop, composer, 0);
            int currentKeyHash10 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef10 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier10 = ComposeUtils.resolveModifier(composer, companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, rowPolicy3);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef10);
            ArrayLengths.setCompositeKeyHash(currentKeyHash10, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier10);
            // The loop emits one swatch per entry in ProgramComposables.modes. The replace group
            // keeps its slots together as one block, separate from the siblings that follow.
            composer.startReplaceGroup(333157357);
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ProgramColor programColor = (ProgramColor) list.get(index);
                CustomProgramRepository.Companion converterHolder2 = CustomProgramRepository.Companion;
                ColorPair swatchColor = MutableStateFactory.pairFor(programColor);
                // Reference comparison on the enum constant. Exactly the swatch matching the
                // program's current color is marked selected, and all others are not.
                boolean selected = programColor == customProgramViewModel2.getProgramData().color;
                // Each swatch's click callback is keyed on both the view model and the color's
                // ordinal. It is rebuilt if either changes, and it carries that color into the
                // callback.
                boolean colorChanged = composer.changed(customProgramViewModel2) | composer.changed(programColor.ordinal());
                Object obj6 = composer.rememberedValue();
                if (colorChanged || obj6 == empty) {
                    obj6 = new IndexedCallback(customProgramViewModel2, programColor, (byte) 25);
                    composer.updateRememberedValue(obj6);
                }
                ProgramComposables.ColorSwatch(swatchColor, selected, swatchSize, (Function0) obj6, composer, 0);
            }
            composer.endReplaceGroup();
            // The first endNode closes the swatch row and the second closes the color label row.
            // The image row then opens as the next child of the section column.
            composer.endNode();
            composer.endNode();
            MeasurePolicy rowPolicy4 = RowLayout.create(startArrangement, verticalCenter, composer, 48);
            int currentKeyHash11 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef11 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier11 = ComposeUtils.resolveModifier(composer, companion);
            ConfigKeys.defaultKey.getClass();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, rowPolicy4);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef11);
            ArrayLengths.setCompositeKeyHash(currentKeyHash11, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier11);
            String imageLabel = UiUtils.stringResource(R.string.custom_program_image, composer);
            float labelFontSize2 = EditorDimens.labelFontSize.resolve(density);
            long labelColor2 = AppColors.INSTANCE.label.forTheme(darkTheme);
            CrashReporter.Text(imageLabel, labelFontSize2, null, null,
                    new TextStyle(labelColor2, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214), 0, false, 0, 0, composer,
                    0, 2028);
            ModifierPresets.spacer(composer, RowWeight.fillRemaining());
            // The picker preview shows the program's image name, current color and recolor flag,
            // sized unit by imageUnitHeight so it lines up with the swatch row above.
            String imageName = customProgramViewModel2.getProgramData().imageName;
            boolean imageRecolored = customProgramViewModel2.getProgramData().imageRecolored;
            ProgramColor imageColor = customProgramViewModel2.getProgramData().color;
            Role interactionConfig3 = new Role(0);
            boolean zChanged3 = composer.changed(customProgramViewModel2);
            Object obj7 = composer.rememberedValue();
            if (zChanged3 || obj7 == empty) {
                obj7 = new EditorCallback(customProgramViewModel2, (byte) 7);
                composer.updateRememberedValue(obj7);
            }
            // Tapping the preview runs the callback tagged 7. The clickable modifier is merged
            // with click-action semantics before the preview receives it.
            ProgramComposables.ImagePicker(imageName, imageColor, unit, imageUnitHeight,
                    ModifierSemantics.merge(ModifierTranslate.clickable(companion, null, null, false, interactionConfig3,
                            (Function0) obj7, 12), 2, SemanticProperties.CLICK_ACTION), imageRecolored, composer, 0);
            composer.endNode();
            // Closes the image row and then the color and image section column.
            composer.endNode();
            Object obj8 = composer.rememberedValue();
            if (obj8 == empty) {
                // Remembered once. It wraps the shared position counter so that the onPositioned
                // callback on the divider writes to the same object the save effect reads.
                obj8 = new StateCallback(positionState, (byte) 1);
                composer.updateRememberedValue(obj8);
            }
            // Only this first divider reports its placement; the second divider further down is
            // given no modifier.
            ProgramComposables.SectionDivider(LayoutModifiers.onPositioned((Function1) obj8), composer, 6, 0);
            Modifier modifierFillMaxWidth3 = ModifierExtensions.fillMaxWidth(companion);
            Length textPadding = EditorDimens.textSectionPaddingHorizontal;
            Modifier textSectionModifier = AppUiUtils.paddingFromEdges(modifierFillMaxWidth3,
                    textPadding.resolve(density), EditorDimens.textSectionPaddingTop.resolve(density),
                    textPadding.resolve(density), EditorDimens.textSectionPaddingBottom.resolve(density));
            SpacingAlignment spacingAlignment4 = new SpacingAlignment((byte) 21);
            // The text section holds four fields in a start-aligned column spaced by
            // sectionSpacing, with its own horizontal and vertical padding.
            MeasurePolicy columnPolicy6 = ColumnLayout.columnMeasurePolicy(
                    new Arrangement.SpacedAligned(sectionSpacing, true, spacingAlignment4), horizontalStart, composer, 0);
            int currentKeyHash12 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef12 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier12 = ComposeUtils.resolveModifier(composer, textSectionModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, columnPolicy6);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef12);
            ArrayLengths.setCompositeKeyHash(currentKeyHash12, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier12);
            TextFieldState nameField = customProgramViewModel2.nameField;
            String nameLabel = UiUtils.stringResource(R.string.custom_program_name, composer);
            String nameDescription = UiUtils.stringResource(R.string.custom_program_name_desc, composer);
            String nameErrorText;
            // Errors only appear once submitted is true. Until then, a name the view model would
            // reject still shows no message.
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceGroup(34107501);
                // nameError returns a string resource id or null. Null means the name is
                // acceptable and no message is shown.
                Number number = customProgramViewModel2.nameError();
                if (number == null) {
                    // The inner groups get different keys for the error and no-error cases, so the
                    // string resource lookup in the error branch keeps its own slot.
                    composer.startReplaceGroup(34107500);
                    composer.endReplaceGroup();
                    nameErrorText = null;
                } else {
                    composer.startReplaceGroup(34107501);
                    nameErrorText = UiUtils.stringResource(number.intValue(), composer);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(34194487);
                composer.endReplaceGroup();
                nameErrorText = null;
            }
            TextStyleDefaults nameColors = FieldColorsFactory.forTheme(darkTheme);
            KeyboardOptions singleLineOptions = ProgramComposables.singleLineOptions;
            // This remember is checked only for an empty slot, with no key, so it keeps wrapping
            // the requester captured on first composition even if a later instance carries a
            // different one.
            Object obj9 = composer.rememberedValue();
            FocusRequester onNameChanged = this.onNameChanged;
            if (obj9 == empty) {
                obj9 = new TextChangeCallback(onNameChanged, (byte) 0);
                composer.updateRememberedValue(obj9);
            }
            // The name field is single-line, with a limit argument of 64 and the error text worked
            // out above. The callback from onNameChanged is its last callback argument.
            FormFields.TextField(nameField, nameColors, null, nameLabel, nameDescription, nameErrorText, 64, true, null,
                    singleLineOptions, null, null, false, null, (Function0) obj9, composer, 819462144, 24576, 15620);
            TextFieldState altNameField = customProgramViewModel2.altNameField;
            String altNameLabel = UiUtils.stringResource(R.string.custom_program_alt_name, composer);
            String altNameDescription = UiUtils.stringResource(R.string.custom_program_alt_name_desc, composer);
            String altNameErrorText;
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceGroup(35240365);
                Number number;
                // The limit is checked on the trimmed text. For example, 66 characters with one
                // leading and one trailing space trim to 64 and pass, while 65 characters after
                // trimming show the max length error.
                if (StringUtils.trim(customProgramViewModel2.altNameField.currentValue().text).length() > 64) {
                    number = R.string.custom_program_name_max_length_error;
                } else {
                    number = null;
                }
                if (number == null) {
                    composer.startReplaceGroup(35240364);
                    composer.endReplaceGroup();
                    altNameErrorText = null;
                } else {
                    composer.startReplaceGroup(35240365);
                    altNameErrorText = UiUtils.stringResource(number.intValue(), composer);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(35327351);
                composer.endReplaceGroup();
                altNameErrorText = null;
            }
            TextStyleDefaults altNameColors = FieldColorsFactory.forTheme(darkTheme);
            Object obj10 = composer.rememberedValue();
            FocusRequester onAltNameChanged = this.onAltNameChanged;
            if (obj10 == empty) {
                obj10 = new TextChangeCallback(onAltNameChanged, (byte) 1);
                composer.updateRememberedValue(obj10);
            }
            // The alt name field gets the same 64 limit and options as the name field.
            // onNameChanged is passed as its requester argument, and its own callback wraps
            // onAltNameChanged.
            FormFields.TextField(altNameField, altNameColors, null, altNameLabel, altNameDescription, altNameErrorText,
                    64, true, null, singleLineOptions, null, onNameChanged, false, null, (Function0) obj10, composer,
                    819462144, 24624, 13572);
            TextFieldState descriptionField = customProgramViewModel2.descriptionField;
            String descriptionLabel = UiUtils.stringResource(R.string.custom_program_description, composer);
            String descriptionDescription = UiUtils.stringResource(R.string.custom_program_description_desc, composer);
            String descriptionErrorText;
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceGroup(36469453);
                // As with the name, descriptionError returns a resource id or null, and this is
                // only asked once submitted is true.
                Number number = customProgramViewModel2.descriptionError();
                if (number == null) {
                    composer.startReplaceGroup(36469452);
                    composer.endReplaceGroup();
                    descriptionErrorText = null;
                } else {
                    composer.startReplaceGroup(36469453);
                    descriptionErrorText = UiUtils.stringResource(number.intValue(), composer);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(36556439);
                composer.endReplaceGroup();
                descriptionErrorText = null;
            }
            // A new MultiLineSpec is built on every composition and is not remembered, unlike the
            // callbacks.
            MultiLineSpec multiLineSpec = new MultiLineSpec();
            TextStyleDefaults descriptionColors = FieldColorsFactory.forTheme(darkTheme);
            KeyboardOptions multiLineOptions = ProgramComposables.multiLineOptions;
            // The description is multi-line, with a limit argument of 512 and onAltNameChanged as
            // its requester argument, but no change callback.
            FormFields.TextField(descriptionField, descriptionColors, null, descriptionLabel, descriptionDescription,
                    descriptionErrorText, 512, true, multiLineSpec, multiLineOptions, null, onAltNameChanged, false,
                    null, null, composer, 819462144, 48, 29700);
            TextFieldState altDescriptionField = customProgramViewModel2.altDescriptionField;
            String altDescriptionLabel = UiUtils.stringResource(R.string.custom_program_alt_description, composer);
            String altDescriptionDescription = UiUtils.stringResource(R.string.custom_program_alt_description_desc,
                    composer);
            String altDescriptionErrorText;
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceGroup(37690605);
                Number number;
                // Like the alt name rule, this one checks the trimmed length against 512. The
                // description max length error appears only above 512 characters after trimming.
                if (StringUtils.trim(customProgramViewModel2.altDescriptionField.currentValue().text).length() > 512) {
                    number = R.string.custom_program_description_max_length_error;
                } else {
                    number = null;
                }
                if (number == null) {
                    composer.startReplaceGroup(37690604);
                    composer.endReplaceGroup();
                    altDescriptionErrorText = null;
                } else {
                    composer.startReplaceGroup(37690605);
                    altDescriptionErrorText = UiUtils.stringResource(number.intValue(), composer);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(37777591);
                composer.endReplaceGroup();
                altDescriptionErrorText = null;
            }
            MultiLineSpec multiLineSpec2 = new MultiLineSpec();
            // The alt description, the last field, gets neither a requester nor a change callback.
            FormFields.TextField(altDescriptionField, FieldColorsFactory.forTheme(darkTheme), null, altDescriptionLabel,
                    altDescriptionDescription, altDescriptionErrorText, 512, true, multiLineSpec2, multiLineOptions,
                    null, null, false, null, null, composer, 819462144, 0, 31748);
            composer.endNode();
            // The second divider separates the text section from the options and has no position
            // reporting.
            ProgramComposables.SectionDivider(null, composer, 0, 1);
            Modifier modifierFillMaxWidth4 = ModifierExtensions.fillMaxWidth(companion);
            Length optionsPadding = EditorDimens.optionsPaddingHorizontal;
            Modifier optionsModifier = AppUiUtils.paddingFromEdges(modifierFillMaxWidth4,
                    optionsPadding.resolve(density), EditorDimens.optionsPaddingTop.resolve(density),
                    optionsPadding.resolve(density), EditorDimens.optionsPaddingBottom.resolve(density));
            SpacingAlignment spacingAlignment5 = new SpacingAlignment((byte) 21);
            MeasurePolicy columnPolicy7 = ColumnLayout.columnMeasurePolicy(
                    new Arrangement.SpacedAligned(sectionSpacing, true, spacingAlignment5), horizontalStart, composer, 0);
            int currentKeyHash13 = Long.hashCode(ColorMath.currentKeyHash(composer));
            CompositionLocalMap currentNodeRef13 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier13 = ComposeUtils.resolveModifier(composer, optionsModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(composeSetterKey4, composer, columnPolicy7);
            UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef13);
            ArrayLengths.setCompositeKeyHash(currentKeyHash13, composer, composeSetterKey2, composer);
            UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier13);
            String chaptersTitle = UiUtils.stringResource(R.string.custom_program_with_chapters, composer);
            // Each switch's summary follows its current state, choosing the enabled or disabled
            // string from the same program data flag the switch shows.
            String chaptersSummary = UiUtils.stringResource(customProgramViewModel2.getProgramData().withChapters
                    ? R.string.custom_program_with_chapters_enabled
                    : R.string.custom_program_with_chapters_disabled, composer);
            boolean withChapters = customProgramViewModel2.getProgramData().withChapters;
            boolean chaptersChanged = composer.changed(customProgramViewModel2);
            Object obj11 = composer.rememberedValue();
            if (chaptersChanged || obj11 == empty) {
                obj11 = new ToggleCallback(customProgramViewModel2, (byte) 4);
                composer.updateRememberedValue(obj11);
            }
            // The chapters switch is always enabled. Its toggle callback is tagged 4 and, like all
            // the toggles here, is rebuilt only when the view model changes.
            ComponentsKt.switchRow(chaptersTitle, chaptersSummary, withChapters, false, false, (Function1) obj11, composer,
                    3072, 16);
            String scoringTitle = UiUtils.stringResource(R.string.custom_program_scoring, composer);
            String scoringSummary = UiUtils.stringResource(customProgramViewModel2.getProgramData().scoring
                    ? R.string.custom_program_scoring_enabled
                    : R.string.custom_program_scoring_disabled, composer);
            boolean scoring = customProgramViewModel2.getProgramData().scoring;
            boolean scoringChanged = composer.changed(customProgramViewModel2);
            Object obj12 = composer.rememberedValue();
            if (scoringChanged || obj12 == empty) {
                obj12 = new ToggleCallback(customProgramViewModel2, (byte) 5);
                composer.updateRememberedValue(obj12);
            }
            ComponentsKt.switchRow(scoringTitle, scoringSummary, scoring, false, false, (Function1) obj12, composer, 3072,
                    16);
            String leaderboardsTitle = UiUtils.stringResource(R.string.custom_program_leaderboards, composer);
            String leaderboardsSummary = UiUtils.stringResource(customProgramViewModel2.getProgramData().leaderboards
                    ? R.string.custom_program_leaderboards_enabled
                    : R.string.custom_program_leaderboards_disabled, composer);
            boolean leaderboards = customProgramViewModel2.getProgramData().leaderboards;
            // Leaderboards can only be changed while scoring is on. With scoring off, the switch
            // still shows its stored value but is disabled.
            boolean leaderboardsDisabled = !customProgramViewModel2.getProgramData().scoring;
            boolean leaderboardsChanged = composer.changed(customProgramViewModel2);
            Object obj13 = composer.rememberedValue();
            if (leaderboardsChanged || obj13 == empty) {
                obj13 = new ToggleCallback(customProgramViewModel2, (byte) 6);
                composer.updateRememberedValue(obj13);
            }
            ComponentsKt.switchRow(leaderboardsTitle, leaderboardsSummary, leaderboards, leaderboardsDisabled, false,
                    (Function1) obj13, composer, 0, 16);
            String starsTitle = UiUtils.stringResource(R.string.custom_program_stars, composer);
            String starsSummary = UiUtils.stringResource(customProgramViewModel2.getProgramData().stars
                    ? R.string.custom_program_stars_enabled : R.string.custom_program_stars_disabled, composer);
            boolean stars = customProgramViewModel2.getProgramData().stars;
            // Stars follow the same scoring rule as leaderboards: disabled whenever scoring is
            // off.
            boolean starsDisabled = !customProgramViewModel2.getProgramData().scoring;
            boolean starsChanged = composer.changed(customProgramViewModel2);
            Object obj14 = composer.rememberedValue();
            if (starsChanged || obj14 == empty) {
                obj14 = new ToggleCallback(customProgramViewModel2, (byte) 0);
                composer.updateRememberedValue(obj14);
            }
            ComponentsKt.switchRow(starsTitle, starsSummary, stars, starsDisabled, false, (Function1) obj14, composer, 0,
                    16);
            String requiredStarsTitle = UiUtils.stringResource(R.string.custom_program_required_stars, composer);
            String requiredStarsSummary;
            // A positive count shows the formatted enabled summary with the count. Zero or less
            // shows the disabled string, and the two cases use separate group keys because they
            // look up strings in different ways.
            if (customProgramViewModel2.getProgramData().requiredStars > 0) {
                composer.startReplaceGroup(-104316374);
                requiredStarsSummary = UiUtils.getFormattedStringRes(R.string.custom_program_required_stars_enabled,
                        new Object[]{customProgramViewModel2.getProgramData().requiredStars}, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-103990533);
                requiredStarsSummary = UiUtils.stringResource(R.string.custom_program_required_stars_disabled,
                        composer);
                composer.endReplaceGroup();
            }
            // The slider never goes below 1. For example, requiredStars 0 shows the disabled
            // summary while the slider sits at 1, and requiredStars 3 shows 3 in both.
            double requiredStars = Math.max(1, customProgramViewModel2.getProgramData().requiredStars);
            ValueRange starsRange = Ranges.starsRange();
            // The slider is disabled whenever canRequireStars on the program data returns false.
            // Its change callback is the toggle object tagged 1.
            boolean requiredStarsDisabled = !customProgramViewModel2.getProgramData().canRequireStars();
            float sliderValueWidth = EditorDimens.sliderValueWidth.resolve(density);
            boolean requiredStarsChanged = composer.changed(customProgramViewModel2);
            Object obj15 = composer.rememberedValue();
            if (requiredStarsChanged || obj15 == empty) {
                obj15 = new ToggleCallback(customProgramViewModel2, (byte) 1);
                composer.updateRememberedValue(obj15);
            }
            ComponentsKt.sliderWithLabel(requiredStarsTitle, requiredStars, starsRange, requiredStarsSummary, null, false,
                    requiredStarsDisabled, null, sliderValueWidth, null, null, (Function1) obj15, composer, 0, 0, 5808);
            String freeProgressionTitle = UiUtils.stringResource(R.string.custom_program_free_progression, composer);
            String freeProgressionSummary = UiUtils.stringResource(
                    customProgramViewModel2.getProgramData().progressionLocked
                            ? R.string.custom_program_free_progression_disabled
                            : R.string.custom_program_free_progression_enabled, composer);
            // The switch shows the inverse of progressionLocked. A locked program shows the switch
            // off with the disabled summary.
            boolean freeProgression = !customProgramViewModel2.getProgramData().progressionLocked;
            // Both progression switches are disabled unless chapters are on and the program has at
            // least one chapter. The callbacks are tagged 2 for free progression and 3 for display
            // progression.
            boolean freeProgressionDisabled = !customProgramViewModel2.getProgramData().withChapters
                    || customProgramViewModel2.getProgramData().chapterCount() <= 0;
            boolean freeProgressionChanged = composer.changed(customProgramViewModel2);
            Object obj16 = composer.rememberedValue();
            if (freeProgressionChanged || obj16 == empty) {
                obj16 = new ToggleCallback(customProgramViewModel2, (byte) 2);
                composer.updateRememberedValue(obj16);
            }
            ComponentsKt.switchRow(freeProgressionTitle, freeProgressionSummary, freeProgression, freeProgressionDisabled,
                    false, (Function1) obj16, composer, 0, 16);
            String displayProgressionTitle = UiUtils.stringResource(R.string.custom_program_display_progression,
                    composer);
            String displayProgressionSummary = UiUtils.stringResource(
                    customProgramViewModel2.getProgramData().displayProgression
                            ? R.string.custom_program_display_progression_enabled
                            : R.string.custom_program_display_progression_disabled, composer);
            boolean displayProgression = customProgramViewModel2.getProgramData().displayProgression;
            boolean displayProgressionDisabled = !customProgramViewModel2.getProgramData().withChapters
                    || customProgramViewModel2.getProgramData().chapterCount() <= 0;
            boolean displayProgressionChanged = composer.changed(customProgramViewModel2);
            Object obj17 = composer.rememberedValue();
            if (displayProgressionChanged || obj17 == empty) {
                obj17 = new ToggleCallback(customProgramViewModel2, (byte) 3);
                composer.updateRememberedValue(obj17);
            }
            ComponentsKt.switchRow(displayProgressionTitle, displayProgressionSummary, displayProgression,
                    displayProgressionDisabled, false, (Function1) obj17, composer, 0, 16);
            composer.endNode();
            Object obj18 = composer.rememberedValue();
            if (obj18 == empty) {
                // Records the save attempt count from the first composition. Because the check is
                // only for an empty slot, later recompositions keep that first value even after
                // the counter grows.
                obj18 = intCounter.getValue();
                composer.updateRememberedValue(obj18);
            }
            // The effect body gets the frozen first count, while the live count is passed as the
            // effect's key argument. The two differ once a save attempt has raised the counter.
            int initialSaveAttempts = ((Number) obj18).intValue();
            Integer saveAttempts = intCounter.getValue();
            // The effect object is rebuilt if the view model or the scroll state changes. It
            // receives both, plus the position counter written by the first divider.
            boolean effectChanged = composer.changed(customProgramViewModel2) | composer.changed(scrollState);
            Object obj19 = composer.rememberedValue();
            if (effectChanged || obj19 == empty) {
                obj19 = new SaveEffect(customProgramViewModel2, initialSaveAttempts, scrollState, positionState, null,
                        (byte) 0);
                composer.updateRememberedValue(obj19);
            }
            Effects.launched((Function2) obj19, composer, saveAttempts);
            boolean compact = this.compact;
            ChooserStyle cancelColor = ChooserStyle.WHITE;
            ChooserStyle darkColor = ChooserStyle.DARK;
            // The wide layout uses a row where a weighted spacer pushes cancel and save to the
            // end. The compact layout stacks them in a column with the compact spacing. Each
            // branch has its own group key and its own callback tags.
            if (!compact) {
                composer.startReplaceGroup(-1118054644);
                Modifier modifierFillMaxWidth5 = ModifierExtensions.fillMaxWidth(companion);
                Length buttonsPadding = EditorDimens.buttonsPaddingHorizontal;
                Modifier buttonsModifier = AppUiUtils.paddingFromEdgesOrDefault(modifierFillMaxWidth5,
                        buttonsPadding.resolve(density), 0.0F, buttonsPadding.resolve(density),
                        EditorDimens.buttonsPaddingBottom.resolve(density), 2);
                float buttonsSpacing = EditorDimens.buttonsSpacing.resolve(density);
                SpacingAlignment spacingAlignment6 = new SpacingAlignment((byte) 21);
                MeasurePolicy rowPolicy5 = RowLayout.create(
                        new Arrangement.SpacedAligned(buttonsSpacing, true, spacingAlignment6), verticalTop, composer, 0);
                int currentKeyHash14 = Long.hashCode(ColorMath.currentKeyHash(composer));
                CompositionLocalMap currentNodeRef14 = composer.getCurrentCompositionLocalMap();
                Modifier modifierResolveModifier14 = ComposeUtils.resolveModifier(composer, buttonsModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers.updateComposer(composeSetterKey4, composer, rowPolicy5);
                UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef14);
                ArrayLengths.setCompositeKeyHash(currentKeyHash14, composer, composeSetterKey2, composer);
                UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier14);
                ModifierPresets.spacer(composer, RowWeight.fillRemaining());
                String cancelText = UiUtils.stringResource(R.string.dialog_cancel, composer);
                // Cancel uses the WHITE chooser style in light theme and the DARK style in dark
                // theme.
                if (darkTheme) {
                    cancelColor = darkColor;
                }
                boolean cancelChanged = composer.changed(customProgramViewModel2);
                Object obj20 = composer.rememberedValue();
                if (cancelChanged || obj20 == empty) {
                    obj20 = new EditorCallback(customProgramViewModel2, (byte) 1);
                    composer.updateRememberedValue(obj20);
                }
                NoteChipDefaults.NoteChooser(cancelText, cancelColor, null, 0.0F, false, false, 0.0F, 0.0F, false, false, false,
                        (Function0) obj20, composer, 0, 0, 4092);
                String saveText = UiUtils.stringResource(R.string.dialog_save, composer);
                CustomProgramRepository.Companion converterHolder3 = CustomProgramRepository.Companion;
                // The save button's style comes from the program's current color, so it follows
                // the selected swatch.
                ChooserStyle saveColor = MutableStateFactory.buttonColor(customProgramViewModel2.getProgramData().color);
                boolean saveChanged = composer.changed(customProgramViewModel2);
                Object obj21 = composer.rememberedValue();
                if (saveChanged || obj21 == empty) {
                    obj21 = new EditorCallback(customProgramViewModel2, (byte) 2);
                    composer.updateRememberedValue(obj21);
                }
                NoteChipDefaults.NoteChooser(saveText, saveColor, null, 0.0F, false, false, 0.0F, 0.0F, false, false, false,
                        (Function0) obj21, composer, 0, 0, 4092);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1116218080);
                Modifier modifierFillMaxWidth5 = ModifierExtensions.fillMaxWidth(companion);
                Length buttonsPadding = EditorDimens.buttonsPaddingHorizontal;
                Modifier buttonsModifier = AppUiUtils.paddingFromEdgesOrDefault(modifierFillMaxWidth5,
                        buttonsPadding.resolve(density), 0.0F, buttonsPadding.resolve(density),
                        EditorDimens.buttonsPaddingBottom.resolve(density), 2);
                float buttonsSpacing = EditorDimens.buttonsSpacingCompact.resolve(density);
                SpacingAlignment spacingAlignment6 = new SpacingAlignment((byte) 21);
                MeasurePolicy columnPolicy8 = ColumnLayout.columnMeasurePolicy(
                        new Arrangement.SpacedAligned(buttonsSpacing, true, spacingAlignment6), horizontalStart, composer, 0);
                int currentKeyHash14 = Long.hashCode(ColorMath.currentKeyHash(composer));
                CompositionLocalMap currentNodeRef14 = composer.getCurrentCompositionLocalMap();
                Modifier modifierResolveModifier14 = ComposeUtils.resolveModifier(composer, buttonsModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers.updateComposer(composeSetterKey4, composer, columnPolicy8);
                UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef14);
                ArrayLengths.setCompositeKeyHash(currentKeyHash14, composer, composeSetterKey2, composer);
                UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier14);
                String cancelText = UiUtils.stringResource(R.string.dialog_cancel, composer);
                if (darkTheme) {
                    cancelColor = darkColor;
                }
                boolean cancelChanged = composer.changed(customProgramViewModel2);
                Object obj20 = composer.rememberedValue();
                if (cancelChanged || obj20 == empty) {
                    obj20 = new EditorCallback(customProgramViewModel2, (byte) 3);
                    composer.updateRememberedValue(obj20);
                }
                // Compact buttons differ from the wide ones in their ninth argument, set to true,
                // and in their callbacks, tagged 3 for cancel and 4 for save instead of 1 and 2.
                NoteChipDefaults.NoteChooser(cancelText, cancelColor, null, 0.0F, false, false, 0.0F, 0.0F, true, false, false,
                        (Function0) obj20, composer, 100663296, 0, 3836);
                String saveText = UiUtils.stringResource(R.string.dialog_save, composer);
                CustomProgramRepository.Companion converterHolder3 = CustomProgramRepository.Companion;
                ChooserStyle saveColor = MutableStateFactory.buttonColor(customProgramViewModel2.getProgramData().color);
                boolean saveChanged = composer.changed(customProgramViewModel2);
                Object obj21 = composer.rememberedValue();
                if (saveChanged || obj21 == empty) {
                    obj21 = new EditorCallback(customProgramViewModel2, (byte) 4);
                    composer.updateRememberedValue(obj21);
                }
                NoteChipDefaults.NoteChooser(saveText, saveColor, null, 0.0F, false, false, 0.0F, 0.0F, true, false, false,
                        (Function0) obj21, composer, 100663296, 0, 3836);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // These four endNode calls close, in order, the form column, the scroll column, the
            // body box and the main column. After that, only the root box is still open for the
            // overlay.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // The overlay is emitted after the main column inside the root box, so it is drawn
            // over the whole editor, header included, while the flag is true.
            if ((Boolean) customProgramViewModel2.showImagePicker.getValue()) {
                composer.startReplaceGroup(-755297381);
                // The scrim covers the full screen with the scrim base color at 0.93 alpha.
                Modifier scrimModifier = BackgroundModifier.background(ModifierExtensions.fillMaxSize(companion),
                        ColorMath.withAlpha(ColorPalette2.scrimBase, 0.93F));
                boolean pickerChanged = composer.changed(customProgramViewModel2);
                Object obj20 = composer.rememberedValue();
                if (pickerChanged || obj20 == empty) {
                    obj20 = new EditorCallback(customProgramViewModel2, (byte) 5);
                    composer.updateRememberedValue(obj20);
                }
                // Tapping anywhere on the scrim runs the callback tagged 5. This clickable is
                // given no role, unlike the icon clickables above.
                Modifier scrimClickable = ModifierTranslate.clickable(scrimModifier, null, null, false, null,
                        (Function0) obj20, 28);
                MeasurePolicy boxPolicy3 = BoxLayout.measurePolicy(topStart, false);
                int currentKeyHash14 = Long.hashCode(ColorMath.currentKeyHash(composer));
                CompositionLocalMap currentNodeRef14 = composer.getCurrentCompositionLocalMap();
                Modifier modifierResolveModifier14 = ComposeUtils.resolveModifier(composer, scrimClickable);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers.updateComposer(composeSetterKey4, composer, boxPolicy3);
                UiHelpers.updateComposer(composeSetterKey3, composer, currentNodeRef14);
                ArrayLengths.setCompositeKeyHash(currentKeyHash14, composer, composeSetterKey2, composer);
                UiHelpers.updateComposer(composeSetterKey, composer, modifierResolveModifier14);
                // The surface fills the screen inside all four insets and has the same rounded
                // corner radius on every corner.
                Modifier dialogModifier = AppUiUtils.paddingFromEdges(ModifierExtensions.fillMaxSize(companion),
                        insets.start, insets.top, insets.end, insets.bottom);
                float cornerRadius = EditorDimens.dialogCornerRadius.resolve(density);
                RoundedCornerShape dialogShape = new RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                Resources resources = this.resources;
                Context context = this.context;
                ActivityResultLauncher dataStore = this.dataStore;
                ActivityResultLauncher settingsStore = this.settingsStore;
                // The content lambda is remembered under a fixed key and receives the sizes worked
                // out at the top of the method, the view model, and the resources, context and
                // launchers stored in the fields.
                ModifierTranslate.Surface(dialogModifier, dialogShape, ComposableLambdas.remember(-539205565,
                        new LevelListContent(density, previewSize, previewIconSize, customProgramViewModel2,
                                resources, context, dataStore, settingsStore), composer), composer, 384, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-748519448);
                composer.endReplaceGroup();
            }
            // Closes the root box, matching the first startNode of the method.
            composer.endNode();
        } else {
            // When the flags allow skipping, the whole body is left as it was in the composition
            // and no callbacks are rebuilt.
            composer.skipToGroupEnd();
        }
        // The composable lambda always returns Unit, whether it ran the body or skipped it.
        return Unit.INSTANCE;
    }
}
