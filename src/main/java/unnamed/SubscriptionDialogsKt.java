/*
 * Composable functions that lay out centered text columns for the unlock and subscription dialogs,
 * plus a helper that starts the purchase flow. Each composable follows the same order. It opens a
 * restart group and asks shouldExecute whether to run. If so, it reads density and theme locals,
 * builds a text style and a column measure policy, emits one layout node holding its Text
 * children, and closes the node. It then registers a restart lambda. The restart records call the
 * same function back with the lowest flag bit set. Prices shown come from the shared
 * AppContainer's remote config, with fixed fallbacks when a key returns null.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;
import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class SubscriptionDialogsKt {
    /**
     * Gap between column items, 4 for the subscription contents. Turned into a float by the
     * current SizeResolver during composition, so the actual gap follows the density local.
     */
    public static final Length spacingSmall = TextStyleFactory.spacingLayout$default(4.0f, null, null, 254);
    /**
     * Gap of 12, used only by unlockDialogContent.
     */
    public static final Length spacingLarge = TextStyleFactory.spacingLayout$default(12.0f, null, null, 254);

    /**
     * num is an optional string resource id shown as the first line, and null shows nothing there.
     * i carries the caller's changed flags.
     */
    public static final void unlockDialogContent(final Integer num, Composer composer, final int i) {
        // Every path below reaches endRestartGroup, which must close this group whether the body
        // runs or is skipped.
        composer.startRestartGroup(-1606959887);
        // 4 marks num as changed and 2 as unchanged. For example, with num unchanged and i equal
        // to 0, i2 is 2, (2 & 3) equals 2, and shouldExecute gets false, so the composer may skip.
        int i2 = (composer.changed(num) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            SizeResolver density = (SizeResolver) composer.consume(DensityLocals.LocalDensity);
            boolean isDarkTheme = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
            // Font size and text color are derived from locals read in this composition. A density
            // or theme change therefore yields new values on the next run.
            float resolveFontSize = TextScales.DEFAULT.resolveFontSize(density);
            TextStyle textParams = new TextStyle(ThemeColorPalette.INSTANCE.textColors.forTheme(isDarkTheme), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
            float spacing = density.resolve(spacingLarge);
            // Column policy that spaces children by the resolved large gap and aligns them to the
            // top.
            MeasurePolicy layoutPolicy = ColumnPolicies.columnPolicy(new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)), AlignmentConstants.VERTICAL_BIAS_TOP, composer, 0);
            int cache = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap applier = composer.getCurrentCompositionLocalMap();
            Modifier cache2 = ComposeUtils.materializeModifier(composer, Modifier.Companion);
            // Standard Compose node emission. createNode runs on first insertion and useNode
            // reuses the existing node. The four setters then push the policy, locals, key hash
            // and modifier, and endNode must close this node before the restart group ends.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, layoutPolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, applier);
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, cache);
            Updater.updateCompositeKeyHash(composer);
            Updater.set(ComposeUiNode.SetModifier, composer, cache2);
            // Each branch has its own group key, so the slot table stays consistent when num
            // switches between null and a value. The null branch opens and closes an empty group.
            if (num != null) {
                composer.startReplaceableGroup(1097162649);
                CrashReporter.Text(StringResources.getStringRes(num.intValue(), composer), resolveFontSize, ModifierExtensions.CENTER, null, textParams, 0, false, 0, 0, composer, 384, 2024);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceableGroup(1097359003);
                composer.endReplaceGroup();
            }
            // stringRes first holds the body text. It is reassigned below to the feature text
            // before the third Text call.
            String stringRes = StringResources.getStringRes(R.string.dialog_unlock_text, composer);
            Modifier alignmentType = ModifierExtensions.CENTER;
            CrashReporter.Text(stringRes, resolveFontSize, alignmentType, null, textParams, 0, false, 0, 0, composer, 384, 2024);
            // The CRT edition formats the feature text with a computed step total. Every other
            // edition uses the resource text unformatted.
            if (ModeConfig.edition == AppEdition.CRT) {
                composer.startReplaceableGroup(1097638406);
                // Total number of steps over levels 1 to 3
                int i3 = 0;
                // Outer loop over levels 1 to 3 with i4, inner loop over steps 1 to stepCount with
                // i5. For example, level 1 with steps 3 and 4, no step count for level 2, and
                // level 3 with one step of 5 gives i3 = 12.
                int i4 = 1;
                while (true) {
                    Integer stepCount = CardRules.getStepCount(i4);
                    // A null step count, or one below 1, adds nothing for that level.
                    if (stepCount != null) {
                        int intValue = stepCount.intValue();
                        if (1 <= intValue) {
                            int i5 = 1;
                            while (true) {
                                Integer step = CardRules.getStep(i4, i5);
                                // A missing step value counts as 0.
                                i3 += step != null ? step.intValue() : 0;
                                if (i5 == intValue) {
                                    break;
                                }
                                i5++;
                            }
                        }
                    }
                    if (i4 == 3) {
                        // Formatting happens inside the loop when level 3 is done. The group is
                        // closed before the break, so the single startReplaceableGroup above is
                        // matched exactly once.
                        stringRes = StringResources.getFormattedStringRes(R.string.dialog_unlock_features, new Object[]{Integer.valueOf(i3), Integer.valueOf(19)}, composer);
                        composer.endReplaceGroup();
                        break;
                    }
                    i4++;
                }
            }
            else {
                composer.startReplaceableGroup(1097851500);
                stringRes = StringResources.getStringRes(R.string.dialog_unlock_features, composer);
                composer.endReplaceGroup();
            }
            CrashReporter.Text(stringRes, resolveFontSize, alignmentType, null, textParams, 0, false, 0, 0, composer, 384, 2024);
            // Feature text and proposal text share the same size, alignment and style as the body.
            CrashReporter.Text(StringResources.getStringRes(R.string.dialog_unlock_propose, composer), resolveFontSize, alignmentType, null, textParams, 0, false, 0, 0, composer, 384, 2024);
            composer.endNode();
        }
        else {
            // Nothing is emitted, and the previous output for this group stays in place.
            composer.skipToGroupEnd();
        }
        // Returns null when no restart scope is needed. Otherwise the lambda captures i and num so
        // the composer can call this function again with the same arguments.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new UnlockDialogContentUpdate(i, num));
        }
    }

    /**
     * Takes only the changed flags, with no other parameters to compare. When i is 0,
     * shouldExecute gets false and the composer may skip.
     */
    public static final void freeSubscriptionContent(final int i, Composer composer) {
        composer.startRestartGroup(339890070);
        if (composer.shouldExecute(i != 0, i & 1)) {
            SizeResolver density = (SizeResolver) composer.consume(DensityLocals.LocalDensity);
            boolean isDarkTheme = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
            float resolveFontSize = TextScales.DEFAULT.resolveFontSize(density);
            TextStyle textParams = new TextStyle(ThemeColorPalette.INSTANCE.textColors.forTheme(isDarkTheme), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
            // Uses the small gap, unlike the unlock dialog.
            float spacing = density.resolve(spacingSmall);
            MeasurePolicy layoutPolicy = ColumnPolicies.columnPolicy(new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)), AlignmentConstants.VERTICAL_BIAS_TOP, composer, 0);
            int cache = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap applier = composer.getCurrentCompositionLocalMap();
            Modifier cache2 = ComposeUtils.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, layoutPolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, applier);
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, cache);
            Updater.updateCompositeKeyHash(composer);
            Updater.set(ComposeUiNode.SetModifier, composer, cache2);
            String stringRes = StringResources.getStringRes(R.string.subscription_free, composer);
            // The title is bold, and the following line passes a null weight.
            FontWeight fontFamilyType = FontFamilyType.BOLD;
            Modifier alignmentType = ModifierExtensions.CENTER;
            CrashReporter.Text(stringRes, resolveFontSize, alignmentType, fontFamilyType, textParams, 0, false, 0, 0, composer, 3456, 2016);
            CrashReporter.Text(StringResources.getStringRes(R.string.subscription_free_text, composer), resolveFontSize, alignmentType, null, textParams, 0, false, 0, 0, composer, 384, 2024);
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 11 is mapped back to this function in SubscriptionContentUpdate.
            endRestartGroup.updateScope(new SubscriptionContentUpdate(i, (byte) 11));
        }
    }

    /**
     * Shows the plan title and the monthly price read from remote config.
     */
    public static final void subscriptionPlanContent(final int i, Composer composer) {
        composer.startRestartGroup(-1712521807);
        if (composer.shouldExecute(i != 0, i & 1)) {
            SizeResolver density = (SizeResolver) composer.consume(DensityLocals.LocalDensity);
            boolean isDarkTheme = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
            float resolveFontSize = TextScales.DEFAULT.resolveFontSize(density);
            TextStyle textParams = new TextStyle(ThemeColorPalette.INSTANCE.textColors.forTheme(isDarkTheme), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
            AppContainer app = AppContainer.shared;
            // When shared has not been set, the helper reports the uninitialized property. The
            // throw null that follows guarantees execution never continues with a null app.
            if (app == null) {
                ComposeUtils.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
            String configPrice = app.getRemoteConfig().getString("cloud_sync_and_web_access_cmrt");
            // Only a null from remote config selects the fallback. Any other returned string is
            // shown as is.
            String orDefault = configPrice == null ? "0.99€" : configPrice;
            float spacing = density.resolve(spacingSmall);
            MeasurePolicy layoutPolicy = ColumnPolicies.columnPolicy(new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)), AlignmentConstants.VERTICAL_BIAS_TOP, composer, 0);
            int cache = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap applier = composer.getCurrentCompositionLocalMap();
            Modifier cache2 = ComposeUtils.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, layoutPolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, applier);
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, cache);
            Updater.updateCompositeKeyHash(composer);
            Updater.set(ComposeUiNode.SetModifier, composer, cache2);
            String stringRes = StringResources.getStringRes(R.string.subscription_plan, composer);
            FontWeight fontFamilyType = FontFamilyType.BOLD;
            Modifier alignmentType = ModifierExtensions.CENTER;
            CrashReporter.Text(stringRes, resolveFontSize, alignmentType, fontFamilyType, textParams, 0, false, 0, 0, composer, 3456, 2016);
            // The price string is inserted into the subscription_paid_price resource as its single
            // format argument.
            CrashReporter.Text(StringResources.getFormattedStringRes(R.string.subscription_paid_price, new Object[]{orDefault}, composer), resolveFontSize, alignmentType, null, textParams, 0, false, 0, 0, composer, 384, 2024);
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 10 is mapped back to this function.
            endRestartGroup.updateScope(new SubscriptionContentUpdate(i, (byte) 10));
        }
    }

    /**
     * Lists the paid features and both prices. It also reads the Resources local to build a styled
     * feature line.
     */
    public static final void paidSubscriptionContent(final int i, Composer composer) {
        composer.startRestartGroup(1504341814);
        if (composer.shouldExecute(i != 0, i & 1)) {
            SizeResolver density = (SizeResolver) composer.consume(DensityLocals.LocalDensity);
            boolean isDarkTheme = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
            Resources resources = (Resources) composer.consume(ResourcesKt.LocalResources);
            float resolveFontSize = TextScales.DEFAULT.resolveFontSize(density);
            TextStyle textParams = new TextStyle(ThemeColorPalette.INSTANCE.textColors.forTheme(isDarkTheme), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
            AppContainer app = AppContainer.shared;
            if (app == null) {
                ComposeUtils.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
            // Two separate config reads, a monthly key with fallback 0.99€ and a yearly key with
            // fallback 9.99€, both shown in the last line.
            String configPrice = app.getRemoteConfig().getString("cloud_sync_and_web_access_cmrt");
            String orDefault = configPrice == null ? "0.99€" : configPrice;
            AppContainer app2 = AppContainer.shared;
            if (app2 == null) {
                ComposeUtils.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
            String configPrice2 = app2.getRemoteConfig().getString("cloud_sync_and_web_access_cmrt_yearly");
            String orDefault2 = configPrice2 == null ? "9.99€" : configPrice2;
            // The formatted feature text is remembered until the resources change
            boolean resourcesChanged = composer.changed(resources);
            Object nextSlot = composer.rememberedValue();
            // The Empty sentinel marks a slot never written, so the text is built on first
            // composition. composer.changed must run on every pass, in the same order, to keep
            // slots aligned.
            if (resourcesChanged || nextSlot == Composer.Companion.getEmpty()) {
                CharSequence text = resources.getText(R.string.subscription_paid_feature2);
                // formatMarkup turns the raw resource text into styled text. The cast below
                // assumes the stored slot value is an AnnotatedString.
                nextSlot = AppHelper.formatMarkup(text, true);
                composer.updateRememberedValue(nextSlot);
            }
            AnnotatedString hintannotatedstr = (AnnotatedString) nextSlot;
            float spacing = density.resolve(spacingSmall);
            MeasurePolicy layoutPolicy = ColumnPolicies.columnPolicy(new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)), AlignmentConstants.VERTICAL_BIAS_TOP, composer, 0);
            int cache = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap applier = composer.getCurrentCompositionLocalMap();
            Modifier cache2 = ComposeUtils.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, layoutPolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, applier);
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, cache);
            Updater.updateCompositeKeyHash(composer);
            Updater.set(ComposeUiNode.SetModifier, composer, cache2);
            String stringRes = StringResources.getStringRes(R.string.subscription_paid, composer);
            FontWeight fontFamilyType = FontFamilyType.BOLD;
            Modifier alignmentType = ModifierExtensions.CENTER;
            CrashReporter.Text(stringRes, resolveFontSize, alignmentType, fontFamilyType, textParams, 0, false, 0, 0, composer, 3456, 2016);
            CrashReporter.Text(StringResources.getStringRes(R.string.subscription_paid_feature1, composer), resolveFontSize, alignmentType, null, textParams, 0, false, 0, 0, composer, 384, 2024);
            // The styled second feature sits between the plain first and third feature lines.
            CrashReporter.AnnotatedText(hintannotatedstr, resolveFontSize, alignmentType, null, textParams, 0, false, 0, 0, null, null, composer, 384, 4072);
            CrashReporter.Text(StringResources.getStringRes(R.string.subscription_paid_feature3, composer), resolveFontSize, alignmentType, null, textParams, 0, false, 0, 0, composer, 384, 2024);
            // Both prices are formatted into one bold line, monthly first and yearly second.
            CrashReporter.Text(StringResources.getFormattedStringRes(R.string.subscription_paid_price_both, new Object[]{orDefault, orDefault2}, composer), resolveFontSize, alignmentType, fontFamilyType, textParams, 0, false, 0, 0, composer, 3456, 2016);
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 12 is mapped back to this function.
            endRestartGroup.updateScope(new SubscriptionContentUpdate(i, (byte) 12));
        }
    }

    /**
     * Shows the yearly plan title and the yearly price.
     */
    public static final void yearlySubscriptionContent(final int i, Composer composer) {
        composer.startRestartGroup(-1804150600);
        if (composer.shouldExecute(i != 0, i & 1)) {
            SizeResolver density = (SizeResolver) composer.consume(DensityLocals.LocalDensity);
            boolean isDarkTheme = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
            float resolveFontSize = TextScales.DEFAULT.resolveFontSize(density);
            TextStyle textParams = new TextStyle(ThemeColorPalette.INSTANCE.textColors.forTheme(isDarkTheme), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
            AppContainer app = AppContainer.shared;
            if (app == null) {
                ComposeUtils.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
            String configPrice = app.getRemoteConfig().getString("cloud_sync_and_web_access_cmrt_yearly");
            // The fallback 9.99€ is used only when the yearly key returns null.
            String orDefault = configPrice == null ? "9.99€" : configPrice;
            float spacing = density.resolve(spacingSmall);
            MeasurePolicy layoutPolicy = ColumnPolicies.columnPolicy(new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)), AlignmentConstants.VERTICAL_BIAS_TOP, composer, 0);
            int cache = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap applier = composer.getCurrentCompositionLocalMap();
            Modifier cache2 = ComposeUtils.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, layoutPolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, applier);
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, cache);
            Updater.updateCompositeKeyHash(composer);
            Updater.set(ComposeUiNode.SetModifier, composer, cache2);
            String stringRes = StringResources.getStringRes(R.string.subscription_plan_yearly, composer);
            FontWeight fontFamilyType = FontFamilyType.BOLD;
            Modifier alignmentType = ModifierExtensions.CENTER;
            CrashReporter.Text(stringRes, resolveFontSize, alignmentType, fontFamilyType, textParams, 0, false, 0, 0, composer, 3456, 2016);
            CrashReporter.Text(StringResources.getFormattedStringRes(R.string.subscription_paid_price_yearly, new Object[]{orDefault}, composer), resolveFontSize, alignmentType, null, textParams, 0, false, 0, 0, composer, 384, 2024);
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 13 is mapped back to this function.
            endRestartGroup.updateScope(new SubscriptionContentUpdate(i, (byte) 13));
        }
    }

    /**
     * Returns right after starting the coroutine on the shared app scope, without waiting for it.
     * dialogManager, i and num are handed unchanged to LaunchPurchaseContinuation.
     */
    public static final void launchPurchase(DialogHelper dialogManager, int i, Integer num) {
        AppContainer app = AppContainer.shared;
        if (app == null) {
            ComposeUtils.throwUninitializedPropertyAccessException("shared");
            throw null;
        }
        BuildersKt.launch(app.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchPurchaseContinuation(dialogManager, i, num, null));
    }

    /** Restart block of unlockDialogContent: composes it again with the same arguments (updateScope). */
    record UnlockDialogContentUpdate(int i, Integer num) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * The force argument is ignored. i | 1 sets the lowest flag bit before updateChangedFlags,
         * and num is passed back unchanged.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            SubscriptionDialogsKt.unlockDialogContent(this.num, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of freeSubscriptionContent/paidSubscriptionContent/subscriptionPlanContent/yearlySubscriptionContent: composes it again with the same arguments (updateScope). */
    record SubscriptionContentUpdate(int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // The kind codes match the ones registered by each function: 11 free, 10 plan, 12
            // paid, 13 yearly. Any other value throws IllegalStateException.
            switch (this.kind) {
                case 11:
                    SubscriptionDialogsKt.freeSubscriptionContent(RecomposeScopeImplKt.updateChangedFlags(this.i | 1), composer);
                    break;
                case 10:
                    SubscriptionDialogsKt.subscriptionPlanContent(RecomposeScopeImplKt.updateChangedFlags(this.i | 1), composer);
                    break;
                case 12:
                    SubscriptionDialogsKt.paidSubscriptionContent(RecomposeScopeImplKt.updateChangedFlags(this.i | 1), composer);
                    break;
                case 13:
                    SubscriptionDialogsKt.yearlySubscriptionContent(RecomposeScopeImplKt.updateChangedFlags(this.i | 1), composer);
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
