/*
 * Builds the reusable Compose pieces of a settings-style screen: themed text, titled sections,
 * clickable and switch rows, a value selector, a slider with an optional numeric field, and a
 * card. Two plain helpers format and parse slider values. The composables read the theme flag from
 * LocalBooleanSetting, sizes from the SizeResolver in LocalDensityKeys, and row styling from the
 * StyleHolder in LocalContentStyle. settingsRow builds that holder and provides it to its content,
 * so rows placed inside share its modifiers and ripple. Each composable opens a restart group,
 * skips when its change flags show nothing new, and registers one of the records at the end to
 * call it again with the same arguments.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.collections.EmptyList;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.semantics.Role;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * Holds only static members: size constants, the LocalContentStyle composition local, the
 * composables and their restart records. Most signatures put Composer before the flag ints, but
 * chevronIcon, emptyLayout and styledText take i first.
 */
public abstract class ComponentsKt {
    /**
     * Lengths of 1, 2 and 4 built with sizeLayout and turned into pixels only when a SizeResolver
     * resolves them. dp2 lifts the slider's helper text and dp4 lifts its numeric field.
     */
    public static final Length dp1 = MediaSupport.sizeLayout(1.0F, null, null, 254);
    public static final Length dp2 = MediaSupport.sizeLayout(2.0F, null, null, 254);
    public static final Length dp4 = MediaSupport.sizeLayout(4.0F, null, null, 254);
    /** The space above a slider, under its label (ParameterizedContent; chosen). */
    public static final Length SPACING = dp4;
    /**
     * Built in the static block with fixedLayout instead of sizeLayout. dp6 is added to the
     * measured digit width of the slider's field, and dp8 is offsetContainer's fourth value in
     * sliderWithLabel.
     */
    public static final Length dp6;
    public static final Length dp8;
    /**
     * Keyboard options handed unchanged to the slider's text field.
     */
    public static final KeyboardOptions defaultState;
    /**
     * Composition local carrying the StyleHolder that settingsRow provides. Readers treat a null
     * holder, or a holder whose modifiers are null, as no styling and fall back to the empty
     * Modifier.
     */
    public static final LazyNodeFactory LocalContentStyle;

    static {
        EmptyList noEntries = EmptyList.INSTANCE;
        dp6 = MediaSupport.fixedLayout(6.0F, noEntries);
        dp8 = MediaSupport.fixedLayout(8.0F, noEntries);
        defaultState = new KeyboardOptions(0, Boolean.FALSE, 3, 2, 112);
        DefaultStyleFactory styleFactory = new DefaultStyleFactory((byte) 17);
        LocalContentStyle = new LazyNodeFactory(styleFactory, (byte) 1);
    }

    /**
     * Draws the up/down chevron drawable at a size taken from Typography2.chevronSize, tinted with
     * the theme's primaryText colour. It takes no arguments besides the flags.
     */
    public static final void chevronIcon(int i, Composer composer) {
        composer.startRestartGroup(-2032281908);
        // The flags word keeps one 3-bit slot per value: 2 when the composer reports it unchanged,
        // 4 when changed. The group runs unless slot 0 reads 2 and bit 0 is clear, and bit 0 is
        // what the restart records set.
        int iG = (composer.changed(false) ? 4 : 2) | i;
        if (composer.shouldExecute((iG & 3) != 2, iG & 1)) {
            boolean zBooleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(LocalDensityKeys.local);
            float fResolve = Typography2.chevronSize.resolve(sizeResolver);
            Painter imageResource = UiUtils.loadVectorOrBitmapResource(R.drawable.chevron_up_chevron_down, 0, composer);
            // The box is slightly narrower and taller than the resolved size: for a size of 30 it
            // is about 26.9 wide and 33.5 high.
            Modifier sizeModifier = ModifierExtensions.size(Modifier.Companion, 0.89666665F * fResolve, fResolve * 1.1166667F);
            long tint = ColorPalette.INSTANCE.primaryText.forTheme(zBooleanValue);
            ClefWizardContent.image(imageResource, null, sizeModifier, null, null, 0.0F, new TintFilter(5, tint), composer, 56, 56);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the group can be recomposed. Registering the
        // record there lets the runtime call this method again with the same i, without its caller
        // running.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new IntParamUpdate(i, (byte) 22));
        }
    }

    /**
     * Draws a single string at secondaryTextSize in the secondary text colour, or in the disabled
     * secondary colour when z is true. i2 bit 2 marks modifier3 as defaulted.
     */
    public static final void coloredText(String text, Modifier modifier3, boolean z, Composer composer, int i, int i2) {
        composer.startRestartGroup(2102786053);
        int iG;
        // A zero slot in i means the caller left that parameter's state unknown, so the composer
        // is asked. A non-zero slot is used as given, which lets callers pass their own flags
        // straight through.
        if ((i & 6) == 0) {
            iG = (composer.changed(text) ? 4 : 2) | i;
        } else {
            iG = i;
        }
        int modifierDefault = i2 & 2;
        Modifier modifier3ImplicitComposeModifier;
        // When modifier3 is defaulted, its slot is filled with 0x30 and the empty Modifier
        // replaces it only inside the running branch. If the group is skipped, the restart record
        // keeps the argument exactly as passed.
        if (modifierDefault != 0) {
            iG |= 0x30;
            modifier3ImplicitComposeModifier = modifier3;
        } else if ((i & 0x30) == 0) {
            modifier3ImplicitComposeModifier = modifier3;
            iG |= composer.changed(modifier3) ? 32 : 16;
        } else {
            modifier3ImplicitComposeModifier = modifier3;
        }
        if ((i & 0x180) == 0) {
            iG |= composer.changed(z) ? 256 : 128;
        }
        // Skipping needs the text, modifier and z slots all at their unchanged values, 2 + 16 +
        // 128 = 146, with bit 0 clear. Any changed slot (4, 32 or 256) makes the masked value
        // differ.
        if (composer.shouldExecute((iG & 0x93) != 146, iG & 1)) {
            if (modifierDefault != 0) {
                modifier3ImplicitComposeModifier = Modifier.Companion;
            }
            boolean zBooleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(LocalDensityKeys.local);
            // The last flags argument forwards text's slot as it is and shifts the modifier's slot
            // from 0x70 to 0x380, because in ErrorReporter.text the modifier is the third
            // parameter. A changed modifier, 32, therefore arrives as 256.
            ErrorReporter.text(text, Typography2.secondaryTextSize.resolve(sizeResolver), modifier3ImplicitComposeModifier, null,
                    new TextStyle((z ? ColorPalette.INSTANCE.disabledSecondaryText : ColorPalette.INSTANCE.secondaryText).forTheme(zBooleanValue), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446), 0,
                    false, 0, 0, composer, iG & 0xe | iG << 3 & 0x380, 2024);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The record stores the possibly substituted modifier together with the original i and
            // i2, so a restart repeats the same default handling.
            restartScope.updateScope(new ColoredTextUpdate(text, modifier3ImplicitComposeModifier, z, i, i2));
        }
    }

