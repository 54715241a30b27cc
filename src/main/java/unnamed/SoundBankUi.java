/*
 * Draws the sound bank screen in Jetpack Compose: one card per bank with an image, a title, a
 * description, an optional size line and action buttons, plus a row for picking a bank, a line
 * that pairs a label with a value, and a divider. drawSoundBankScreen gets a view model keyed by
 * the drill name and the downloader from AppContainer.shared, works out widths, and hands them to
 * SoundBankSwitchContent. drawSoundBankCard nests drawSoundBankInfo and drawSoundBankButtons in a
 * column or a row. Each composable reads density, the dark flag and Resources from composition
 * locals. Each one registers a nested record that composes it again with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds only static composables, three shared constants and the records that restart each
 * composable; the code here creates no instance of it.
 */
public abstract class SoundBankUi {

    /**
     * Portrait and landscape drawables, passed as the screen's images in drawSoundBankScreen.
     */
    public static final DrawablePair soundBankImages = new DrawablePair(R.drawable.flexible_sound_banks, R.drawable.flexible_sound_banks_land);
    /**
     * Six button label ids: preview, cancel, queued, checking, download and delete, which are
     * every label drawSoundBankButtons can show. drawSoundBankScreen loops over exactly six
     * entries and measures each label to decide whether the buttons fit a narrow column, so a new
     * button label must be added here too.
     */
    public static final int[] soundBankButtonLabels = new int[]{R.string.sound_bank_button_preview, R.string.sound_bank_button_cancel, R.string.sound_bank_button_queued, R.string.sound_bank_button_checking, R.string.sound_bank_button_download, R.string.sound_bank_button_delete};

    /**
     * Horizontal spacing around one button label. drawSoundBankScreen adds it twice to each
     * measured label width. The local of the same name in drawSoundBankButtons shadows it and
     * holds a different value.
     */
    private static final Length sectionPadding = MediaSupport.spacingLayout(16.0f, null, null, 254);

    /**
     * Draws a column of buttons of the given width. Preview always appears. For banks other than
     * PIANO, a blue action button appears unless the bank is downloaded, a red delete button
     * appears once it is, and a progress indicator appears while it is checking, queued or
     * downloading. d is the download progress, read only in the DOWNLOADING state. Each button's
     * click action is remembered and rebuilt only when the sound bank or the view model argument
     * changes.
     */
    public static final void drawSoundBankButtons(SoundBank soundBank, DownloadStatus downloadStatus, Double d, float width, SoundBankViewModel soundBankViewModel, Composer composer, int i) {

        composer.startRestartGroup(-349705368);
        // Each argument gets three change bits, starting at bit 1. The value 4 in the first slot
        // means changed and 2 means unchanged, and each later argument's values are shifted three
        // bits higher. Example: with i = 0 and all five arguments unchanged, tmpInt =
        // 2|16|128|1024|8192 = 9362.
        int tmpInt = i | (composer.changed(soundBank.ordinal()) ? 4 : 2) | (composer.changed(downloadStatus.ordinal()) ? 32 : 16)
                | (composer.changed(d) ? 256 : 128) | (composer.changed(width) ? 2048 : 1024)
                | (composer.changed(soundBankViewModel) ? 16384 : 8192);

        // 9363 keeps bit 0 and the low bit of each of the five slots. The body is skipped only
        // when every argument is marked unchanged (masked value 9362) and bit 0, the force bit set
        // by a restart, is clear.
        if (composer.shouldExecute((tmpInt & 9363) != 9362, tmpInt & 1)) {

            // The density resolver turns the card dimension constants into sizes. The dark flag
            // picks each colour and the preview button style.
            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.key);
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.key);

            // This local shadows the class field of the same name and holds the buttons' vertical
            // padding, not the label spacing.
            float sectionPadding = SoundBankCardDimens.buttonVerticalPadding.valueIn(density);

            float buttonTextSize = density.resolve(SoundBankCardDimens.buttonTextSize);

