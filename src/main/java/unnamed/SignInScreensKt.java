/*
 * Builds the Jetpack Compose sign-in flow around one shared LoginViewModel. It has a chooser
 * screen with five provider buttons and a privacy link, and separate forms for a sign-in code,
 * e-mail entry, e-mail confirmation, and username plus avatar setup. authScreen obtains the view
 * model keyed on its message and hands a LoginContent lambda to a shared screen scaffold. Every
 * composable here runs the same cycle: open a restart group, skip the body when its flags show
 * nothing changed, otherwise emit a layout node and its children, then register a restart record
 * that reruns it with the same arguments. Button handlers are remembered action objects, and form
 * buttons take a flag computed from the current field text.
 */
package unnamed;

import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Lazy;
import androidx.compose.ui.semantics.Role;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.Indication;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import android.util.Patterns;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds only static composables, one validation helper and the restart records. Being abstract, it
 * is not instantiated directly.
 */
public abstract class SignInScreensKt {
    /**
     * Click indication shared by every loginButton and passed to its clickable modifier. It is
     * built once when the class loads, with the text colour, instead of on every composition.
     */
    public static final Indication roundedShape = BrushFactory.create(3, ColorPalette.textColor.color, false);

    /**
     * Draws one rounded provider button: a row with an icon and a label, whose width is capped by
     * the available screen width, and which calls onClick when tapped. colorPaletteBrush is ORed
     * straight into the change-flag word, so it acts as the caller's flags. signInScreen passes 0,
     * which leaves each argument's state to be checked through the composer.
     */
    public static final void loginButton(final int logoResId, final int colorPaletteBrush, final Function0 onClick, Composer composer, final String text) {
        // The restart group with this fixed key lets Compose recompose this button alone. It must
        // be closed by endRestartGroup on both the execute path and the skip path.
        composer.startRestartGroup(-402600925);
        // Change flags: 4 / 32 / 256 mark a changed argument, 2 / 16 / 128 an unchanged one
        int i = colorPaletteBrush | (composer.changed(text) ? 4 : 2) | (composer.changed(logoResId) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // Mask 147 keeps bits 1, 2, 16 and 128, and the result equals 146 only when all three
        // arguments are flagged unchanged. For example, unchanged text, logo and handler give
        // 2|16|128 = 146, so the body is skipped unless i & 1 forces it. A changed text
        // contributes 4 instead of 2, the masked value becomes 144, and the body runs.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            // Window metrics and the size resolver are read from composition locals, so the button
            // adapts to wherever it is placed. Every dimension below is resolved through
            // sizeResolver rather than used raw.
            PaddingProvider paddingProvider = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            RoundedCornerShape shape = CornerShapes.rounded(LoginButtonDimens.cornerRadius.resolve(sizeResolver));
            float available = ScreenWidths.available(paddingProvider, sizeResolver);
            // The width cap is the smaller of the resolved maximum and the free width. A maximum
            // of 360 on a free area of 320 gives 320, so the button shrinks on narrow screens and
            // keeps its maximum on wide ones.
            float min = Math.min(sizeResolver.resolve(LoginButtonDimens.maxWidth), available);
            float topPadding = sizeResolver.resolve(LoginButtonDimens.topPadding);
            Modifier companion = Modifier.Companion;
            // The first layer of the chain is a top padding, with the width cap applied around it;
            // each later call wraps the modifier built before it.
            Modifier width = ModifierExtensions.widthAtMost(AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, topPadding, 0.0f, 0.0f, 13), min);
            // After the width cap come the resolved height, then a shadow and a clip that both
            // receive the same rounded shape, then a fixed background colour. Changing the corner
            // radius therefore changes the shadow and the clip together.
            Modifier background = BackgroundModifier.background(ComposeUtils.clip(ShadowModifier.shadow(ModifierExtensions.heightWithDefaults(width, sizeResolver.resolve(LoginButtonDimens.height), 0.0f, 2), 2, shape), shape), ColorUtils.color(4293848814L), LocaleSource.defaultShape);
            Role role = new Role(0);
            // Clicks go to onClick, using the shared indication and the Role built above, with no
            // interaction source passed. The symmetric horizontal and vertical padding is chained
            // after the clickable.
            Modifier clickable = ModifierTranslate.clickable(background, null, roundedShape, false, role, onClick, 12);
            float horizontalPadding = sizeResolver.resolve(LoginButtonDimens.horizontalPadding);
            Modifier padded = AppUiUtils.paddingSymmetric(clickable, horizontalPadding, sizeResolver.resolve(LoginButtonDimens.verticalPadding));
            float spacing = sizeResolver.resolve(LoginButtonDimens.spacing);
            // The icon and label are laid out in a row, separated by the resolved spacing and
            // centred vertically.
            MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)), UiDefaults.centerVertically, composer, 48);
            // The composite key hash, the current composition locals and the materialized modifier
            // are captured before startNode, so the setters below can write them into the node.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposeSupport.materializeModifier(composer, padded);
            composer.startNode();
            // A new layout node is created only while the composer is inserting, which is the
            // first composition of this slot. On later passes the existing node is reused and only
            // the setters below touch it.
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, measurePolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, localMap);
            Integer valueOf = Integer.valueOf(hashCode);
            UiHelpers.updateComposer(ComposeSetters.setCompositeKeyHash, composer, valueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier);
            float iconSize = sizeResolver.resolve(LoginButtonDimens.iconSize);
            // The icon is loaded from logoResId. (i >> 3) & 14 shifts logoResId's change bits into
            // the first-argument position the loader expects: a flag of 32 (changed) becomes 4,
            // and 16 (unchanged) becomes 2.
            ClefWizardContent.image(UiUtils.loadVectorOrBitmapResource(logoResId, (i >> 3) & 14, composer), null, ModifierExtensions.size(companion, iconSize), null, ContentScales.fit, 0.0f, null, composer, 24632, 104);
            // The label receives text's own change bits (i & 14), so the text composable learns
            // whether its string changed independently of the icon or handler.
            ErrorReporter.text(text, sizeResolver.resolve(LoginButtonDimens.textSize), null, null, new TextStyle(ColorPalette.textColor.color, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214), 0, false, 0, 0, composer, (i & 14) | 24576, 2028);
            // endNode closes the row node opened above. startNode and endNode must pair on this
            // path, while the skip path opens no node at all.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope was recorded. Otherwise the
        // ButtonRestarter stored here lets Compose rerun this button alone, with the same logo,
        // flags, text and handler, when it is invalidated.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonRestarter((byte) 13, logoResId, colorPaletteBrush, text, onClick));
        }
    }

    /**
     * Hosts the login flow for one message. It remembers a view-model factory keyed on message,
     * obtains the LoginViewModel through rememberKeyed, and hands a LoginContent lambda to the
     * shared screen scaffold with the login chooser type.
     */
    public static final void authScreen(String message, Composer composer, final int changed) {
        composer.startRestartGroup(1031389690);
        int i = changed | (composer.changed(message) ? 4 : 2);
        // There is a single argument, so mask 3 covers the force bit and the unchanged bit. A
        // value of exactly 2 means message is known unchanged and nothing forces a rerun, so the
        // body is skipped.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            int i2 = i & 14;
            CodeValidator validator = LoginValidators.codeValidator;
            Object[] keys = {message};
            // i2 is message's flag. If i2 is 0 (unknown), 0 ^ 6 = 6 > 4, so composer.changed
            // decides. If i2 is 4 (changed), 4 ^ 6 = 2 fails the first test, but (i & 6) == 4
            // makes invalid true. If i2 is 2 (unchanged), 2 ^ 6 = 4 fails, (i & 6) == 2, and
            // invalid stays false without calling changed.
            boolean invalid = ((i2 ^ 6) > 4 && composer.changed(message)) || (i & 6) == 4;
            // The factory sits in the next remember slot. It is rebuilt only when message changed
            // or when the slot still holds the empty marker on first composition, so later
            // recompositions reuse the same factory.
            Object factory = composer.rememberedValue();
            if (invalid || factory == EmptyHolder.EMPTY) {
                factory = new ActionTask2(message, (byte) 26);
                composer.updateRememberedValue(factory);
            }
            // The view model is requested under the hash of its class name, with message as a key.
            // Arrays.copyOf hands rememberKeyed a new one-element array rather than the local keys
            // array.
            LoginViewModel loginViewModel = (LoginViewModel) CommonUtilsKt.rememberKeyed(LoginViewModel.class.getName().hashCode(), Arrays.copyOf(keys, 1), (Function0) factory, composer, 0);
            // The content lambda is wrapped under a fixed key so Compose can track it as its own
            // restartable group. It captures both the message and the view model it renders
            // against.
            ComposableLambda content = ComposableLambdaFactory.composableLambda(420167501, new LoginContent(message, loginViewModel), composer);
            ScreenComponents.screen(message, ChooserType.LOGIN, null, null, null, null, null, null, true, false, null, false, null, true, null, null, null, false, null, null, null, null, content, composer, i2 | 805306416, 24576, 24576, 16760316);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageRestarter(message, changed, (byte) 23));
        }
    }

    /**
     * Shows the sign-in chooser: a centred column with a title, explanatory text, five provider
     * buttons and a tappable privacy-policy label. Each button's handler is a SignInOptionAction
     * that carries the view model, the hosting activity and a kind byte. The bytes run from 0 to 4
     * in the order Google, Apple, Facebook, e-mail, code.
     */
    public static final void signInScreen(final LoginViewModel loginViewModel, Composer composer, int i) {
        composer.startRestartGroup(-145397363);
        int i2 = i | (composer.changed(loginViewModel) ? 4 : 2);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Object activity = composer.consume(ActivityLocals.localActivity);
            // The activity comes from a composition local and is narrowed to BaseActivity. Any
            // other activity type yields null, and that null is still passed into every option
            // action.
            final BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            UriHandler urlOpener = (UriHandler) composer.consume(AppLocals.urlOpener);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            Alignment.Horizontal alignment = UiDefaults.centerHorizontally;
            // Children are stacked in a column using the shared vertical arrangement and centred
            // horizontally. The node setup that follows repeats the one in loginButton.
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(DrillUiUtils.verticalArrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier modifier = ComposeSupport.materializeModifier(composer, companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, measurePolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, localMap);
            Integer valueOf = Integer.valueOf(hashCode);
            UiHelpers.updateComposer(ComposeSetters.setCompositeKeyHash, composer, valueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier);
            DrillUiUtils.DrillValueText(UiUtils.getStringRes(R.string.sign_in_title, composer), null, 0.0f, composer, 0, 6);
            String stringRes = UiUtils.getStringRes(R.string.sign_in_text, composer);
            float textTopPadding = SignInDimens.textTopPadding.resolve(sizeResolver);
            DrillUiUtils.DrillLabel(stringRes, AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, textTopPadding, 0.0f, sizeResolver.resolve(SignInDimens.textBottomPadding), 5), null, 0.0f, composer, 0, 12);
            String stringRes2 = UiUtils.getStringRes(R.string.sign_in_google, composer);
            // i3 holds the view model's change bits, where 4 means the caller flagged it changed.
            // The non-short-circuit | makes changedInstance run on every pass. Each
            // composer.changed call reads a slot, so skipping one would shift the slots that every
            // later remember reads.
            int i3 = i2 & 14;
            boolean changedGoogle = i3 == 4 | composer.changedInstance(baseActivity);
            Object googleAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The Google action is rebuilt only when the view model or activity changed, or on
            // first composition. Otherwise the cached instance is reused, which keeps
            // loginButton's onClick argument the same object between passes.
            if (changedGoogle || googleAction == empty) {
                googleAction = new SignInOptionAction(loginViewModel, baseActivity, (byte) 0);
                composer.updateRememberedValue(googleAction);
            }
            loginButton(R.drawable.login_button_google, 0, (Function0) googleAction, composer, stringRes2);
            String stringRes3 = UiUtils.getStringRes(R.string.sign_in_apple, composer);
            // Each option repeats the same check in its own slot. The five remember blocks must
            // stay in this order, because rememberedValue reads slots by position, not by name.
            boolean changedApple = i3 == 4 | composer.changedInstance(baseActivity);
            Object appleAction = composer.rememberedValue();
            if (changedApple || appleAction == empty) {
                appleAction = new SignInOptionAction(loginViewModel, baseActivity, (byte) 1);
                composer.updateRememberedValue(appleAction);
            }
            loginButton(R.drawable.login_button_apple, 0, (Function0) appleAction, composer, stringRes3);
            String stringRes4 = UiUtils.getStringRes(R.string.sign_in_facebook, composer);
            boolean changedFacebook = i3 == 4 | composer.changedInstance(baseActivity);
            Object facebookAction = composer.rememberedValue();
            if (changedFacebook || facebookAction == empty) {
                facebookAction = new SignInOptionAction(loginViewModel, baseActivity, (byte) 2);
                composer.updateRememberedValue(facebookAction);
            }
            loginButton(R.drawable.login_button_facebook, 0, (Function0) facebookAction, composer, stringRes4);
            String stringRes5 = UiUtils.getStringRes(R.string.sign_in_email, composer);
            boolean changedEmail = i3 == 4 | composer.changedInstance(baseActivity);
            Object emailAction = composer.rememberedValue();
            if (changedEmail || emailAction == empty) {
                emailAction = new SignInOptionAction(loginViewModel, baseActivity, (byte) 3);
                composer.updateRememberedValue(emailAction);
            }
            loginButton(R.drawable.login_button_email, 0, (Function0) emailAction, composer, stringRes5);
            String stringRes6 = UiUtils.getStringRes(R.string.sign_in_code, composer);
            boolean changedCode = i3 == 4 | composer.changedInstance(baseActivity);
            Object codeAction = composer.rememberedValue();
            if (changedCode || codeAction == empty) {
                codeAction = new SignInOptionAction(loginViewModel, baseActivity, (byte) 4);
                composer.updateRememberedValue(codeAction);
            }
            loginButton(R.drawable.login_button_code, 0, (Function0) codeAction, composer, stringRes6);
            String stringRes7 = UiUtils.getStringRes(R.string.privacy_policy_text, composer);
            Modifier paddingFromEdgesOrDefault = AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, sizeResolver.resolve(SignInDimens.privacyTopPadding), 0.0f, 0.0f, 13);
            // The privacy label's action wraps the UriHandler from the composition local. It is
            // kept until a different handler instance appears, because it depends on nothing else.
            boolean changedOpener = composer.changedInstance(urlOpener);
            Object openAction = composer.rememberedValue();
            if (changedOpener || openAction == empty) {
                openAction = new UrlOpenAction(urlOpener, (byte) 1);
                composer.updateRememberedValue(openAction);
            }
            // The privacy text is made clickable with no indication or role argument, unlike the
            // provider buttons, and sits below them after the resolved top padding.
            DrillUiUtils.DrillLabel(stringRes7, ModifierTranslate.clickable(paddingFromEdgesOrDefault, null, null, false, null, (Function0) openAction, 28), null, 0.0f, composer, 0, 12);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart record stores the original flags i, not i2, and kind 1 makes
            // ScreenRestarter dispatch back to this method.
            scope.updateScope(new ScreenRestarter(loginViewModel, i, (byte) 1));
        }
    }

    /**
     * Shows the code sign-in form: an image, a title, a hint, one text field, and sign-in and
     * cancel buttons. The field state is remembered here and shared by the keyboard-submit action
     * (kind 0) and the sign-in button action (kind 1), so both act on the same text.
     */
    public static final void signInCodeScreen(final LoginViewModel loginViewModel, Composer composer, int i) {
        composer.startRestartGroup(162135987);
        int i2 = i | (composer.changed(loginViewModel) ? 4 : 2);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // The field state is remembered across recompositions and starts with no initial text.
            TextFieldState codeField = ColorUtils.rememberTextFieldState(null, composer, 3);
            // The focus manager from the composition local is passed into every action on this
            // screen and takes part in every action's cache check.
            FocusManager coordinator = (FocusManager) composer.consume(AppLocals.coordinator);
            PaddingProvider paddingProvider = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            float available = ScreenWidths.available(paddingProvider, sizeResolver);
            // The field and both buttons share this width cap, which is the smaller of the
            // resolved maximum and the free screen width.
            float min = Math.min(sizeResolver.resolve(SignInCodeDimens.maxWidth), available);
            Alignment.Horizontal alignment = UiDefaults.centerHorizontally;
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(DrillUiUtils.verticalArrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier modifier = ComposeSupport.materializeModifier(composer, companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, measurePolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, localMap);
            Integer valueOf = Integer.valueOf(hashCode);
            UiHelpers.updateComposer(ComposeSetters.setCompositeKeyHash, composer, valueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier);
            float imageSize = sizeResolver.resolve(SignInCodeDimens.imageSize);
            Painter painter = UiUtils.loadVectorOrBitmapResource(R.drawable.bgs, 0, composer);
            ClefWizardContent.image(painter, null, ModifierExtensions.size(AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, 0.0f, 0.0f, sizeResolver.resolve(SignInCodeDimens.imageBottomPadding), 7), imageSize), null, ContentScales.fit, 0.0f, null, composer, 24632, 104);
            DrillUiUtils.DrillValueText(UiUtils.getStringRes(R.string.sign_in_code, composer), null, 0.0f, composer, 0, 6);
            DrillUiUtils.DrillLabel(UiUtils.getStringRes(R.string.sign_in_code_text, composer), null, null, 0.0f, composer, 0, 14);
            TextStyleDefaults textStyleDefaults = (TextStyleDefaults) FieldStyles.standard.getValue();
            KeyboardOptions keyboardSettings = new KeyboardOptions(0, Boolean.FALSE, 1, 2, 112);
            float fieldTopPadding = sizeResolver.resolve(SignInCodeDimens.fieldTopPadding);
            Modifier fieldModifier = ModifierExtensions.widthAtMost(AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, fieldTopPadding, 0.0f, sizeResolver.resolve(SignInCodeDimens.fieldBottomPadding), 5), min);
            boolean changedCoordinator = composer.changedInstance(coordinator);
            int i3 = i2 & 14;
            // The submit action depends on three inputs: the focus manager, the view model and the
            // field state, and a change in any of them rebuilds it. All three checks use | so that
            // each changed call runs and the slot count stays fixed.
            boolean changedSubmit = changedCoordinator | i3 == 4 | composer.changed(codeField);
            Object submitAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedSubmit || submitAction == empty) {
                submitAction = new FieldSubmitAction(coordinator, loginViewModel, codeField, (byte) 0);
                composer.updateRememberedValue(submitAction);
            }
            InputFields.textField(codeField, textStyleDefaults, fieldModifier, null, null, null, 0, false, null, keyboardSettings, null, null, false, null, (Function0) submitAction, composer, 805306368, 0, 15864);
            String stringRes = UiUtils.getStringRes(R.string.sign_in_title, composer);
            // blank is true for empty or whitespace-only text and is recomputed on each pass of
            // this body. It fills the same button argument that the other forms fill with negated
            // validity.
            boolean blank = StringUtils.isBlank(codeField.snapshot().text);
            // The sign-in action has its own slot and the same three dependencies as the submit
            // action, but kind 1 instead of 0.
            boolean changedSignIn = composer.changedInstance(coordinator) | i3 == 4 | composer.changed(codeField);
            Object signInAction = composer.rememberedValue();
            if (changedSignIn || signInAction == empty) {
                signInAction = new FieldSubmitAction(coordinator, loginViewModel, codeField, (byte) 1);
                composer.updateRememberedValue(signInAction);
            }
            Function0 onSignIn = (Function0) signInAction;
            NoteChipDefaults.NoteChooser(stringRes, ChooserStyle.GREEN, null, 0.0f, false, blank, min, 0.0f, false, false, false, onSignIn, composer, 48, 0, 3996);
            String stringRes2 = UiUtils.getStringRes(R.string.dialog_cancel, composer);
            Modifier paddingFromEdgesOrDefault = AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, sizeResolver.resolve(SignInCodeDimens.cancelTopPadding), 0.0f, 0.0f, 13);
            // Cancel does not read the field, so its cache depends only on the focus manager and
            // the view model. Its kind byte is 1 here, while the e-mail forms use 0 and 2.
            boolean changedCancel = composer.changedInstance(coordinator) | i3 == 4;
            Object cancelAction = composer.rememberedValue();
            if (changedCancel || cancelAction == empty) {
                cancelAction = new CancelAction(coordinator, loginViewModel, (byte) 1);
                composer.updateRememberedValue(cancelAction);
            }
            Function0 onCancel = (Function0) cancelAction;
            NoteChipDefaults.NoteChooser(stringRes2, ChooserStyle.WHITE, paddingFromEdgesOrDefault, 0.0f, false, false, min, 0.0f, false, false, false, onCancel, composer, 48, 0, 4024);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Kind 3 routes the restart back to signInCodeScreen.
            scope.updateScope(new ScreenRestarter(loginViewModel, i, (byte) 3));
        }
    }

    /**
     * Shows the e-mail confirmation form: an image, a title and hint, a code field with a 0000
     * placeholder string, confirm and cancel buttons, and a small footer note. The confirm button
     * receives the negation of codeValidator's result for the current text. Both the keyboard
     * action (kind 2) and the confirm action (kind 3) share the one remembered field.
     */
    public static final void emailConfirmationScreen(final LoginViewModel loginViewModel, Composer composer, int i) {
        composer.startRestartGroup(-1089470811);
        int i2 = i | (composer.changed(loginViewModel) ? 4 : 2);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            TextFieldState codeField = ColorUtils.rememberTextFieldState(null, composer, 3);
            FocusManager coordinator = (FocusManager) composer.consume(AppLocals.coordinator);
            PaddingProvider paddingProvider = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            // Validity is computed from the current text before the layout is built, and is fed,
            // negated, to the confirm button below.
            boolean valid = LoginValidators.codeValidator.isValid(codeField.snapshot().text);
            float available = ScreenWidths.available(paddingProvider, sizeResolver);
            float min = Math.min(sizeResolver.resolve(EmailConfirmDimens.maxWidth), available);
            Alignment.Horizontal alignment = UiDefaults.centerHorizontally;
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(DrillUiUtils.verticalArrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier modifier = ComposeSupport.materializeModifier(composer, companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, measurePolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, localMap);
            Integer valueOf = Integer.valueOf(hashCode);
            UiHelpers.updateComposer(ComposeSetters.setCompositeKeyHash, composer, valueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier);
            float imageSize = sizeResolver.resolve(EmailConfirmDimens.imageSize);
            Painter painter = UiUtils.loadVectorOrBitmapResource(R.drawable.bgs, 0, composer);
            ClefWizardContent.image(painter, null, ModifierExtensions.size(AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, 0.0f, 0.0f, sizeResolver.resolve(EmailConfirmDimens.imageBottomPadding), 7), imageSize), null, ContentScales.fit, 0.0f, null, composer, 24632, 104);
            DrillUiUtils.DrillValueText(UiUtils.getStringRes(R.string.sign_in_email_confirmation_code, composer), null, 0.0f, composer, 0, 6);
            DrillUiUtils.DrillLabel(UiUtils.getStringRes(R.string.sign_in_email_confirmation_code_text, composer), null, null, 0.0f, composer, 0, 14);
            // This field uses the code field style instead of the standard style that the other
            // forms use.
            TextStyleDefaults textStyleDefaults = (TextStyleDefaults) FieldStyles.code.getValue();
            KeyboardOptions keyboardSettings = new KeyboardOptions(0, Boolean.FALSE, 3, 2, 112);
            float fieldTopPadding = sizeResolver.resolve(EmailConfirmDimens.fieldTopPadding);
            Modifier fieldModifier = ModifierExtensions.widthAtMost(AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, fieldTopPadding, 0.0f, sizeResolver.resolve(EmailConfirmDimens.fieldBottomPadding), 5), min);
            boolean changedCoordinator = composer.changedInstance(coordinator);
            int i3 = i2 & 14;
            boolean changedSubmit = changedCoordinator | i3 == 4 | composer.changed(codeField);
            Object submitAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedSubmit || submitAction == empty) {
                submitAction = new FieldSubmitAction(coordinator, loginViewModel, codeField, (byte) 2);
                composer.updateRememberedValue(submitAction);
            }
            // The fourth argument, which the other forms fill with a title string, is the literal
            // 0000 here.
            InputFields.textField(codeField, textStyleDefaults, fieldModifier, "0000", null, null, 4, false, null, keyboardSettings, null, null, false, null, (Function0) submitAction, composer, 806882304, 0, 15792);
            String stringRes = UiUtils.getStringRes(R.string.sign_in_email_confirm, composer);
            // z is the negated validity, so it is true while codeValidator rejects the text.
            boolean z = !valid;
            boolean changedConfirm = composer.changedInstance(coordinator) | i3 == 4 | composer.changed(codeField);
            Object confirmAction = composer.rememberedValue();
            if (changedConfirm || confirmAction == empty) {
                confirmAction = new FieldSubmitAction(coordinator, loginViewModel, codeField, (byte) 3);
                composer.updateRememberedValue(confirmAction);
            }
            Function0 onConfirm = (Function0) confirmAction;
            NoteChipDefaults.NoteChooser(stringRes, ChooserStyle.GREEN, null, 0.0f, false, z, min, 0.0f, false, false, false, onConfirm, composer, 48, 0, 3996);
            String stringRes2 = UiUtils.getStringRes(R.string.dialog_cancel, composer);
            Modifier paddingFromEdgesOrDefault = AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, sizeResolver.resolve(EmailConfirmDimens.cancelTopPadding), 0.0f, 0.0f, 13);
            boolean changedCancel = composer.changedInstance(coordinator) | i3 == 4;
            Object cancelAction = composer.rememberedValue();
            if (changedCancel || cancelAction == empty) {
                cancelAction = new CancelAction(coordinator, loginViewModel, (byte) 2);
                composer.updateRememberedValue(cancelAction);
            }
            Function0 onCancel = (Function0) cancelAction;
            NoteChipDefaults.NoteChooser(stringRes2, ChooserStyle.WHITE, paddingFromEdgesOrDefault, 0.0f, false, false, min, 0.0f, false, false, false, onCancel, composer, 48, 0, 4024);
            String stringRes3 = UiUtils.getStringRes(R.string.sign_in_email_confirmation_code_footer, composer);
            FontWeight footerFont = FontFamilyType.small;
            // The footer label uses the small font weight and sits under the cancel button after
            // its own resolved top padding.
            DrillUiUtils.DrillLabel(stringRes3, AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, sizeResolver.resolve(EmailConfirmDimens.footerTopPadding), 0.0f, 0.0f, 13), footerFont, 0.0f, composer, 384, 8);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestarter(loginViewModel, i, (byte) 4));
        }
    }

    /**
     * Shows the e-mail entry form: a single e-mail field with an input filter, plus sign-in and
     * cancel buttons. The sign-in button receives the negation of a Patterns.EMAIL_ADDRESS check
     * on the current text. The keyboard action (kind 4) and the button action (kind 5) share the
     * same remembered field.
     */
    public static final void emailEntryScreen(final LoginViewModel loginViewModel, Composer composer, int i) {
        composer.startRestartGroup(1679448786);
        int i2 = i | (composer.changed(loginViewModel) ? 4 : 2);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            TextFieldState emailField = ColorUtils.rememberTextFieldState(null, composer, 3);
            FocusManager coordinator = (FocusManager) composer.consume(AppLocals.coordinator);
            PaddingProvider paddingProvider = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            boolean validEmail;
            if (emailField.snapshot().text.length() > 0) {
                String email = emailField.snapshot().text.toString();
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    validEmail = true;
                } else {
                    validEmail = false;
                }
            } else {
                validEmail = false;
            }
            float available = ScreenWidths.available(paddingProvider, sizeResolver);
            float min = Math.min(sizeResolver.resolve(EmailEntryDimens.maxWidth), available);
            Alignment.Horizontal alignment = UiDefaults.centerHorizontally;
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(DrillUiUtils.verticalArrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier modifier = ComposeSupport.materializeModifier(composer, companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, measurePolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, localMap);
            Integer valueOf = Integer.valueOf(hashCode);
            UiHelpers.updateComposer(ComposeSetters.setCompositeKeyHash, composer, valueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier);
            float imageSize = sizeResolver.resolve(EmailEntryDimens.imageSize);
            Painter painter = UiUtils.loadVectorOrBitmapResource(R.drawable.bgs, 0, composer);
            ClefWizardContent.image(painter, null, ModifierExtensions.size(AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, 0.0f, 0.0f, sizeResolver.resolve(EmailEntryDimens.imageBottomPadding), 7), imageSize), null, ContentScales.fit, 0.0f, null, composer, 24632, 104);
            DrillUiUtils.DrillValueText(UiUtils.getStringRes(R.string.sign_in_email, composer), null, 0.0f, composer, 0, 6);
            DrillUiUtils.DrillLabel(UiUtils.getStringRes(R.string.sign_in_email_text, composer), null, null, 0.0f, composer, 0, 14);
            String stringRes = UiUtils.getStringRes(R.string.email_title, composer);
            TextStyleDefaults textStyleDefaults = (TextStyleDefaults) FieldStyles.standard.getValue();
            KeyboardOptions keyboardSettings = new KeyboardOptions(0, Boolean.FALSE, 6, 2, 112);
            // The e-mail input transformation filters what is typed before it reaches emailField;
            // the username screen reuses the same filter for its e-mail field.
            InputTransformation emailFilter = InputFilters.email;
            float fieldTopPadding = sizeResolver.resolve(EmailEntryDimens.fieldTopPadding);
            Modifier fieldModifier = ModifierExtensions.widthAtMost(AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, fieldTopPadding, 0.0f, sizeResolver.resolve(EmailEntryDimens.fieldBottomPadding), 5), min);
            boolean changedCoordinator = composer.changedInstance(coordinator);
            int i3 = i2 & 14;
            // Same three-input cache check as the other forms, evaluated with | so that every
            // changed call consumes its slot on every pass.
            boolean changedSubmit = changedCoordinator | i3 == 4 | composer.changed(emailField);
            Object submitAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedSubmit || submitAction == empty) {
                submitAction = new FieldSubmitAction(coordinator, loginViewModel, emailField, (byte) 4);
                composer.updateRememberedValue(submitAction);
            }
            InputFields.textField(emailField, textStyleDefaults, fieldModifier, stringRes, null, null, 0, false, null, keyboardSettings, emailFilter, null, false, null, (Function0) submitAction, composer, 805306368, 0, 14832);
            String stringRes2 = UiUtils.getStringRes(R.string.sign_in_title, composer);
            boolean z2 = !validEmail;
            boolean changedSignIn = composer.changedInstance(coordinator) | i3 == 4 | composer.changed(emailField);
            Object signInAction = composer.rememberedValue();
            if (changedSignIn || signInAction == empty) {
                signInAction = new FieldSubmitAction(coordinator, loginViewModel, emailField, (byte) 5);
                composer.updateRememberedValue(signInAction);
            }
            Function0 onSignIn = (Function0) signInAction;
            NoteChipDefaults.NoteChooser(stringRes2, ChooserStyle.GREEN, null, 0.0f, false, z2, min, 0.0f, false, false, false, onSignIn, composer, 48, 0, 3996);
            String stringRes3 = UiUtils.getStringRes(R.string.dialog_cancel, composer);
            Modifier paddingFromEdgesOrDefault = AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, sizeResolver.resolve(EmailEntryDimens.cancelTopPadding), 0.0f, 0.0f, 13);
            boolean changedCancel = composer.changedInstance(coordinator) | i3 == 4;
            Object cancelAction = composer.rememberedValue();
            if (changedCancel || cancelAction == empty) {
                cancelAction = new CancelAction(coordinator, loginViewModel, (byte) 0);
                composer.updateRememberedValue(cancelAction);
            }
            Function0 onCancel = (Function0) cancelAction;
            NoteChipDefaults.NoteChooser(stringRes3, ChooserStyle.WHITE, paddingFromEdgesOrDefault, 0.0f, false, false, min, 0.0f, false, false, false, onCancel, composer, 48, 0, 4024);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestarter(loginViewModel, i, (byte) 0));
        }
    }

    /**
     * Shows profile setup: an avatar selection dialog, a username field seeded from the view
     * model's display name and, when isCodeRequired() is true, an extra e-mail field. The save
     * button receives the negation of isValidUsername over both fields. The view model's avatar
     * flags decide which stored avatar file the dialog shows.
     */
    public static final void usernameScreen(final LoginViewModel loginViewModel, Composer composer, final int i) {
        composer.startRestartGroup(1141500039);
        int i2 = i | (composer.changed(loginViewModel) ? 4 : 2);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // The name field starts from displayName's current value, and the e-mail field starts
            // empty.
            TextFieldState nameField = ColorUtils.rememberTextFieldState((String) loginViewModel.displayName.getValue(), composer, 2);
            String avatarPath = null;
            TextFieldState emailField = ColorUtils.rememberTextFieldState(null, composer, 3);
            // The FocusRequester is remembered without keys, so one instance lives as long as this
            // screen stays in composition. It is shared by the username submit action and the
            // e-mail field.
            Object handler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (handler == empty) {
                handler = new FocusRequester();
                composer.updateRememberedValue(handler);
            }
            FocusRequester clickHandler = (FocusRequester) handler;
            FocusManager coordinator = (FocusManager) composer.consume(AppLocals.coordinator);
            PaddingProvider paddingProvider = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            // The avatar path is the automatic avatar file when avatarVisible is true, otherwise
            // the picked avatar file when avatarPending is true, otherwise null. avatarVisible
            // wins when both flags are set.
            if ((Boolean) loginViewModel.avatarVisible.getValue()) {
                MediaSupport mediaSupport = AccountManager.mediaSupport;
                avatarPath = AvatarStore.avatarDir().concat("automatic_avatar");
            } else if ((Boolean) loginViewModel.avatarPending.getValue()) {
                MediaSupport mediaSupport2 = AccountManager.mediaSupport;
                avatarPath = AvatarStore.avatarDir().concat("picked_avatar");
            }
            float available = ScreenWidths.available(paddingProvider, sizeResolver);
            float min = Math.min(sizeResolver.resolve(UsernameDimens.maxWidth), available);
            Alignment.Horizontal alignment = UiDefaults.centerHorizontally;
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(DrillUiUtils.verticalArrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier modifier = ComposeSupport.materializeModifier(composer, companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, measurePolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, localMap);
            Integer valueOf = Integer.valueOf(hashCode);
            UiHelpers.updateComposer(ComposeSetters.setCompositeKeyHash, composer, valueOf);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifier);
            int i3 = i2 & 14;
            // These three remembers key only on the caller's view-model flag (i3 == 4) and make no
            // composer.changed call, so each uses exactly one slot.
            boolean changedPicked = i3 == 4;
            Object picked = composer.rememberedValue();
            if (changedPicked || picked == empty) {
                // Each ActionRunner or BoundFunction is a bound reference to a no-argument
                // LoginViewModel method, identified by its name and the JVM descriptor ()V.
                ActionRunner actionRunner = new ActionRunner(0, loginViewModel, LoginViewModel.class, "onAvatarPicked", "onAvatarPicked()V", 0, (byte) 28);
                composer.updateRememberedValue(actionRunner);
                picked = actionRunner;
            }
            Function0 onAvatarPicked = (Function0) picked;
            boolean changedReset = i3 == 4;
            Object reset = composer.rememberedValue();
            if (changedReset || reset == empty) {
                ActionRunner actionRunner2 = new ActionRunner(0, loginViewModel, LoginViewModel.class, "onAvatarReset", "onAvatarReset()V", 0, (byte) 29);
                composer.updateRememberedValue(actionRunner2);
                reset = actionRunner2;
            }
            Function0 onAvatarReset = (Function0) reset;
            boolean changedRemove = i3 == 4;
            Object remove = composer.rememberedValue();
            if (changedRemove || remove == empty) {
                BoundFunction actionTask = new BoundFunction(0, loginViewModel, LoginViewModel.class, "onAvatarRemove", "onAvatarRemove()V", 0, (byte) 0);
                composer.updateRememberedValue(actionTask);
                remove = actionTask;
            }
            // SelectionDialog receives the avatar path, which may be null, and then the picked,
            // reset and remove callbacks, in that order.
            AppUtils.SelectionDialog(avatarPath, onAvatarPicked, onAvatarReset, (Function0) remove, null, composer, 0);
            DrillUiUtils.DrillValueText(UiUtils.getStringRes(R.string.username_title, composer), null, 0.0f, composer, 0, 6);
            // Replace groups with distinct keys mark which branch was composed, so flipping
            // isCodeRequired() lets Compose discard the old branch's slots. The empty branch still
            // opens and closes a group for the same reason.
            if (!loginViewModel.isCodeRequired()) {
                composer.startReplaceGroup(1540613010);
                DrillUiUtils.DrillLabel(UiUtils.getStringRes(R.string.username_text, composer), null, null, 0.0f, composer, 0, 14);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1540704305);
                composer.endReplaceGroup();
            }
            String stringRes = UiUtils.getStringRes(R.string.username_title, composer);
            Lazy standardStyle = FieldStyles.standard;
            TextStyleDefaults textStyleDefaults = (TextStyleDefaults) standardStyle.getValue();
            // Only the fourth keyboard argument depends on isCodeRequired(), which is whether the
            // e-mail field follows the name field. The other arguments differ from the e-mail
            // field's options below.
            KeyboardOptions keyboardSettings = new KeyboardOptions(2, Boolean.TRUE, 1, loginViewModel.isCodeRequired() ? 6 : 2, 112);
            InputTransformation usernameFilter = InputFilters.username;
            float fieldTopPadding = sizeResolver.resolve(UsernameDimens.fieldTopPadding);
            Modifier fieldModifier = ModifierExtensions.widthAtMost(AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, fieldTopPadding, 0.0f, sizeResolver.resolve(UsernameDimens.fieldBottomPadding), 5), min);
            // The submit action captures the focus requester, the focus manager and both fields,
            // so it is rebuilt when either field state, the focus manager or the view model
            // changes.
            boolean changedSubmit = i3 == 4 | composer.changedInstance(coordinator) | composer.changed(nameField) | composer.changed(emailField);
            Object submitAction = composer.rememberedValue();
            if (changedSubmit || submitAction == empty) {
                submitAction = new UsernameSubmitAction(loginViewModel, clickHandler, coordinator, nameField, emailField, (byte) 4);
                composer.updateRememberedValue(submitAction);
            }
            InputFields.textField(nameField, textStyleDefaults, fieldModifier, stringRes, null, null, 32, false, null, keyboardSettings, usernameFilter, null, false, null, (Function0) submitAction, composer, 1572864, 0, 14768);
            // The e-mail block appears only when isCodeRequired() is true. Its field receives
            // clickHandler, and its keyboard action saves through ProfileSaveAction kind 0.
            if (loginViewModel.isCodeRequired()) {
                composer.startReplaceGroup(1542130925);
                String emailTitle = UiUtils.getStringRes(R.string.email_title, composer);
                DrillUiUtils.DrillValueText(emailTitle, AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, sizeResolver.resolve(UsernameDimens.emailTopPadding), 0.0f, 0.0f, 13), 0.0f, composer, 0, 4);
                String stringRes2 = UiUtils.getStringRes(R.string.email_title, composer);
                TextStyleDefaults textStyleDefaults2 = (TextStyleDefaults) standardStyle.getValue();
                KeyboardOptions keyboardSettings2 = new KeyboardOptions(0, Boolean.FALSE, 6, 2, 112);
                InputTransformation emailFilter = InputFilters.email;
                Modifier emailModifier = ModifierExtensions.widthAtMost(AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, sizeResolver.resolve(UsernameDimens.fieldTopPadding), 0.0f, sizeResolver.resolve(UsernameDimens.fieldBottomPadding), 5), min);
                // The e-mail action checks the same four dependencies as the save action below, in
                // a different order, each with | so that all slots are read.
                boolean changedEmail = composer.changedInstance(coordinator) | composer.changed(nameField) | i3 == 4 | composer.changed(emailField);
                Object emailAction = composer.rememberedValue();
                if (changedEmail || emailAction == empty) {
                    emailAction = new ProfileSaveAction(coordinator, loginViewModel, nameField, emailField, (byte) 0);
                    composer.updateRememberedValue(emailAction);
                }
                InputFields.textField(emailField, textStyleDefaults2, emailModifier, stringRes2, null, null, 0, false, null, keyboardSettings2, emailFilter, clickHandler, false, null, (Function0) emailAction, composer, 805306368, 48, 12784);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1543549361);
                composer.endReplaceGroup();
            }
            String stringRes3 = UiUtils.getStringRes(R.string.dialog_save, composer);
            // z3 is true when the name fails its length rule or when a required e-mail fails the
            // pattern. It fills the same button argument that the other forms fill with their
            // negated checks.
            boolean z3 = !isValidUsername(nameField, loginViewModel, emailField);
            Modifier paddingFromEdgesOrDefault = AppUiUtils.paddingFromEdgesOrDefault(companion, 0.0f, sizeResolver.resolve(UsernameDimens.saveTopPadding), 0.0f, 0.0f, 13);
            // The save action, kind 1, is rebuilt when either field state, the view model or the
            // focus manager changes.
            boolean changedSave = composer.changed(nameField) | i3 == 4 | composer.changed(emailField) | composer.changedInstance(coordinator);
            Object saveAction = composer.rememberedValue();
            if (changedSave || saveAction == empty) {
                ProfileSaveAction profileSaveAction = new ProfileSaveAction(coordinator, loginViewModel, nameField, emailField, (byte) 1);
                composer.updateRememberedValue(profileSaveAction);
                saveAction = profileSaveAction;
            }
            Function0 onSave = (Function0) saveAction;
            NoteChipDefaults.NoteChooser(stringRes3, ChooserStyle.BLUE, paddingFromEdgesOrDefault, 0.0f, false, z3, min, 0.0f, false, false, false, onSave, composer, 48, 0, 3992);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestarter(loginViewModel, i, (byte) 2));
        }
    }

    // A name of 3 to 32 characters, plus a valid e-mail address when one is asked for
    public static final boolean isValidUsername(TextFieldState nameField, LoginViewModel loginViewModel, TextFieldState emailField) {
        // The name is trimmed before counting, so "  ab  " counts as 2 characters and fails, " abc
        // " counts as 3 and passes the length check, and a 33-character name fails.
        CharSequence name = StringUtils.trim(nameField.snapshot().text);
        if (name.length() >= 3 && name.length() <= 32) {
            // An e-mail is checked only when the view model requires it. Otherwise the e-mail
            // field is ignored entirely, even if it holds text.
            if (loginViewModel.isCodeRequired()) {
                String email = emailField.snapshot().text.toString();
                // The whole string must match Patterns.EMAIL_ADDRESS, so an empty e-mail fails
                // because the pattern needs at least one character before the @.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /** Restart block of authScreen: composes it again with the same arguments (updateScope). */
    record MessageRestarter(String message, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // changed | 1 sets the low bit that shouldExecute reads as i & 1, so the rerun body
            // executes even when no argument looks changed. kind is not read here.
            SignInScreensKt.authScreen(this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of emailConfirmationScreen/emailEntryScreen/signInCodeScreen/signInScreen/usernameScreen: composes it again with the same arguments (updateScope). */
    record ScreenRestarter(LoginViewModel loginViewModel, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // kind matches the byte each screen stores: 0 for e-mail entry, 1 for the chooser, 2
            // for username, 3 for code and 4 for e-mail confirmation. Any other byte throws
            // IllegalStateException.
            switch (this.kind) {
                case 1:
                    SignInScreensKt.signInScreen(this.loginViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
                    break;
                case 3:
                    SignInScreensKt.signInCodeScreen(this.loginViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
                    break;
                case 4:
                    SignInScreensKt.emailConfirmationScreen(this.loginViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
                    break;
                case 0:
                    SignInScreensKt.emailEntryScreen(this.loginViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
                    break;
                case 2:
                    SignInScreensKt.usernameScreen(this.loginViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of loginButton: composes it again with the same arguments (updateScope). */
    record ButtonRestarter(byte kind, int logoResId, int colorPaletteBrush, String text, Function0 onClick) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // kind is not read. colorPaletteBrush carries the stored flags back into loginButton,
            // with the force bit added through changed | 1.
            SignInScreensKt.loginButton(this.logoResId, RecomposeScopeImplKt.updateChangedFlags(this.colorPaletteBrush | 1), this.onClick, composer, this.text);
            return kotlin.Unit.INSTANCE;
        }
    }
}