    /**
     * Draws rich text at bodyTextSize in the theme's primaryText colour. Each slot is computed
     * from the composer and ORed into i, without first checking whether i already filled it.
     */
    public static final void contentText(AnnotatedString text, Modifier modifier3, boolean z, Composer composer, int i) {
        composer.startRestartGroup(-796496011);
        int iG = (composer.changed(text) ? 4 : 2) | i | (composer.changed(modifier3) ? 32 : 16) | (composer.changed(z) ? 256 : 128);
        if (composer.shouldExecute((iG & 0x493) != 1170, iG & 1)) {
            boolean zBooleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(LocalDensityKeys.local);
            // z true passes 1 in the eighth argument where z false passes Integer.MAX_VALUE;
            // styledText always passes Integer.MAX_VALUE in that position.
            ErrorReporter.richText(text, Typography2.bodyTextSize.resolve(sizeResolver), modifier3, null,
                    new TextStyle(ColorPalette.INSTANCE.primaryText.forTheme(zBooleanValue), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446), 0, false,
                    !z ? Integer.MAX_VALUE : 1, 0, null, null, composer, iG & 0xe | iG << 3 & 0x380, 3816);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ContentTextUpdate(text, modifier3, z, i));
        }
    }

    /**
     * Emits a node with a centred box measure policy that fills its parent inside the current
     * StyleHolder's modifiers and holds ComposableLambdaFactory.emptyContent. Only the flags are
     * passed in.
     */
    public static final void emptyLayout(int i, Composer composer) {
        ComposableLambda content = ComposableLambdaFactory.emptyContent;
        composer.startRestartGroup(-776881890);
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            StyleHolder styleHolder = (StyleHolder) composer.consume(LocalContentStyle);
            Modifier emptyModifier = Modifier.Companion;
            Modifier modifier3T;
            // A missing holder or modifier falls back to the empty Modifier. The holder's modifier
            // is applied first and its overlayModifier after it, the order the row composables
            // below also keep.
            if (styleHolder == null || (modifier3T = styleHolder.modifier) == null) {
                modifier3T = emptyModifier;
            }
            if (styleHolder != null) {
                Modifier overlayModifier = styleHolder.overlayModifier;
                if (overlayModifier != null) {
                    emptyModifier = overlayModifier;
                }
            }
            Modifier boxModifier = modifier3T.then(emptyModifier).then(ModifierExtensions.fillModifier);
            MeasurePolicy measurePolicyC = BoxLayout.boxPolicy(UiConstants.center, false);
            // The composite key hash and the current composition locals are captured before the
            // node starts, because the setters below write them onto it.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefM = composer.getCurrentCompositionLocalMap();
            Modifier modifier3RememberWithDefault = GraphRequestUtils.rememberWithDefault(composer, boxModifier);
            // A node is created only while the composer is inserting. On recomposition useNode
            // reuses the existing one, and the updateComposer calls write the measure policy,
            // locals, key hash and modifier onto it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, measurePolicyC);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, composeNodeRefM);
            Integer numValueOf = hashCode;
            UiHelpers.updateComposer(ComposeSetters.setKeyHash, composer, numValueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier3RememberWithDefault);
            Helpers.dispatchAndSet(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new IntParamUpdate(i, (byte) 21));
        }
    }

    /** Uses the formatter's text if it gives one, else the integer part of the value. */
    public static final String formatValue(double d, Function1 callback2) {
        if (callback2 != null) {
            // The value is boxed for the call. The formatter must return a String or null, since
            // any other result fails the cast.
            String str = (String) callback2.invoke(d);
            if (str != null) {
                return str;
            }
        }
        // The cast truncates toward zero, so 7.9 gives "7", -2.5 gives "-2" and NaN gives "0".
        // Values beyond the int range clamp to its limits.
        return String.valueOf((int) d);
    }

    /**
     * A clickable row showing title and text through titledSection, running onClick when tapped
     * and styled by the current StyleHolder.
     */
    public static final void labeledText(String title, String text, Function0 onClick, Composer composer, int i) {
        composer.startRestartGroup(1643524086);
        // The slots for title, text and onClick are always computed from the composer. onClick
        // uses changedInstance, which compares by identity, so a new lambda on each composition
        // counts as changed.
        int iG = i | (composer.changed(title) ? 4 : 2) | (composer.changed(text) ? 32 : 16) | 0x180 | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute((iG & 0x493) != 1170, iG & 1)) {
            StyleHolder styleHolder = (StyleHolder) composer.consume(LocalContentStyle);
            Modifier emptyModifier = Modifier.Companion;
            Modifier modifier3T;
            if (styleHolder == null || (modifier3T = styleHolder.modifier) == null) {
                modifier3T = emptyModifier;
            }
            // Clickability is inserted between the holder's modifier and its overlayModifier, so
            // whatever the overlay adds lies inside the clickable area, which uses the holder's
            // border as indication.
            Modifier clickableModifier = modifier3T.then(ModifierTranslate.clickable(emptyModifier, null,
                    styleHolder != null ? styleHolder.border : null, false, new Role(0), onClick, 12));
            if (styleHolder != null) {
                Modifier overlayModifier = styleHolder.overlayModifier;
                if (overlayModifier != null) {
                    emptyModifier = overlayModifier;
                }
            }
            // The title and text slots pass straight through (iG & 0x7e), and 0xc00 fills
            // titledSection's z slot so it does not ask the composer about the constant false.
            titledSection(title, text, clickableModifier.then(emptyModifier), false, composer, iG & 0x7e | 0xc00);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new LabeledTextUpdate(title, text, onClick, i, (byte) 16));
        }
    }

    /**
     * Lays out content with an OffsetPolicy built from the four floats. The policy is remembered
     * and built again only when one of them changes.
     */
    public static final void offsetContainer(float f, float f2, float f3, float f4, ComposableLambda content, Composer composer, int i) {
        composer.startRestartGroup(-1995334044);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(f) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.changed(f2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.changed(f3) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composer.changed(f4) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= composer.changedInstance(content) ? 16384 : 8192;
        }
        if (composer.shouldExecute((i2 & 0x2493) != 9362, i2 & 1)) {
            // i3 is 1 when any float's slot reads changed (4, 32, 256 or 2048). Content's slot is
            // left out because the policy does not depend on it.
            int i3 = ((i2 & 0xe) == 4 ? 1 : 0) | ((i2 & 0x380) == 256 ? 1 : 0) | ((i2 & 0x1c00) == 2048 ? 1 : 0)
                    | ((i2 & 0x70) == 32 ? 1 : 0);
            Object objQ = composer.rememberedValue();
            // EmptyHolder.EMPTY marks the first composition, when this slot holds nothing yet.
            if (i3 != 0 || objQ == EmptyHolder.EMPTY) {
                // The arguments go in as f, f3, f4, f2, not in parameter order. Keep this mapping
                // when changing OffsetPolicy or the callers' positional values, or they will
                // shift.
                objQ = new OffsetPolicy(f, f3, f4, f2);
                composer.updateRememberedValue(objQ);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) objQ;
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefM = composer.getCurrentCompositionLocalMap();
            Modifier modifier3RememberWithDefault = GraphRequestUtils.rememberWithDefault(composer, Modifier.Companion);
            // Moves content's slot from 0xe000 to 0x380 here and back to slot 0 at dispatchAndSet.
            // A changed content, 16384, becomes 256 here and 4 there; an unchanged one, 8192,
            // becomes 128 and then 2.
            int i5 = (i2 >> 12 & 0xe) << 6 & 0x380 | 6;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, measurePolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, composeNodeRefM);
            Integer numValueOf = hashCode;
            UiHelpers.updateComposer(ComposeSetters.setKeyHash, composer, numValueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier3RememberWithDefault);
            Helpers.dispatchAndSet(i5 >> 6 & 0xe, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new OffsetContainerUpdate(f, f2, f3, f4, content, i));
        }
    }

    /**
     * Hosts content under a PaddedMeasurePolicy built from f, remembered until f's slot reads
     * changed.
     */
    public static final void paddedContainer(float f, ComposableLambda content, Composer composer, int i) {
        composer.startRestartGroup(-221460278);
        int i2 = (composer.changed(f) ? 4 : 2) | i;
        // Only f's slot is asked of the composer. Content's slot, 0x70, comes from the caller's i,
        // and selectedItem passes 48 there.
        if (composer.shouldExecute((i2 & 0x13) != 18, i2 & 1)) {
            int i3 = (i2 & 0xe) == 4 ? 1 : 0;
            Object objQ = composer.rememberedValue();
            if (i3 != 0 || objQ == EmptyHolder.EMPTY) {
                objQ = new PaddedMeasurePolicy(f);
                composer.updateRememberedValue(objQ);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) objQ;
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefM = composer.getCurrentCompositionLocalMap();
            Modifier modifier3RememberWithDefault = GraphRequestUtils.rememberWithDefault(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, measurePolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, composeNodeRefM);
            Integer numValueOf = hashCode;
            UiHelpers.updateComposer(ComposeSetters.setKeyHash, composer, numValueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier3RememberWithDefault);
            Helpers.dispatchAndSet(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ComposeSectionContent((byte) 3, f, i, content));
        }
    }

    /**
     * A column showing, inside a padded box, the label of the item whose value equals valueEntry,
     * with optional str below. The title, the list and onValueChange go to the box's content.
     */
    public static final void selectedItem(String title, String str, Object valueEntry, ImmutableList items,
            Function1 onValueChange, Composer composer, int i) {
        composer.startRestartGroup(102294754);
        int iG = i | (composer.changed(title) ? 4 : 2);
        int iG2 = ((i & 0x30) == 0 ? iG | (composer.changed(str) ? 32 : 16) : iG) | (composer.changed(valueEntry) ? 256 : 128)
                | (composer.changed(items) ? 2048 : 1024) | 0x6000;
        int i2 = (composer.changedInstance(onValueChange) ? 131072 : 65536) | iG2;
        if (composer.shouldExecute((0x12493 & i2) != 74898, i2 & 1)) {
            SizeResolver sizeResolver = (SizeResolver) composer.consume(LocalDensityKeys.local);
            StyleHolder styleHolder = (StyleHolder) composer.consume(LocalContentStyle);
            float fResolve = Typography2.selectorPadding.resolve(sizeResolver);
            float fResolve2 = sizeResolver.resolve(Typography2.selectorSpacing);
            // Label of the entry whose value is the current one
            Iterator iterator = items.iterator();
            LabelEntry labelEntry;
            // Scans items in order and stops at the first entry whose value objectsEqual the
            // current one, so with duplicate values the earliest label wins.
            do {
                // If the list is empty or nothing matches, ResolveContext.fail gets the message
                // and the method returns before any node is emitted. valueEntry is therefore
                // expected to be among the items' values.
                if (!iterator.hasNext()) {
                    ResolveContext.fail("Collection contains no element matching the predicate.");
                    return;
                }
                labelEntry = (LabelEntry) iterator.next();
            } while (!GraphRequestUtils.objectsEqual(labelEntry.value, valueEntry));
            AnnotatedString label = labelEntry.label;
            Modifier emptyModifier = Modifier.Companion;
            Modifier modifier3T;
            if (styleHolder == null || (modifier3T = styleHolder.modifier) == null) {
                modifier3T = emptyModifier;
            }
            if (styleHolder != null) {
                Modifier overlayModifier = styleHolder.overlayModifier;
                if (overlayModifier != null) {
                    emptyModifier = overlayModifier;
                }
            }
            Modifier columnModifier = modifier3T.then(emptyModifier).then(ModifierExtensions.fillModifier);
            // Children stack from the start with selectorSpacing between them.
            MeasurePolicy columnPolicy = PainterFactory.columnPolicy(new Arrangement.SpacedAligned(fResolve2, true, new SpacingAlignment((byte) 21)), UiConstants.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefM = composer.getCurrentCompositionLocalMap();
            Modifier modifier3RememberWithDefault = GraphRequestUtils.rememberWithDefault(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, columnPolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, composeNodeRefM);
            Integer numValueOf = hashCode;
            UiHelpers.updateComposer(ComposeSetters.setKeyHash, composer, numValueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier3RememberWithDefault);
            // The box content gets the title, current value, items, callback, flags, padding and
            // resolved label. selectorPadding sizes the box through paddedContainer's f.
            paddedContainer(fResolve, ComposableLambdaFactory.create(504223260, new SelectedItemContent(title, valueEntry, items, onValueChange, i2, fResolve, label), composer), composer, 48);
            // Both branches open a replace group with its own key, so the slot layout stays
            // distinct whether or not str is shown.
            if (str != null) {
                composer.startReplaceGroup(-816708637);
                // i2 >> 3 & 0xe moves str's slot from 0x70 to coloredText's text slot. 0x180 fills
                // z's slot for the constant false, and default mask 2 leaves modifier3 to default.
                coloredText(str, null, false, composer, i2 >> 3 & 0xe | 0x180, 2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-816567370);
                composer.endReplaceGroup();
            }
            // Closes the column node opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SelectedItemUpdate(title, str, valueEntry, items, onValueChange, i));
        }
    }

    /**
     * Draws title as a section heading, then composes content in a column with LocalContentStyle
     * set to a StyleHolder built here, so the row composables inside share one card look.
     */
    public static final void settingsRow(String title, Lambda2 content, Composer composer, int i) {
        composer.startRestartGroup(-1687923770);
        int iG = (composer.changed(title) ? 4 : 2) | i;
        if (composer.shouldExecute((iG & 0x13) != 18, iG & 1)) {
            boolean zBooleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(LocalDensityKeys.local);
            // The holder depends only on the theme flag and the sizes. It is rebuilt when either
            // changes; otherwise the same instance is provided on every recomposition.
            boolean changed = composer.changed(zBooleanValue) | composer.changed(sizeResolver);
            Object objQ = composer.rememberedValue();
            Modifier emptyModifier = Modifier.Companion;
            if (changed || objQ == EmptyHolder.EMPTY) {
                // Clipping to the rounded shape comes before the background, so the card colour
                // follows the rounded corners. BasicShapes.RECTANGLE then fills an area that is
                // already clipped.
                Modifier clipped = ClipModifiers.clip(ModifierExtensions.fillModifier, CornerShapes.rounded(Typography2.cardCornerRadius.resolve(sizeResolver)));
                ColorPalette palette = ColorPalette.INSTANCE;
                Modifier background = BackgroundModifier.background(clipped, palette.cardBackground.forTheme(zBooleanValue), BasicShapes.RECTANGLE);
                // A minimum height of cardMinHeight, plus symmetric card padding, wrapped in
                // wrapContent.
                Modifier minHeight = ModifierExtensions.minSize(emptyModifier, sizeResolver.resolve(Typography2.cardMinHeight), 0.0F, 2);
                float horizontalPadding = sizeResolver.resolve(Typography2.cardPaddingHorizontal);
                Modifier padded = ModifierExtensions.wrapContent(AppUiUtils.paddingSymmetric(minHeight, horizontalPadding, sizeResolver.resolve(Typography2.cardPaddingVertical)), null, 3);
                // Ripple in the theme's primaryText colour; rows take the holder's border as the
                // indication of their clicks.
                Indication indication = RippleFactory.ripple(3, palette.primaryText.forTheme(zBooleanValue), false);
                objQ = new StyleHolder(background, padded, indication);
                composer.updateRememberedValue(objQ);
            }
            StyleHolder styleHolder = (StyleHolder) objQ;
            Modifier fillModifier = ModifierExtensions.fillModifier;
            MeasurePolicy columnPolicy = PainterFactory.columnPolicy(Arrangement.Top, UiConstants.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefM = composer.getCurrentCompositionLocalMap();
            Modifier modifier3RememberWithDefault = GraphRequestUtils.rememberWithDefault(composer, fillModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, columnPolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, composeNodeRefM);
            Integer numValueOf = hashCode;
            UiHelpers.updateComposer(ComposeSetters.setKeyHash, composer, numValueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier3RememberWithDefault);
            float titleSize = Typography2.sectionTitleTextSize.resolve(sizeResolver);
            FontWeight fontFamilyType = FontFamilyType.emphasized;
            // The title colour comes from sectionTitle, read lazily through getValue, and uses the
            // emphasized font weight.
            TextStyle textParams = new TextStyle(((ColorPair) ColorPalette.INSTANCE.sectionTitle.getValue()).forTheme(zBooleanValue), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
            float startPadding = sizeResolver.resolve(Typography2.sectionPaddingHorizontal);
            float topPadding = sizeResolver.resolve(Typography2.sectionPaddingTop);
            float endPadding = sizeResolver.resolve(Typography2.sectionPaddingHorizontal);
            // The title uses sectionPaddingHorizontal on both sides, with separate top and bottom
            // values.
            ErrorReporter.text(title, titleSize, AppUiUtils.paddingFromEdges(emptyModifier, startPadding, topPadding, endPadding, sizeResolver.resolve(Typography2.sectionPaddingBottom)), fontFamilyType, textParams, 0, false, 0, 0, composer, iG & 0xe | 0xc00, 2016);
            // Provides the holder only to content, which is wrapped in SettingsRowContent together
            // with the size resolver. Rows outside a settingsRow read whatever LocalContentStyle
            // holds there.
            LocalProviders.provide(LocalContentStyle.provides(styleHolder), ComposableLambdaFactory.create(-1548724912, new SettingsRowContent(sizeResolver, content, (byte) 1), composer), composer, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SettingsRowUpdate(title, content, i, (byte) 11));
        }
    }

    /**
     * A row with a labelled slider area at its start and, when z is true, a numeric text field
     * after it whose handlers are remembered here.
     */
    public static final void sliderWithLabel(String label, double d, ValueRange range, String str, Double d2, boolean z,
            boolean z2, Integer num, float f, Function1 formatter, Function1 parser, Function1 onValueChange,
            Composer composer, int i, int i2, int i3) {
        composer.startRestartGroup(554561895);
        // The label, value, range and str slots always come from the composer; the later slots
        // depend on i3's default bits.
        int iG = i | (composer.changed(label) ? 4 : 2) | (composer.changed(d) ? 32 : 16)
                | (composer.changed(range) ? 256 : 128) | (composer.changed(str) ? 2048 : 1024);
        // Each bit of i3 marks a trailing argument as defaulted: 0x10 step d2, 0x20 z, 0x40 z2,
        // 0x80 num, 0x100 f, 0x200 formatter, 0x400 parser. A defaulted slot is filled with
        // constant bits, and the default value is put in place only in the running branch below.
        int stepDefault = i3 & 0x10;
        int iG2;
        if (stepDefault != 0) {
            iG2 = iG | 0x6000;
        } else {
            iG2 = iG | (composer.changed(d2) ? 16384 : 8192);
        }
        int showFieldDefault = i3 & 0x20;
        if (showFieldDefault != 0) {
            iG2 |= 0x30000;
        } else if ((i & 0x30000) == 0) {
            iG2 |= composer.changed(z) ? 131072 : 65536;
        }
        int disabledDefault = i3 & 0x40;
        int iG3;
        if (disabledDefault != 0) {
            iG3 = iG2 | 0x180000;
        } else {
            iG3 = iG2 | (composer.changed(z2) ? 1048576 : 524288);
        }
        int digitsDefault = i3 & 0x80;
        Integer num2;
        if (digitsDefault != 0) {
            iG3 |= 0xc00000;
            num2 = num;
        } else {
            num2 = num;
            if ((i & 0xc00000) == 0) {
                iG3 |= composer.changed(num) ? 8388608 : 4194304;
            }
        }
        int widthDefault = i3 & 0x100;
        int iG4;
        if (widthDefault != 0) {
            iG4 = iG3 | 0x6000000;
        } else {
            iG4 = iG3 | (composer.changed(f) ? 67108864 : 33554432);
        }
        int formatterDefault = i3 & 0x200;
        if (formatterDefault != 0) {
            iG4 |= 0x30000000;
        } else if ((i & 0x30000000) == 0) {
            iG4 |= composer.changedInstance(formatter) ? 536870912 : 268435456;
        }
        int parserDefault = i3 & 0x400;
        int i4;
        if (parserDefault != 0) {
            i4 = 6;
        } else if ((i2 & 6) == 0) {
            i4 = i2 | (composer.changedInstance(parser) ? 4 : 2);
        } else {
            i4 = i2;
        }
        int i5 = i4 | (composer.changedInstance(onValueChange) ? 32 : 16) | 0x180;
        Function1 formatterUsed;
        Double stepUsed;
        Function1 parserUsed;
        // Runs unless every slot in both words, iG4 and i5, reads unchanged and bit 0 is clear.
        if (composer.shouldExecute((iG4 & 0x12492493) != 306783378 || (i5 & 0x93) != 146, iG4 & 1)) {
            // Defaults: step 1.0, no field, enabled, digit count from the range, width NaN, no
            // formatter and no parser.
            Double dValueOf = stepDefault != 0 ? Double.valueOf(1.0) : d2;
            if (showFieldDefault != 0) {
                z = false;
            }
            if (disabledDefault != 0) {
                z2 = false;
            }
            if (digitsDefault != 0) {
                num2 = null;
            }
            // A defaulted width becomes Float.NaN, which is passed on unchanged as
            // offsetContainer's third value.
            f = widthDefault != 0 ? Float.NaN : f;
            Function1 formatterValue;
            if (formatterDefault != 0) {
                formatterValue = null;
            } else {
                formatterValue = formatter;
            }
            Function1 parserValue = parserDefault != 0 ? null : parser;
            boolean zBooleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(LocalDensityKeys.local);
            FocusManager coordinator = (FocusManager) composer.consume(CompositionLocalsKt.LocalFocusManager);
            StyleHolder styleHolder = (StyleHolder) composer.consume(LocalContentStyle);
            // The field text starts as the formatted value. The state is remembered, so later
            // value changes reach it only through the handlers and the SliderValueCallback
            // registered at the end.
            TextFieldState editorStateQ = ColorUtils.rememberTextFieldState(formatValue(d, formatterValue), composer, 2);
            Modifier emptyModifier = Modifier.Companion;
            Modifier modifier3T;
            if (styleHolder == null || (modifier3T = styleHolder.modifier) == null) {
                modifier3T = emptyModifier;
            }
            Modifier overlayModifier;
            if (styleHolder == null || (overlayModifier = styleHolder.overlayModifier) == null) {
                overlayModifier = emptyModifier;
            }
            // Outer row: the holder's modifier, its overlay, then fill, with children vertically
            // centred.
            Modifier modifier3T2 = modifier3T.then(overlayModifier).then(ModifierExtensions.fillModifier);
            Alignment.Vertical verticalAlign = UiConstants.centerVertically;
            MeasurePolicy sizedNodeFactoryA = NodeFactoryProvider.rowPolicy(Arrangement.Start, verticalAlign, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefM = composer.getCurrentCompositionLocalMap();
            Modifier modifier3RememberWithDefault = GraphRequestUtils.rememberWithDefault(composer, modifier3T2);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            UiHelpers.updateComposer(setMeasurePolicy, composer, sizedNodeFactoryA);
            Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
            UiHelpers.updateComposer(setLocalMap, composer, composeNodeRefM);
            Integer numValueOf = hashCode;
            Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            UiHelpers.updateComposer(setKeyHash, composer, numValueOf);
            UiHelpers.insertPlaceholder(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            UiHelpers.updateComposer(setModifier, composer, modifier3RememberWithDefault);
            // FlagNodeElement(1.0, true) is used directly as the label column's modifier.
            FlagNodeElement flagNodeElement = new FlagNodeElement(1.0F, true);
            float columnSpacing = Typography2.sliderLabelSpacing.resolve(sizeResolver);
            MeasurePolicy columnPolicy = PainterFactory.columnPolicy(new Arrangement.SpacedAligned(columnSpacing, true, new SpacingAlignment((byte) 21)), UiConstants.start, composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefM2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3RememberWithDefault2 = GraphRequestUtils.rememberWithDefault(composer, flagNodeElement);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(setMeasurePolicy, composer, columnPolicy);
            UiHelpers.updateComposer(setLocalMap, composer, composeNodeRefM2);
            // Same node setup as above, with ComposeHelpers.setCompositeKeyHash writing the key
            // hash.
            ComposeHelpers.setCompositeKeyHash(hashCode2, composer, setKeyHash, composer);
            UiHelpers.updateComposer(setModifier, composer, modifier3RememberWithDefault2);
            float labelInset = sizeResolver.resolve(Typography2.sliderLabelInset);
            float labelWidth = sizeResolver.resolve(Typography2.sliderLabelWidth);
            boolean disabled = z2;
            stepUsed = dValueOf;
            formatterUsed = formatterValue;
            // The label area is an offsetContainer with labelInset, labelWidth, f and dp8. iG4 >>
            // 18 & 0x380 moves f's slot into offsetContainer's third slot, so a changed width,
            // 67108864, arrives as 256; 0x6000 fills the content slot.
            offsetContainer(labelInset, labelWidth, f, sizeResolver.resolve(dp8),
                    ComposableLambdaFactory.create(645573414, new ParameterizedContent(label, disabled, d, range, sizeResolver, stepUsed, editorStateQ, formatterUsed, onValueChange), composer),
                    composer, iG4 >> 18 & 0x380 | 0x6000);
            // Helper text is drawn only when non-empty, lifted by dp2 and in the disabled colour
            // when disabled. iG4 >> 9 & 0xe moves str's slot to the text slot, and iG4 >> 12 &
            // 0x380 moves z2's slot to coloredText's z slot.
            if (str != null && str.length() != 0) {
                composer.startReplaceGroup(-2141563681);
                coloredText(str, ModifierTranslate.offset(emptyModifier, 0.0F, -sizeResolver.resolve(dp2), 1), disabled, composer, iG4 >> 9 & 0xe | iG4 >> 12 & 0x380, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2141235019);
                composer.endReplaceGroup();
            }
            // Closes the label column; the row itself is closed after the optional field.
            composer.endNode();
            // The empty marker is read once and compared against each remembered slot below.
            Object empty = Composer.Companion.getEmpty();
            if (z) {
                composer.startReplaceGroup(2035720589);
                DrillLayoutSpec drillLayoutSpecC = DrillLayoutProvider.currentSpec(composer);
                LazyTextStyles baseStyles = LazyTextStyles.base;
                TextStyleDefaults textStyleDefaults;
                if (zBooleanValue) {
                    textStyleDefaults = (TextStyleDefaults) LazyTextStyles.dark.getValue();
                } else {
                    textStyleDefaults = (TextStyleDefaults) LazyTextStyles.light.getValue();
                }
                int iIntValue;
                // The field is sized for a digit count: num2 when given, else the character count
                // of range.end cast to int. An end of 120.0 gives 3, and -50.0 also gives 3
                // because the sign counts.
                if (num2 != null) {
                    iIntValue = num2;
                } else {
                    iIntValue = String.valueOf((int) Double.valueOf(range.end).doubleValue()).length();
                }
                // The font size for measuring is resolved from the style's colors field.
                float fontSize = sizeResolver.resolve(textStyleDefaults.colors);
                // The measured width is remembered and measured again only when the layout spec,
                // the digit count or the font size changes.
                boolean widthChanged = composer.changed(drillLayoutSpecC) | composer.changed(iIntValue) | composer.changed(fontSize);
                Object objQ = composer.rememberedValue();
                if (widthChanged || objQ == empty) {
                    // Measures StringExtensions.repeat of "8" for the digit count in the regular
                    // font, then rounds the result with FloatRounder.
                    float measured = FloatRounder.round(drillLayoutSpecC.measure(StringExtensions.repeat(iIntValue, "8"), fontSize, FontFamilyType.regular));
                    objQ = new MeasuredHeight(measured);
                    composer.updateRememberedValue(objQ);
                }
                float fR = ((MeasuredHeight) objQ).value;
                // Adds dp6 to the measured text: a measured 27 and a dp6 resolving to 6 give a
                // field 33 wide.
                float fieldWidth = sizeResolver.resolve(dp6) + fR;
                Modifier offsetModifier = ModifierTranslate.offset(emptyModifier, 0.0F, -sizeResolver.resolve(dp4), 1);
                // sliderFieldPadding is the first padding value and the others are zero; the
                // offset lifts the field by dp4.
                Modifier fieldModifier = ModifierExtensions.width(AppUiUtils.paddingFromEdgesOrDefault(offsetModifier, sizeResolver.resolve(Typography2.sliderFieldPadding), 0.0F, 0.0F, 0.0F, 14), fieldWidth);
                boolean zG = composer.changed(editorStateQ);
                int valueFlag = iG4 & 0x70;
                int rangeFlag = iG4 & 0x380;
                int stepFlag = 0xe000 & iG4;
                int formatterFlag = iG4 & 0x70000000;
                int parserFlag = i5 & 0xe;
                int onValueChangeFlag = i5 & 0x70;
                // The change handler is rebuilt when the text state object changes, or when any
                // slot it captures reads changed: value 32, range 256, step 16384, formatter
                // 536870912, parser 4, onValueChange 32.
                boolean changeHandlerInvalid = zG | valueFlag == 32 | rangeFlag == 256 | stepFlag == 16384
                        | formatterFlag == 536870912 | parserFlag == 4 | onValueChangeFlag == 32;
                // rememberedValue slots are read in call order. The measured width, the change
                // handler and the Function0 handler must keep this sequence, or each would read
                // another's stored object.
                Object changeHandler = composer.rememberedValue();
                if (!changeHandlerInvalid && changeHandler != empty) {
                    parserUsed = parserValue;
                } else {
                    parserUsed = parserValue;
                    changeHandler = new SliderChangeHandler(editorStateQ, d, range, stepUsed, formatterUsed, parserUsed, onValueChange);
                    composer.updateRememberedValue(changeHandler);
                }
                Function1 callbackRemember = (Function1) changeHandler;
                // The Function0 handler also captures the FocusManager, so it is rebuilt when that
                // instance changes as well.
                boolean dragHandlerInvalid = composer.changed(editorStateQ) | valueFlag == 32 | rangeFlag == 256 | stepFlag == 16384
                        | formatterFlag == 536870912 | parserFlag == 4 | onValueChangeFlag == 32
                        | composer.changedInstance(coordinator);
                Object dragHandler = composer.rememberedValue();
                if (dragHandlerInvalid || dragHandler == empty) {
                    SliderDragHandler sliderDragHandler = new SliderDragHandler(editorStateQ, d, range, stepUsed, formatterUsed, parserUsed, onValueChange, coordinator);
                    composer.updateRememberedValue(sliderDragHandler);
                    dragHandler = sliderDragHandler;
                }
                Function0 onDone = (Function0) dragHandler;
                // The change handler goes in as the Function1 argument and the SliderDragHandler
                // as the Function0 argument, with defaultState as the keyboard options.
                FormFields.TextField(editorStateQ, textStyleDefaults, fieldModifier, null, null, null, 0, false, null, defaultState, null, null, true, callbackRemember, onDone, composer, 805306368,
                        384, 3576);
                composer.endReplaceGroup();
            } else {
                // Without a field, the parser is still kept for the restart record, and an empty
                // replace group keeps the slot layout matching.
                parserUsed = parserValue;
                composer.startReplaceGroup(2038413311);
                composer.endReplaceGroup();
            }
            // Closes the outer row.
            composer.endNode();
            Double key = d;
            // SliderValueCallback captures the text state, the value and the formatter, and is
            // rebuilt when any of them changes. The step, range and parser play no part in it.
            boolean callbackInvalid = composer.changed(editorStateQ) | (iG4 & 0x70) == 32 | (iG4 & 0x70000000) == 536870912;
            Object objQ2 = composer.rememberedValue();
            if (callbackInvalid || objQ2 == empty) {
                objQ2 = new SliderValueCallback(editorStateQ, d, formatterUsed, null);
                composer.updateRememberedValue(objQ2);
            }
            // Registered through AppUtil.rememberHandler with d as the key.
            AppUtil.rememberHandler((Lambda2) objQ2, composer, key);
            z2 = disabled;
        } else {
            // When skipped, the record gets the caller's raw step, formatter and parser, while
            // num2 and f keep the values passed in.
            composer.skipToGroupEnd();
            stepUsed = d2;
            formatterUsed = formatter;
            parserUsed = parser;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // TextStyleAction is this method's restart record. It takes the values left after
            // defaults were applied, along with the original i, i2 and i3.
            restartScope.updateScope(new TextStyleAction(label, d, range, str, stepUsed, z, z2, num2, f, formatterUsed, parserUsed, onValueChange, i, i2, i3));
        }
    }

    /**
     * Draws text at bodyTextSize in primaryText, or in disabledText when z is true, passing
     * Integer.MAX_VALUE in the argument where contentText can pass 1.
     */
    public static final void styledText(int i, Composer composer, Modifier modifier3, String text, boolean z) {
        composer.startRestartGroup(-1301117939);
        // 0x30 and 0xc00 are set as constants for the modifier slot and the fourth slot. Only text
        // and z are asked of the composer, and only when i leaves their slots empty.
        int iG = ((i & 6) == 0 ? (composer.changed(text) ? 4 : 2) | i : i) | 0x30;
        int iG2 = ((i & 0x180) == 0 ? iG | (composer.changed(z) ? 256 : 128) : iG) | 0xc00;
        Modifier modifierUsed;
        if (composer.shouldExecute((iG2 & 0x493) != 1170, iG2 & 1)) {
            boolean zBooleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(LocalDensityKeys.local);
            float fResolve = Typography2.bodyTextSize.resolve(sizeResolver);
            TextStyle textParams = new TextStyle((z ? ColorPalette.INSTANCE.disabledText : ColorPalette.INSTANCE.primaryText).forTheme(zBooleanValue), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
            modifierUsed = Modifier.Companion;
            // Text's slot passes through unchanged. The modifier slot's constant 0x30 shifts left
            // by three to 0x180, landing in ErrorReporter.text's modifier slot.
            ErrorReporter.text(text, fResolve, modifierUsed, null, textParams, 0, false, Integer.MAX_VALUE, 0, composer, iG2 & 0xe | iG2 << 3 & 0x380, 1768);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the restart record keeps the caller's modifier3.
            modifierUsed = modifier3;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new StyledTextUpdate(text, modifierUsed, z, i));
        }
    }

    /**
     * A row with title and optional str beside a switch. z is the checked state, z2 disables the
     * row, z3 limits toggling to the switch, and checkChange is what toggling calls.
     */
    public static final void switchRow(String title, String str, boolean z, boolean z2, boolean z3, Function1 checkChange, Composer composer, int i, int i2) {
        composer.startRestartGroup(1495332889);
        int iG = (composer.changed(title) ? 4 : 2) | i | (composer.changed(str) ? 32 : 16) | (composer.changed(z) ? 256 : 128);
        // i2 value 8 defaults z2 and 0x10 defaults z3, both to false.
        int disabledDefault = i2 & 8;
        if (disabledDefault != 0) {
            iG |= 0xc00;
        } else if ((i & 0xc00) == 0) {
            iG |= composer.changed(z2) ? 2048 : 1024;
        }
        int switchOnlyDefault = i2 & 0x10;
        int iG2;
        if (switchOnlyDefault != 0) {
            iG2 = iG | 0x6000;
        } else {
            iG2 = iG | (composer.changed(z3) ? 16384 : 8192);
        }
        int iG3 = (composer.changedInstance(checkChange) ? 131072 : 65536) | iG2;
        if (composer.shouldExecute((0x12493 & iG3) != 74898, iG3 & 1)) {
            if (disabledDefault != 0) {
                z2 = false;
            }
            if (switchOnlyDefault != 0) {
                z3 = false;
            }
            boolean zBooleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(LocalDensityKeys.local);
            StyleHolder styleHolder = (StyleHolder) composer.consume(LocalContentStyle);
            Modifier emptyModifier = Modifier.Companion;
            Modifier modifier3T;
            if (styleHolder == null || (modifier3T = styleHolder.modifier) == null) {
                modifier3T = emptyModifier;
            }
            // The whole row toggles unless the row is disabled or only the switch toggles
            Modifier toggleModifier;
            if (!z2 && !z3) {
                toggleModifier = MiscUiUtils.withTextFieldModifier(emptyModifier, z, styleHolder != null ? styleHolder.border : null, true, new Role(2), checkChange);
            } else {
                toggleModifier = emptyModifier;
            }
            Modifier modifier3T2 = modifier3T.then(toggleModifier);
            Modifier overlayModifier;
            if (styleHolder == null || (overlayModifier = styleHolder.overlayModifier) == null) {
                overlayModifier = emptyModifier;
            }
            Modifier rowModifier = modifier3T2.then(overlayModifier);
            // Children are spaced by switchRowSpacing and aligned with
            // UiConstants.bottomAlignment.
            float fResolve = Typography2.switchRowSpacing.resolve(sizeResolver);
            MeasurePolicy sizedNodeFactoryA = NodeFactoryProvider.rowPolicy(new Arrangement.SpacedAligned(fResolve, true, new SpacingAlignment((byte) 21)), UiConstants.bottomAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefM = composer.getCurrentCompositionLocalMap();
            Modifier modifier3RememberWithDefault = GraphRequestUtils.rememberWithDefault(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            UiHelpers.updateComposer(setMeasurePolicy, composer, sizedNodeFactoryA);
            Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
            UiHelpers.updateComposer(setLocalMap, composer, composeNodeRefM);
            Integer numValueOf = hashCode;
            Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            UiHelpers.updateComposer(setKeyHash, composer, numValueOf);
            UiHelpers.insertPlaceholder(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            UiHelpers.updateComposer(setModifier, composer, modifier3RememberWithDefault);
            FlagNodeElement flagNodeElement = new FlagNodeElement(1.0F, true);
            int disabledFlag = iG3 & 0x1c00;
            // iG3 & 0x1c7e forwards the title, str and z2 slots, which sit at the same positions
            // in titledSection. z's slot (0x380) is masked out, leaving that modifier slot zero,
            // so titledSection asks the composer about the flag element.
            titledSection(title, str, flagNodeElement, z2, composer, iG3 & 0x1c7e);
            MeasurePolicy measurePolicyC = BoxLayout.boxPolicy(UiConstants.topStart, false);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefM2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3RememberWithDefault2 = GraphRequestUtils.rememberWithDefault(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(setMeasurePolicy, composer, measurePolicyC);
            UiHelpers.updateComposer(setLocalMap, composer, composeNodeRefM2);
            ComposeHelpers.setCompositeKeyHash(hashCode2, composer, setKeyHash, composer);
            UiHelpers.updateComposer(setModifier, composer, modifier3RememberWithDefault2);
            // The theme flag and the disabled flag pick one of four small-track schemes.
            SwitchColorScheme colorScheme = zBooleanValue ? z2 ? SwitchColorScheme.SMALL_TRACK_DARK_DISABLED : SwitchColorScheme.SMALL_TRACK_DARK
                    : z2 ? SwitchColorScheme.SMALL_TRACK_LIGHT_DISABLED : SwitchColorScheme.SMALL_TRACK_LIGHT;
            // The callback wrapper is remembered until checkChange's slot reads changed, 131072.
            int callbackChanged = (0x70000 & iG3) == 131072 ? 1 : 0;
            Object objQ = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (callbackChanged != 0 || objQ == empty) {
                objQ = new CheckedChangeCallback(checkChange, (byte) 2);
                composer.updateRememberedValue(objQ);
            }
            // iG3 >> 6 & 0xe moves z's slot from 0x380 to slot 0, so a changed z, 256, arrives as
            // 4. disabledFlag keeps z2's slot where it is.
            SwitchAnimation.toggle(z, colorScheme, null, z2, (Function1) objQ, composer, iG3 >> 6 & 0xe | disabledFlag, 4);
            // An overlay box matching the switch box's size sits over the switch and decides how
            // taps on that area are handled.
            Modifier modifier3B = BoxScopeHolder.INSTANCE.matchParentSize(emptyModifier);
            Modifier inputModifier;
            // When enabled and only the switch toggles, the overlay itself is toggleable with no
            // indication. Each branch has its own replace group, so the remembered handler slot
            // exists only in the other branch.
            if (!z2 && z3) {
                composer.startReplaceGroup(1206843391);
                composer.endReplaceGroup();
                inputModifier = MiscUiUtils.withTextFieldModifier(emptyModifier, z, null, true, new Role(2), checkChange);
            } else {
                composer.startReplaceGroup(1207244934);
                Object handlerQ = composer.rememberedValue();
                // PointerHandlers.blockAll is stored once, and because the pointer input is keyed
                // on Unit it is not restarted across recompositions.
                if (handlerQ == empty) {
                    handlerQ = PointerHandlers.blockAll;
                    composer.updateRememberedValue(handlerQ);
                }
                PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) handlerQ;
                inputModifier = PointerModifier.pointerInput(emptyModifier, Unit.INSTANCE, pointerInputEventHandler);
                composer.endReplaceGroup();
            }
            BoxLayout.box(modifier3B.then(inputModifier), composer, 0);
            // The first endNode closes the box holding the switch; the second closes the row.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SwitchRowUpdate(title, str, z, z2, z3, checkChange, i, i2));
        }
    }

    /**
     * A column of styledText for str and, when str2 is non-empty, coloredText for str2 below it,
     * spaced by titleSpacing. z passes the disabled colour to both.
     */
    public static final void titledSection(String str, String str2, Modifier modifier3, boolean z, Composer composer, int i) {
        composer.startRestartGroup(1643819030);
        int iG;
        if ((i & 6) == 0) {
            iG = (composer.changed(str) ? 4 : 2) | i;
        } else {
            iG = i;
        }
        if ((i & 0x30) == 0) {
            iG |= composer.changed(str2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            iG |= composer.changed(modifier3) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            iG |= composer.changed(z) ? 2048 : 1024;
        }
        if (composer.shouldExecute((iG & 0x493) != 1170, iG & 1)) {
            SizeResolver sizeResolver = (SizeResolver) composer.consume(LocalDensityKeys.local);
            // The caller's modifier comes first, then fill.
            Modifier modifier3T = modifier3.then(ModifierExtensions.fillModifier);
            float fResolve = Typography2.titleSpacing.resolve(sizeResolver);
            MeasurePolicy columnPolicy = PainterFactory.columnPolicy(new Arrangement.SpacedAligned(fResolve, true, new SpacingAlignment((byte) 21)), UiConstants.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefM = composer.getCurrentCompositionLocalMap();
            Modifier modifier3RememberWithDefault = GraphRequestUtils.rememberWithDefault(composer, modifier3T);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, columnPolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, composeNodeRefM);
            Integer numValueOf = hashCode;
            UiHelpers.updateComposer(ComposeSetters.setKeyHash, composer, numValueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier3RememberWithDefault);
            int shifted = iG >> 3;
            // shifted & 0x380 takes z's slot from 0x1c00 down to 0x380, styledText's z slot, so a
            // changed z, 2048, arrives as 256. The title slot passes as it is.
            styledText(iG & 0xe | shifted & 0x380, composer, null, str, z);
            if (str2 != null && str2.length() != 0) {
                composer.startReplaceGroup(-465957614);
                // shifted & 0x38e gives coloredText str2's slot as its text slot (32 becomes 4)
                // and z's slot as its z slot. Default mask 2 leaves the modifier defaulted.
                coloredText(str2, null, z, composer, shifted & 0x38e, 2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-465861514);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TitledSectionUpdate(str, str2, modifier3, z, i));
        }
    }

    /**
     * A card drawn by CardRenderer.render from list, alignment and click, with content built by
     * ThemedCardContent from title, description, the holder and the disabled flag. z disables the
     * card and defaults to false when i2 has bit 0x10.
     */
    public static final void themedCard(String title, String description, Object list, ImmutableList alignment, boolean z, boolean z2, Function1 click, Composer composer, int i, int i2) {
        composer.startRestartGroup(1345768023);
        int iG = i | (composer.changed(title) ? 4 : 2) | (composer.changed(description) ? 32 : 16) | (composer.changed(list) ? 256 : 128) | (composer.changed(alignment) ? 2048 : 1024);
        int disabledDefault = i2 & 0x10;
        int iG2;
        if (disabledDefault != 0) {
            iG2 = iG | 0x6000;
        } else {
            iG2 = iG | (composer.changed(z) ? 16384 : 8192);
        }
        int iG3 = iG2 | 0x30000 | (composer.changedInstance(click) ? 1048576 : 524288);
        boolean disabled = false;
        if (composer.shouldExecute((0x92493 & iG3) != 599186, iG3 & 1)) {
            if (disabledDefault == 0) {
                disabled = z;
            }
            StyleHolder styleHolder = (StyleHolder) composer.consume(LocalContentStyle);
            Modifier modifier3T;
            if (styleHolder == null || (modifier3T = styleHolder.modifier) == null) {
                modifier3T = Modifier.Companion;
            }
            // enabled is the inverse of disabled. The renderer gets the holder's modifier and
            // border, while the content receives the whole holder.
            boolean enabled = !disabled;
            Indication indication = styleHolder != null ? styleHolder.border : null;
            ComposableLambda content = ComposableLambdaFactory.create(-2118736590, new ThemedCardContent((byte) 3, title, description, styleHolder, disabled), composer);
            int shifted = iG3 >> 6;
            z2 = true;
            CardRenderer.render(list, alignment, click, modifier3T, enabled, indication, true, true, content, composer,
                    0x6180000 | shifted & 0xe | shifted & 0x70 | iG3 >> 12 & 0x380 | 0xc00000, 0);
        } else {
            // When skipped, disabled takes the raw z for the restart record.
            composer.skipToGroupEnd();
            disabled = z;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ThemedCardUpdate(title, description, list, alignment, disabled, z2, click, i, i2));
        }
    }

    /** Reads the typed value, snaps it to the range and step, reports it and writes it back formatted. */
    public static final void updateSliderValue(TextFieldState textState, double d, ValueRange range, Double d2, Function1 formatter, Function1 parser, Function1 onValueChange) {
        // range.start is kept as the origin for step snapping.
        double d3 = range.start;
        // Only whole-number text parses: "12" gives 12.0, while "12.5", "" or digits beyond the
        // int range give null and leave d, the current value, in place.
        Integer numK0 = StringExtensions.toIntOrNull(textState.currentValue().text.toString());
        Number number;
        if (numK0 != null) {
            number = (double) numK0.intValue();
        } else {
            number = null;
        }
        if (number != null) {
            d = number.doubleValue();
            // The parser runs only when the text parsed and maps the typed number to a value; it
            // must return a Number.
            if (parser != null) {
                d = ((Number) parser.invoke(d)).doubleValue();
            }
        }
        // Clamped to the range before snapping.
        double dDoubleValue = ((Number) AppUtils.coerceInRange(d, range)).doubleValue();
        // Snapping applies only for a positive step: steps are counted from range.start, rounded,
        // added back, then clamped again. With a range from 10 to 100, step 5 and 23 typed, there
        // are 2.6 steps, rounded to 3, giving 25.
        if (d2 != null && d2 > 0.0) {
            double dDoubleValue2 = d2;
            if (dDoubleValue2 <= 0.0) {
                dDoubleValue = ((Number) AppUtils.coerceInRange(dDoubleValue, range)).doubleValue();
            } else {
                double dDoubleValue3 = IndexChecker.round((((Number) AppUtils.coerceInRange(dDoubleValue, range)).doubleValue() - Double.valueOf(d3).doubleValue())
                        / dDoubleValue2) * dDoubleValue2;
                dDoubleValue = ((Number) AppUtils.coerceInRange(Double.valueOf(d3).doubleValue() + dDoubleValue3, range)).doubleValue();
            }
        }
        // onValueChange may be null, in which case the snapped value is only written back to the
        // field.
        if (onValueChange != null) {
            onValueChange.invoke(dDoubleValue);
        }
        // The field is rewritten even when nothing changed. With no formatter, "023" comes back as
        // "23", and 150 typed into a range ending at 100 comes back as "100".
        textState.setTextAndPlaceCursorAtEnd(formatValue(dDoubleValue, formatter));

    }

    /** Restart block of chevronIcon/emptyLayout: composes it again with the same arguments (updateScope). */
    record IntParamUpdate(int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // kind picks which composable to run again; any other kind throws
            // IllegalStateException.
            switch (this.kind) {
                case 22:
                    // i | 1 sets bit 0 before updateChangedFlags, and each skip test in this class
                    // masks bit 0, so the re-run composable does not skip on its flags alone.
                    ComponentsKt.chevronIcon(RecomposeScopeImplKt.updateChangedFlags(this.i | 1), composer);
                    break;
                case 21:
                    ComponentsKt.emptyLayout(RecomposeScopeImplKt.updateChangedFlags(this.i | 1), composer);
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of coloredText: composes it again with the same arguments (updateScope). */
    record ColoredTextUpdate(String text, Modifier modifier3, boolean z, int i, int i2) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // i2, the default mask, passes back unchanged, so the same parameters are defaulted
            // again.
            ComponentsKt.coloredText(this.text, this.modifier3, this.z, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.i2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of contentText: composes it again with the same arguments (updateScope). */
    record ContentTextUpdate(AnnotatedString text, Modifier modifier3, boolean z, int i) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ComponentsKt.contentText(this.text, this.modifier3, this.z, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of labeledText: composes it again with the same arguments (updateScope). */
    record LabeledTextUpdate(String title, String text, Function0 onClick, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ComponentsKt.labeledText(this.title, this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of offsetContainer: composes it again with the same arguments (updateScope). */
    record OffsetContainerUpdate(float f, float f2, float f3, float f4, ComposableLambda content, int i) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ComponentsKt.offsetContainer(this.f, this.f2, this.f3, this.f4, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of selectedItem: composes it again with the same arguments (updateScope). */
    record SelectedItemUpdate(String title, String str, Object valueEntry, ImmutableList items, Function1 onValueChange, int i) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ComponentsKt.selectedItem(this.title, this.str, this.valueEntry, this.items, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of settingsRow: composes it again with the same arguments (updateScope). */
    record SettingsRowUpdate(String title, Lambda2 content, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ComponentsKt.settingsRow(this.title, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of styledText: composes it again with the same arguments (updateScope). */
    record StyledTextUpdate(String text, Modifier modifier3, boolean z, int i) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ComponentsKt.styledText(RecomposeScopeImplKt.updateChangedFlags(this.i | 1), composer, this.modifier3, this.text, this.z);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of switchRow: composes it again with the same arguments (updateScope). */
    record SwitchRowUpdate(String title, String str, boolean z, boolean z2, boolean z3, Function1 checkChange, int i, int i2) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // i2 passes back unchanged, so z2 and z3 stay defaulted if they were on the first
            // call.
            ComponentsKt.switchRow(this.title, this.str, this.z, this.z2, this.z3, this.checkChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.i2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of titledSection: composes it again with the same arguments (updateScope). */
    record TitledSectionUpdate(String str, String str2, Modifier modifier3, boolean z, int i) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ComponentsKt.titledSection(this.str, this.str2, this.modifier3, this.z, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of themedCard: composes it again with the same arguments (updateScope). */
    record ThemedCardUpdate(String title, String description, Object list, ImmutableList alignment, boolean z, boolean z2, Function1 click, int i, int i2) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ComponentsKt.themedCard(this.title, this.description, this.list, this.alignment, this.z, this.z2, this.click, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.i2);
            return kotlin.Unit.INSTANCE;
        }
    }
}