            // The column is given exactly the width argument, with buttonsPaddingTop applied above
            // it.
            Modifier m = eq.P(xq4.p(Modifier.Companion, width), 0.0f, density.resolve(SoundBankCardDimens.buttonsPaddingTop), 0.0f, 0.0f, 13);
            MeasurePolicy columnPolicy = fo0.a(cf5.c, ih2.G, composer, 48);
            // The composite key hash and the current composition locals are read before the node
            // starts, because they are written into the node right after it is created or reused.
            int computedValue = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
            m = sm2.R(composer, m);
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused. Its properties are then written in a fixed order, and
            // endNode further down must close this same node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ws2.k0);
            } else {
                composer.useNode();
            }
            rm2.L(rl2.A, composer, columnPolicy);
            rm2.L(rl2.z, composer, nodeRef);
            Integer numValueOf = computedValue;
            rm2.L(rl2.B, composer, numValueOf);
            rm2.J(composer);
            rm2.L(rl2.y, composer, m);

            // preview
            String strY = rd0.Y(R.string.sound_bank_button_preview, composer);
            // Only the preview button follows the theme; the action and delete buttons use fixed
            // BLUE and RED styles.
            ChooserStyle chooserStyle = dark ? ChooserStyle.DARK : ChooserStyle.WHITE;
            Modifier modifierN = eq.N(Modifier.Companion, 0.0f, sectionPadding, 1);
            // These keep the view model's slot (bits 13-15) and the sound bank's slot (bits 1-3).
            // A value of 16384 or 4 means that argument is known to have changed, which forces the
            // remembered click lambdas to be rebuilt.
            int viewModelChanged = tmpInt & 57344;
            int soundBankChanged = tmpInt & 14;
            int invalid = (viewModelChanged == 16384 ? 1 : 0) | (soundBankChanged == 4 ? 1 : 0);
            Object action = composer.rememberedValue();
            Object empty = ir0.a;
            // ir0.a is the marker that rememberedValue returns when nothing is stored yet, so the
            // first composition always builds the lambda.
            if (invalid != 0 || action == empty) {
                action = new SoundBankPreviewTask(soundBankViewModel, soundBank, (byte) 0);
                composer.updateRememberedValue(action);
            }
            Function0 action2 = (Function0) action;
            // Moves the width's change bits from slot 3 (bits 10-12) up nine bits to bits 19-21,
            // the slot of the width argument in NoteChooser. That way a change in width reaches
            // the chooser, while the other caller flags are dropped.
            int widthFlags = (tmpInt << 9) & 0x380000;
            NoteChipDefaults.NoteChooser(strY, chooserStyle, modifierN, buttonTextSize, false, false, width, 0.0f, false, false, false, action2, composer, widthFlags, 48, 1968);

            // PIANO gets only the preview button; its empty replace group keeps the same group
            // structure as the other branch.
            if (soundBank != SoundBank.PIANO) {
                // Every branch here opens its own replace group, even when it is empty. When the
                // status changes, Compose can then swap that group's content without the
                // remembered lambdas in sibling groups shifting position.
                composer.startReplaceGroup(-1804348736);

                if (downloadStatus != DownloadStatus.DOWNLOADED) {
                    composer.startReplaceGroup(-1804280877);
                    // The label is chosen by ordinal: 0 gives checking, 3 gives cancel, 4 gives
                    // queued, and any other ordinal keeps download. For example, an ordinal of 1
                    // or 2 shows the download label.
                    int iOrdinal = downloadStatus.ordinal();
                    int i2 = R.string.sound_bank_button_download;
                    if (iOrdinal != 0) {
                        if (iOrdinal == 3) {
                            i2 = R.string.sound_bank_button_cancel;
                        } else if (iOrdinal == 4) {
                            i2 = R.string.sound_bank_button_queued;
                        }
                    } else {
                        i2 = R.string.sound_bank_button_checking;
                    }
                    String strY2 = rd0.Y(i2, composer);
                    // Passed as NoteChooser's sixth argument, true only in the NOT_CHECKED state.
                    boolean z2 = downloadStatus == DownloadStatus.NOT_CHECKED;
                    Modifier modifierN2 = eq.N(Modifier.Companion, 0.0f, sectionPadding, 1);
                    int invalid2 = (viewModelChanged == 16384 ? 1 : 0) | (soundBankChanged == 4 ? 1 : 0);
                    Object action3 = composer.rememberedValue();
                    if (invalid2 != 0 || action3 == empty) {
                        action3 = new SoundBankPreviewTask(soundBankViewModel, soundBank, (byte) 1);
                        composer.updateRememberedValue(action3);
                    }
                    Function0 action4 = (Function0) action3;
                    // 0x30 sets the style argument's slot (bits 4-6) to the static value, since
                    // BLUE is a constant here. The preview call omits it because its style varies.
                    NoteChipDefaults.NoteChooser(strY2, ChooserStyle.BLUE, modifierN2, buttonTextSize, false, z2, width, 0.0f, false, false, false, action4, composer, widthFlags | 0x30, 0, 3984);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1803330448);
                    composer.endReplaceGroup();
                }

                // Downloaded banks show delete instead of the action button, so exactly one of the
                // two appears for a non-PIANO bank.
                if (downloadStatus == DownloadStatus.DOWNLOADED) {
                    composer.startReplaceGroup(-1803198946);
                    String strY3 = rd0.Y(R.string.sound_bank_button_delete, composer);
                    Modifier modifierN3 = eq.N(Modifier.Companion, 0.0f, sectionPadding, 1);
                    int invalid3 = (viewModelChanged == 16384 ? 1 : 0) | (soundBankChanged == 4 ? 1 : 0);
                    Object action5 = composer.rememberedValue();
                    if (invalid3 != 0 || action5 == empty) {
                        action5 = new SoundBankPreviewTask(soundBankViewModel, soundBank, (byte) 2);
                        composer.updateRememberedValue(action5);
                    }
                    Function0 action6 = (Function0) action5;
                    NoteChipDefaults.NoteChooser(strY3, ChooserStyle.RED, modifierN3, buttonTextSize, false, false, width, 0.0f, false, false, false, action6, composer, widthFlags | 0x30, 0, 4016);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1802798736);
                    composer.endReplaceGroup();
                }

                // The indicator appears only for DOWNLOADING, QUEUED and NOT_CHECKED; the early
                // branch with an empty group covers all other states.
                if (downloadStatus != DownloadStatus.DOWNLOADING && downloadStatus != DownloadStatus.QUEUED && downloadStatus != DownloadStatus.NOT_CHECKED) {
                    composer.startReplaceGroup(-1801821616);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1802511614);
                    // Only a real download progress is shown, otherwise the indicator is indeterminate
                    Double progress;
                    // A null d counts as 0. Example: DOWNLOADING with d = 0.42 passes 0.42f; d =
                    // 0.005, a null d, or QUEUED all pass null.
                    if (downloadStatus == DownloadStatus.DOWNLOADING && (d != null ? d.doubleValue() : 0.0d) >= 0.01d) {
                        progress = d;
                    } else {
                        progress = null;
                    }
                    Float fValueOf = progress != null ? Float.valueOf((float) progress.doubleValue()) : null;
                    // The indicator colour and size follow the theme and the density.
                    long color = ThemeColorPalette.INSTANCE.downloadProgressColor.get(dark);
                    float indicatorSize = density.resolve(SoundBankCardDimens.downloadProgressSize);
                    ProgressIndicatorKt2.drawProgressIndicator(fValueOf, color, eq.P(Modifier.Companion, 0.0f, density.resolve(SoundBankCardDimens.downloadProgressPaddingTop), 0.0f, 0.0f, 13), 0L, indicatorSize, 0.0f, 0.0d, composer, 0, 104);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1801811696);
                composer.endReplaceGroup();
            }
            // Closes the column node opened above; every startReusableNode in this method is
            // paired with this single endNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can trigger a restart; otherwise
        // the record is registered to compose this method again with the same arguments.
        ScopeUpdateScope scopeV = composer.endRestartGroup();
        if (scopeV != null) {
            scopeV.updateScope(new LayoutLambdaContent(soundBank, downloadStatus, d, width, soundBankViewModel, i));
        }
    }

    /**
     * Draws a column with the bank's name in upper case, its description looked up by id, and, for
     * non-PIANO banks whose size is known, a line pairing a size label with the size in MB. Bit 2
     * of i2 marks m as not supplied, in which case Modifier.Companion is used. A caller may pass
     * null for m only when that bit is set, because otherwise m is compared and extended directly.
     */
    public static final void drawSoundBankInfo(SoundBank soundBank, Modifier m, Composer composer, int i, int i2) {

        composer.startRestartGroup(1049474056);
        int i3 = i | (composer.changed(soundBank.ordinal()) ? 4 : 2);
        // When the modifier is defaulted, its slot is set to 48, the static value, so only the
        // sound bank's flag can make the body run.
        int defaultModifier = i2 & 2;
        int changed;
        Modifier modifier;
        if (defaultModifier != 0) {
            changed = i3 | 48;
            modifier = m;
        } else {
            modifier = m;
            changed = i3 | (composer.changed(m) ? 32 : 16);
        }

        // 19 keeps the force bit and the low bits of the two slots; 18 means both arguments are
        // unchanged, which is the only case that is skipped.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {

            // The default is applied only inside the executed body, so a skipped pass keeps the
            // modifier stored from before.
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }

            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.key);
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.key);
            // Resources is read from a composition local and used both for the bank's name and for
            // the lookups by name below.
            Resources resources = (Resources) composer.consume(pc.c);

            Modifier modifierPadded = eq.P(modifier.then(xq4.a), SoundBankCardDimens.infoPaddingStart.valueIn(density), 0.0f, 0.0f, 0.0f, 14);
            MeasurePolicy columnPolicy = fo0.a(cf5.c, ih2.F, composer, 0);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
            Modifier modifierR = sm2.R(composer, modifierPadded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ws2.k0);
            } else {
                composer.useNode();
            }
            rm2.L(rl2.A, composer, columnPolicy);
            rm2.L(rl2.z, composer, nodeRef);
            Integer numValueOf = iHashCode;
            rm2.L(rl2.B, composer, numValueOf);
            rm2.J(composer);
            rm2.L(rl2.y, composer, modifierR);

            String name = soundBank.getName(resources);
            Locale locale = Locale.ROOT;
            // Locale.ROOT makes the upper-casing independent of the device language.
            String strUpperCase = name.toUpperCase(locale);
            float titleSize = density.resolve(SoundBankCardDimens.titleTextSize);
            TextStyle titleStyle = new TextStyle(ThemeColorPalette.INSTANCE.soundBankTitleColor.get(dark), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
            CrashReporter.drawText(strUpperCase, titleSize, eq.P(Modifier.Companion, 0.0f, density.resolve(SoundBankCardDimens.titlePaddingTop), 0.0f, 0.0f, 13), null, titleStyle, 0, false, 0, 0, composer, 0, 2024);

            // The description resource is found by name from the bank's numeric id. getIdentifier
            // returns 0 when no such string exists, and in that case an empty description is
            // drawn.
            int iIdentifier = resources.getIdentifier("sound_bank_desc_" + (int) soundBank.id, "string", "com.zalberio.completemusicreadingtrainer");
            String str4 = iIdentifier == 0 ? "" : resources.getText(iIdentifier).toString();
            float descriptionSize = density.resolve(SoundBankCardDimens.descriptionTextSize);
            TextStyle descriptionStyle = new TextStyle(ThemeColorPalette.INSTANCE.soundBankDescriptionColor.get(dark), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
            CrashReporter.drawText(str4, descriptionSize, eq.P(Modifier.Companion, 0.0f, density.resolve(SoundBankCardDimens.descriptionPaddingTop), 0.0f, 0.0f, 13), null, descriptionStyle, 0, false, 0, 0, composer, 0, 2024);

            // The size shows once it is known (the bank's download gives it; SoundBank.fileSize).
            if (soundBank != SoundBank.PIANO && soundBank.getSize(ax0.D()) >= 0) {
                composer.startReplaceGroup(-553332712);
                // AppContainer.shared must be set before this composes; otherwise sm2.f0 is called
                // and throw null ends the call with a NullPointerException.
                AppContainer appShared = AppContainer.shared;
                if (appShared == null) {
                    sm2.f0("shared");
                    throw null;
                }
                // When no audio session exists, the size is computed with the same ax0.D()
                // argument as the visibility check above; otherwise it uses the session's sample
                // rate.
                AudioEngine audioEngine = appShared.getAudio().session;
                // Size in MB, rounded to one decimal place
                double d3 = soundBank.getSize(audioEngine != null ? audioEngine.sampleRate : ax0.D()) / 1048576.0d * 10.0d;
                // Rounds half away from zero on the value times ten. Example: 5,505,024 bytes is
                // 5.25 MB, which gives 52.5, then floor(53.0) = 53, and 53 / 10 = 5.3.
                double dFloor = d3 >= 0.0d ? Math.floor(d3 + 0.5d) : Math.ceil(d3 - 0.5d);
                Object[] objArr = new Object[1];
                // The ROOT format always uses a dot, no grouping and no trailing zeros (0 minimum
                // fraction digits), so 5.0 prints as "5" and 5.3 as "5.3".
                NumberFormat numberInstance = NumberFormat.getNumberInstance(locale);
                numberInstance.setMinimumFractionDigits(0);
                numberInstance.setMaximumFractionDigits(6);
                numberInstance.setGroupingUsed(false);
                objArr[0] = numberInstance.format(dFloor / 10.0d);
                // The formatted number is the single format argument of R.string.used_space.
                String strZ = rd0.Z(R.string.used_space, objArr, composer);
                long jA = ThemeColorPalette.INSTANCE.soundBankSizeLabelColor.get(dark);
                long jA2 = ThemeColorPalette.INSTANCE.soundBankSizeValueColor.get(dark);
                String strY = rd0.Y(R.string.sound_bank_size_desc, composer);
                AnnotatedString.Builder annotatedStringBuilder = new AnnotatedString.Builder();
                // Each pushStyle index is popped in finally, so the style span closes even if
                // append throws. The result is the label in the label colour, a plain space, then
                // the value in the value colour.
                int iF = annotatedStringBuilder.pushStyle(new SpanStyle(jA, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    annotatedStringBuilder.append(strY);
                } finally {
                    annotatedStringBuilder.pop(iF);
                }
                annotatedStringBuilder.append(" ");
                int iF2 = annotatedStringBuilder.pushStyle(new SpanStyle(jA2, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    annotatedStringBuilder.append(strZ);
                } finally {
                    annotatedStringBuilder.pop(iF2);
                }
                AnnotatedString annotatedStringG = annotatedStringBuilder.toAnnotatedString();
                float sizeTextSize = density.resolve(SoundBankCardDimens.sizeTextSize);
                TextStyle sizeStyle = new TextStyle(0L, 0L, null, 0L, 0L, 5, 0, 0L, null, 16744447);
                CrashReporter.drawAnnotatedText(annotatedStringG, sizeTextSize, eq.P(Modifier.Companion, 0.0f, density.resolve(SoundBankCardDimens.sizePaddingTop), 0.0f, 0.0f, 13), null, sizeStyle, 0, false, 0, 0, null, null, composer, 0, 4072);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-552183356);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Records the resolved modifier and the original i2, so a restart keeps the defaulting
        // bit.
        ScopeUpdateScope scopeV = composer.endRestartGroup();
        if (scopeV != null) {
            scopeV.updateScope(new SoundBankInfoContent((byte) 2, i, i2, soundBank, modifier));
        }
    }

    /**
     * Draws one bank card: an image box of fixed height with a spinner over it while this bank's
     * preview loads, followed by the info and the buttons. z puts the info above the buttons in a
     * column; false lays them out in a row, with the info taking the spare width. d and width are
     * passed through to drawSoundBankButtons unchanged.
     */
    public static final void drawSoundBankCard(SoundBank soundBank, DownloadStatus downloadStatus, Double d, float width, boolean z, SoundBankViewModel soundBankViewModel, Composer composer, int i) {

        String str = soundBank.key;
        composer.startRestartGroup(-1926454238);
        // Six argument slots, the same scheme as in drawSoundBankButtons; z occupies bits 13-15
        // and the view model bits 16-18.
        int changed = i | (composer.changed(soundBank.ordinal()) ? 4 : 2) | (composer.changed(downloadStatus.ordinal()) ? 32 : 16)
                | (composer.changed(d) ? 256 : 128) | (composer.changed(width) ? 2048 : 1024) | (composer.changed(z) ? 16384 : 8192)
                | (composer.changed(soundBankViewModel) ? 131072 : 65536);

        // 74899 is the force bit plus the low bit of all six slots; 74898 means every argument is
        // unchanged.
        if (composer.shouldExecute((changed & 74899) != 74898, changed & 1)) {

            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.key);
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.key);
            Resources resources = (Resources) composer.consume(pc.c);
            // The same modifier sizes the outer column, the image box and the inner layouts.
            Modifier fillMaxWidth = xq4.a;

            Modifier modifierN = eq.N(fillMaxWidth, SoundBankCardDimens.cardHorizontalPadding.valueIn(density), 0.0f, 2);

            // Tagged with a string built from the bank's key; for a key "x" it is
            // "card.sound_bank.x".
            Modifier modifierR0 = bj5.r0(eq.N(modifierN, 0.0f, density.resolve(SoundBankCardDimens.cardVerticalPadding), 1), "card.sound_bank.".concat(str));
            Arrangement.Vertical arrangementTop = cf5.c;
            MeasurePolicy columnPolicy = fo0.a(arrangementTop, ih2.F, composer, 0);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
            Modifier modifierR = sm2.R(composer, modifierR0);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            rm2.L(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
            rm2.L(setLocalMap, composer, nodeRef);
            Integer numValueOf = iHashCode;
            Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            rm2.L(setCompositeKeyHash, composer, numValueOf);
            rm2.J(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            rm2.L(setModifier, composer, modifierR);

            // The image box is as wide as the card and imageHeight tall; the image and the spinner
            // are drawn inside it.
            Modifier imageBoxModifier = xq4.e(fillMaxWidth, density.resolve(SoundBankCardDimens.imageHeight));
            MeasurePolicy measurePolicyC = fe0.c(ih2.A, false);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap nodeRef2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierR2 = sm2.R(composer, imageBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            rm2.L(setMeasurePolicy, composer, measurePolicyC);
            rm2.L(setLocalMap, composer, nodeRef2);
            u14.p(iHashCode2, composer, setCompositeKeyHash, composer);
            rm2.L(setModifier, composer, modifierR2);

            int soundBankChanged = changed & 14;
            // The non-short-circuit | makes composer.changed(resources) run on every pass, keeping
            // its stored comparison value in the same slot each time.
            boolean invalid = soundBankChanged == 4 | composer.changed(resources);
            Object drawableId = composer.rememberedValue();
            if (invalid || drawableId == ir0.a) {
                String str2 = "sound_bank_".concat(str);
                // The drawable is found by the name "sound_bank_" plus the key and remembered, so
                // the lookup by name reruns only when the bank or Resources changes.
                drawableId = resources.getIdentifier(str2, "drawable", "com.zalberio.completemusicreadingtrainer");
                composer.updateRememberedValue(drawableId);
            }
            cq.h(rd0.V(((Number) drawableId).intValue(), 0, composer), null, xq4.c, null, ContentScale.Crop, 0.0f, null, composer, 25016, 104);

            // Spinner over the image while this sound bank's preview is loading
            if (sm2.u((PreviewState) ((MutableState) soundBankViewModel.mutex.connection).getValue(), PreviewLoading.INSTANCE) && (SoundBank) soundBankViewModel.pendingChoice.getValue() == soundBank) {
                composer.startReplaceGroup(-1352155150);
                long jA = ThemeColorPalette.INSTANCE.previewLoadingColor.get(dark);
                float fResolveSize = density.resolve(SoundBankCardDimens.previewSpinnerSize);
                ProgressIndicatorKt2.drawProgressIndicator(null, jA, null, 0L, fResolveSize, 0.0f, 0.0d, composer, 6, 108);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1351891836);
                composer.endReplaceGroup();
            }
            composer.endNode();

            // Passes the first four slots (soundBank, downloadStatus, d, width) through unchanged
            // and shifts the view model's slot from bits 16-18 down to 13-15, dropping z, which
            // drawSoundBankButtons does not take.
            int buttonsFlags = (changed & 0x1ffe) | ((changed >> 3) & 0xe000);
            // Each layout branch has its own replace group key, so switching z replaces the inner
            // node rather than reusing the other layout's slots.
            if (z) {
                composer.startReplaceGroup(-2140178395);
                MeasurePolicy columnPolicy2 = fo0.a(arrangementTop, ih2.G, composer, 48);
                int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap nodeRef3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierR3 = sm2.R(composer, fillMaxWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                rm2.L(setMeasurePolicy, composer, columnPolicy2);
                rm2.L(setLocalMap, composer, nodeRef3);
                u14.p(iHashCode3, composer, setCompositeKeyHash, composer);
                rm2.L(setModifier, composer, modifierR3);
                // null is valid here only because i2 = 2 marks the modifier as defaulted;
                // soundBankChanged passes just the bank's change bits in the matching first slot.
                drawSoundBankInfo(soundBank, null, composer, soundBankChanged, 2);
                drawSoundBankButtons(soundBank, downloadStatus, d, width, soundBankViewModel, composer, buttonsFlags);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2139559852);
                float fResolveSize2 = density.resolve(SoundBankCardDimens.infoButtonsSpacing);
                MeasurePolicy rowPolicy = dd4.a(new Arrangement.SpacedAligned(fResolveSize2, true, new SpacingAlignment((byte) 21)), ih2.C, composer, 48);
                int iHashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap nodeRef4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierR4 = sm2.R(composer, fillMaxWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                rm2.L(setMeasurePolicy, composer, rowPolicy);
                rm2.L(setLocalMap, composer, nodeRef4);
                u14.p(iHashCode4, composer, setCompositeKeyHash, composer);
                rm2.L(setModifier, composer, modifierR4);
                // Weight 1 gives the info the row width that the buttons column does not take; i2
                // = 0 means this modifier is used as given.
                drawSoundBankInfo(soundBank, new LayoutWeightElement(1.0f, true), composer, soundBankChanged, 0);
                drawSoundBankButtons(soundBank, downloadStatus, d, width, soundBankViewModel, composer, buttonsFlags);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the card's outer column; the image box and the inner layout node were each
            // closed earlier with their own endNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeV = composer.endRestartGroup();
        if (scopeV != null) {
            scopeV.updateScope(new SoundBankCardContent(soundBank, downloadStatus, d, width, z, soundBankViewModel, i));
        }
    }

    /**
     * Despite its name it draws no text: it passes an element to sy5.g that is padded by
     * dividerVerticalPadding, sized by dividerThickness and coloured with dividerColor. With no
     * arguments, any non-zero flag value makes it run.
     */
    public static final void drawSoundBankTitle(int i, Composer composer) {

        composer.startRestartGroup(-1423675441);
        if (composer.shouldExecute(i != 0, i & 1)) {
            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.key);
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.key);
            float fA = SoundBankScreenDimens.dividerVerticalPadding.valueIn(density);
            Modifier modifierN = eq.N(Modifier.Companion, 0.0f, fA, 1).then(xq4.a);
            sy5.g(composer, pi0.l(xq4.e(modifierN, density.resolve(SoundBankScreenDimens.dividerThickness)), ThemeColorPalette.INSTANCE.dividerColor.get(dark), gj5.E));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeV = composer.endRestartGroup();
        if (scopeV != null) {
            scopeV.updateScope(new DrillTitleContent(i, (byte) 28));
        }
    }

    /**
     * Draws str in the label colour, then a space, then str2 in the value colour, as one annotated
     * text. paddingTop is applied above it and labelHorizontalPadding on its sides.
     */
    public static final void drawLabeledValue(String str, String str2, float paddingTop, Composer composer, int i) {

        composer.startRestartGroup(1597468618);
        // Three slots: 147 keeps the force bit and the slots' low bits, and 146 means all three
        // arguments are unchanged, which is the only case that is skipped.
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16) | (composer.changed(paddingTop) ? 256 : 128);

        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {

            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.key);
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.key);
            ThemeColorPalette palette = ThemeColorPalette.INSTANCE;
            long jA = palette.labelColor.get(dark);
            long jA2 = palette.valueColor.get(dark);
            AnnotatedString.Builder annotatedStringBuilder = new AnnotatedString.Builder();
            int iF = annotatedStringBuilder.pushStyle(new SpanStyle(jA, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                annotatedStringBuilder.append(str);
            } finally {
                annotatedStringBuilder.pop(iF);
            }
            annotatedStringBuilder.append(" ");
            int iF2 = annotatedStringBuilder.pushStyle(new SpanStyle(jA2, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                annotatedStringBuilder.append(str2);
            } finally {
                annotatedStringBuilder.pop(iF2);
            }
            AnnotatedString annotatedStringG = annotatedStringBuilder.toAnnotatedString();
            float textSize = SoundBankScreenDimens.labelTextSize.valueIn(density);
            TextStyle style = new TextStyle(0L, 0L, null, 0L, 0L, 3, 0, 0L, null, 16744447);
            // paddingTop is used as given, while the other sizes are resolved through density.
            Modifier modifier = eq.P(xq4.a, 0.0f, paddingTop, 0.0f, 0.0f, 13);
            CrashReporter.drawAnnotatedText(annotatedStringG, textSize, eq.N(modifier, density.resolve(SoundBankScreenDimens.labelHorizontalPadding), 0.0f, 2), null, style, 0, false, 0, 0, null, null, composer, 0, 4072);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeV = composer.endRestartGroup();
        if (scopeV != null) {
            scopeV.updateScope(new LabeledValueContent(str, str2, paddingTop, i, (byte) 2));
        }
    }

    /**
     * Builds the sound bank screen for a drill. It gets a view model remembered under the drill
     * name, decides whether the layout is wide, and computes the card width and the width of the
     * buttons column. It then passes these, the downloader and the theme to
     * ScreenComponents.screen through a SoundBankSwitchContent lambda. Finally it remembers a
     * SuspendLambdaTask keyed by the view model and the current preview state.
     */
    public static final void drawSoundBankScreen(String drillName, Composer composer, int i) {

        composer.startRestartGroup(218305067);
        int i2 = i | (composer.changed(drillName) ? 4 : 2);
        // Starts as true and is cleared below unless the screen is landscape and wide enough.
        boolean wide = true;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {

            int i3 = i2 & 14;
            Object[] objArr = {drillName};
            // The lambda is rebuilt when drillName's flag says it changed (value 4), or when the
            // flag is not settled and composer.changed reports a change.
            int invalid = (i3 ^ 6) > 4 && composer.changed(drillName) || (i2 & 6) == 4 ? 1 : 0;
            Object objQ = composer.rememberedValue();
            Object empty = ir0.a;
            if (invalid != 0 || objQ == empty) {
                objQ = new NavigationAction(drillName, (byte) 20);
                composer.updateRememberedValue(objQ);
            }
            Function0 action = (Function0) objQ;
            // The view model is remembered under the class name's hash and the drill name, so a
            // different drillName gets a different instance.
            SoundBankViewModel soundBankViewModel = (SoundBankViewModel) CommonUtilsKt.rememberKeyed(SoundBankViewModel.class.getName().hashCode(), Arrays.copyOf(objArr, 1), action, composer, 0);

            // Requires AppContainer.shared, like the other composables here; the downloader taken
            // from it is handed to the content lambda.
            AppContainer appShared = AppContainer.shared;
            if (appShared == null) {
                sm2.f0("shared");
                throw null;
            }
            SoundBankDownloader soundBankDownloaderA = SoundBankDownloaderProvider.get(appShared);
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.key);
            Resources resources = (Resources) composer.consume(pc.c);
            PaddingProvider windowMetrics = (PaddingProvider) composer.consume(WindowMetricsUtil.key);
            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.key);
            DrillLayoutSpec drillLayout = DrillLayoutProvider.currentSpec(composer);

            float screenWidth = windowMetrics.widthDp;
            ChooserType chooserType = ChooserType.SOUND_BANKS;
            // The width left once the chooser type's horizontal offset is subtracted from the
            // window width.
            float fMin = screenWidth - LayoutMetrics.horizontalOffset(chooserType, density);
            // NaN or anything under 450 fails the second test, so such widths never count as wide.
            if (!windowMetrics.isLandscape || !(fMin >= 450.0f)) {
                wide = false;
            }
            float fCoerceInFloat = ax0.n(0.8f * fMin, 450.0f, 800.0f);
            // Example: with fMin = 700 and fCoerceInFloat = 560, contentWidth is 496,
            // availableWidth is 496, and the side offset f4 computed below is (700 − 496) / 2 =
            // 102.
            float contentWidth = fCoerceInFloat - 64.0f;
            float availableWidth = wide ? contentWidth : fMin;
            // The card's usable width once the horizontal padding is removed from both sides.
            float fDrillLayoutProvider0 = availableWidth - density.resolve(SoundBankCardDimens.cardHorizontalPadding) * 2.0f;
            float fResolveSize = density.resolve(SoundBankCardDimens.buttonsColumnWidth);
            // The buttons keep their own column only if it is narrow enough and every label fits in it
            labelsFit:
            {
                if (Dp.compare(fResolveSize, 0.4f * fDrillLayoutProvider0) < 0) {
                    float buttonTextSize = density.resolve(SoundBankCardDimens.buttonTextSize);
                    float fResolveSize2 = density.resolve(sectionPadding);
                    int i4 = 0;
                    while (true) {
                        if (i4 >= 6) {
                            break labelsFit;
                        }
                        String string = resources.getString(soundBankButtonLabels[i4]);
                        // A label fits when its measured width plus twice the field sectionPadding
                        // is under 88% of the column. With a column of 150, that limit is 132; the
                        // first label that reaches it breaks only the inner loop.
                        if (Dp.compare(fResolveSize2 * 2.0f + DpSize.getWidth(drillLayout.measureText(string, buttonTextSize, sq.v)), 0.88f * fResolveSize) >= 0) {
                            break;
                        }
                        i4++;
                    }
                }
                // Reached when the column is too wide or a label did not fit; a break out of
                // labelsFit skips this line and keeps the narrow column.
                fResolveSize = fDrillLayoutProvider0;
            }

            // Centres the content when wide; otherwise there is no side offset.
            float f4 = wide ? (fMin - contentWidth) / 2.0f : 0.0f;
            ColorPair dialogColors = ThemeColorPalette.soundBanksScreenColors;
            ComposableLambda content = x93.J(-655170440, new SoundBankSwitchContent(density, wide, fCoerceInFloat, f4, soundBankViewModel, resources, dark, soundBankDownloaderA, fResolveSize, fDrillLayoutProvider0), composer);
            ScreenComponents.screen(drillName, chooserType, null, null, dialogColors, soundBankImages, null, null, false, false, null, false, null, false, null, null, null, false, null, null, null, null, content, composer, i3 | 0x30030, 384, 24576, 16773068);
            // Reading the state here makes this scope recompose whenever the preview state
            // changes.
            PreviewState value = (PreviewState) ((MutableState) soundBankViewModel.mutex.connection).getValue();
            boolean zChanged = composer.changed(soundBankViewModel) | composer.changedInstance(value);
            Object objQ2 = composer.rememberedValue();
            // The task is rebuilt when the view model changes or the preview state becomes a
            // different instance; oq.f also receives the state value itself.
            if (zChanged || objQ2 == empty) {
                objQ2 = new SuspendLambdaTask(soundBankViewModel, value, null, (byte) 16);
                composer.updateRememberedValue(objQ2);
            }
            oq.f((Function2) objQ2, composer, value);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeV = composer.endRestartGroup();
        if (scopeV != null) {
            scopeV.updateScope(new DrillSubtitleContent(drillName, i, (byte) 3));
        }
    }

    /**
     * Draws a row with a caption and a spinner listing every SoundBank entry in order, followed by
     * a RANDOM entry. The spinner shows the name of the current setting, and choices go through a
     * SelectSoundBankAction remembered per view model.
     */
    public static final void drawSoundBankPicker(SoundBankViewModel soundBankViewModel, Composer composer, int i) {

        composer.startRestartGroup(1291629868);
        int i2 = i | (composer.changed(soundBankViewModel) ? 4 : 2);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {

            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.key);
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.key);
            Resources resources = (Resources) composer.consume(pc.c);

            AppContainer appShared = AppContainer.shared;
            if (appShared == null) {
                sm2.f0("shared");
                throw null;
            }
            SoundBankDownloader soundBankDownloaderA = SoundBankDownloaderProvider.get(appShared);

            Modifier fillMaxWidth = xq4.a;
            // The start padding is resolved through valueIn; the other three sides through
            // resolve.
            float paddingStart = SoundBankScreenDimens.pickerPaddingStart.valueIn(density);
            float paddingTop = density.resolve(SoundBankScreenDimens.pickerPaddingTop);
            float paddingEnd = density.resolve(SoundBankScreenDimens.pickerPaddingEnd);
            Modifier modifierO = eq.O(fillMaxWidth, paddingStart, paddingTop, paddingEnd, density.resolve(SoundBankScreenDimens.pickerPaddingBottom));

            float fResolveSize = density.resolve(SoundBankScreenDimens.pickerSpacing);
            SpacingAlignment verticalAlignment = new SpacingAlignment((byte) 21);
            MeasurePolicy rowPolicy = dd4.a(new Arrangement.SpacedAligned(fResolveSize, true, verticalAlignment), ih2.D, composer, 48);
            int computedValue = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
            Modifier modifierR = sm2.R(composer, modifierO);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ws2.k0);
            } else {
                composer.useNode();
            }
            rm2.L(rl2.A, composer, rowPolicy);
            rm2.L(rl2.z, composer, nodeRef);
            Integer numValueOf = computedValue;
            rm2.L(rl2.B, composer, numValueOf);
            rm2.J(composer);
            rm2.L(rl2.y, composer, modifierR);

            // The caption text is capped by the seventh drawText argument, 1.
            String strY = rd0.Y(R.string.sound_bank_spinner, composer);
            CrashReporter.drawText(strY, density.resolve(SoundBankScreenDimens.pickerLabelTextSize), null, null, new TextStyle(ThemeColorPalette.INSTANCE.spinnerLabelColor.get(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214), 0, false, 1, 0, composer, 100663296, 1772);

            String strY2 = rd0.Y(R.string.sound_bank_random, composer);

            AppContainer appShared2 = AppContainer.shared;
            if (appShared2 == null) {
                sm2.f0("shared");
                throw null;
            }
            // The current choice is read from the settings on each composition; it is passed as
            // the spinner's selection and decides the label shown.
            SoundBankChoice drillType2L = appShared2.getSettings().getSoundBank();
            SoundBankChoice drillType2Random = SoundBankChoice.RANDOM;
            String selectedName;
            // RANDOM shows the random label; any other choice must map to a SoundBank, otherwise
            // hr1.g is called and the method returns.
            if (drillType2L == drillType2Random) {
                selectedName = strY2;
            } else {
                SoundBank soundBankB = drillType2L.toSoundBank();
                if (soundBankB == null) {
                    hr1.g("Required value was null.");
                    return;
                }
                selectedName = soundBankB.getName(resources);
            }

            // Rebuilt on every composition so that each entry's flag follows the downloader's
            // current status.
            PersistentList.Builder builderI = ExtensionsKt.persistentListOf().builder();
            for (SoundBank soundBank : (List<SoundBank>) SoundBank.entries) {
                DownloadStatus downloadStatusF = soundBankDownloaderA.getStatus(soundBank);
                // True for banks that are NOT_DOWNLOADED or NOT_CHECKED; the flag is stored in the
                // entry's fourth field.
                boolean z2 = downloadStatusF == DownloadStatus.NOT_DOWNLOADED || downloadStatusF == DownloadStatus.NOT_CHECKED;
                SoundBankChoice typeX;
                // Ordinals 0-7 map one to one onto the matching SoundBankChoice; any other ordinal
                // calls ao0.c() and returns.
                switch (soundBank.ordinal()) {
                    case 0 -> typeX = SoundBankChoice.PIANO;
                    case 1 -> typeX = SoundBankChoice.GUITAR;
                    case 2 -> typeX = SoundBankChoice.PIANO_VINTAGE;
                    case 3 -> typeX = SoundBankChoice.RHODES;
                    case 4 -> typeX = SoundBankChoice.HARPSICHORD;
                    case 5 -> typeX = SoundBankChoice.HARP;
                    case 6 -> typeX = SoundBankChoice.STRINGS;
                    case 7 -> typeX = SoundBankChoice.STRINGS_PIZZICATO;
                    default -> {
                        ao0.c();
                        return;
                    }
                }
                String strF = soundBank.getName(resources);
                builderI.add(new ChoiceItem(8, typeX, strF, z2));
            }
            // RANDOM is appended after all banks with its flag false, so it is always the last
            // entry.
            builderI.add(new ChoiceItem(12, drillType2Random, strY2, false));
            PersistentList immutableListH = builderI.build();
            // The select action is rebuilt only when the view model's flag says it changed (value
            // 4).
            int invalid = (i2 & 14) == 4 ? 1 : 0;
            Object objQ = composer.rememberedValue();
            if (invalid != 0 || objQ == ir0.a) {
                objQ = new SelectSoundBankAction(soundBankViewModel, (byte) 21);
                composer.updateRememberedValue(objQ);
            }

            // Weight 1 lets the spinner take the row width left after the caption;
            // SoundBankPickerContent receives selectedName, computed above.
            DrillSummaryDrawer.drawSpinner(drillType2L, immutableListH, (Function1) objQ, new LayoutWeightElement(1.0f, true), false, null, false, false, x93.J(1085631629, new SoundBankPickerContent(density, dark, selectedName), composer), composer, 100663296, 240);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeV = composer.endRestartGroup();
        if (scopeV != null) {
            scopeV.updateScope(new SoundBankPickerWrapper(soundBankViewModel, i, (byte) 1));
        }
    }

    /** Restart block of drawSoundBankInfo: composes it again with the same arguments (updateScope). */
    record SoundBankInfoContent(byte kind, int i, int i2, SoundBank soundBank, Modifier m) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * i | 1 sets the force bit, so the body runs on restart instead of being skipped as
         * unchanged.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            SoundBankUi.drawSoundBankInfo(this.soundBank, this.m, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.i2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawSoundBankCard: composes it again with the same arguments (updateScope). */
    record SoundBankCardContent(SoundBank soundBank, DownloadStatus downloadStatus, Double d, float width, boolean z, SoundBankViewModel soundBankViewModel, int i) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * i | 1 sets the force bit, so the restarted card is drawn again even when all seven
         * stored arguments are unchanged.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            SoundBankUi.drawSoundBankCard(this.soundBank, this.downloadStatus, this.d, this.width, this.z, this.soundBankViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawSoundBankTitle: composes it again with the same arguments (updateScope). */
    record DrillTitleContent(int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * With no arguments, the only flag is i; or-ing in 1 makes it non-zero, so shouldExecute
         * runs the body.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            SoundBankUi.drawSoundBankTitle(RecomposeScopeImplKt.updateChangedFlags(this.i | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawLabeledValue: composes it again with the same arguments (updateScope). */
    record LabeledValueContent(String str, String str2, float paddingTop, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * i | 1 sets the force bit, so the line is drawn again with the stored label, value and
         * padding.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            SoundBankUi.drawLabeledValue(this.str, this.str2, this.paddingTop, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawSoundBankScreen: composes it again with the same arguments (updateScope). */
    record DrillSubtitleContent(String drillName, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * i | 1 sets the force bit, so the screen is composed again for the stored drill name.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            SoundBankUi.drawSoundBankScreen(this.drillName, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawSoundBankPicker: composes it again with the same arguments (updateScope). */
    record SoundBankPickerWrapper(SoundBankViewModel soundBankViewModel, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * i | 1 sets the force bit, so the picker is composed again for the stored view model.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            SoundBankUi.drawSoundBankPicker(this.soundBankViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
