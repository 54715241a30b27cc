/*
 * Packs many Compose lambda bodies into one three-argument callback: caseIndex picks the body, and
 * the two captures and three arguments are cast to the types that body expects. Most bodies take a
 * scope, the Composer and the changed flags, and either skip or emit UI such as the onboarding
 * wizard, a dialog backdrop, a storage summary, a snack or padded surfaces. Cases 12 and 9 return
 * a Modifier, case 8 returns a chosen fling target and case 11 applies a typeface span. Each
 * branch that can flip opens its own replace group with a distinct key so the slot table stays
 * aligned between recompositions.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.StatFs;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zalberio.completemusicreadingtrainer.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Behaviour is fixed at construction by caseIndex, and the captures' runtime types must match what
 * that case casts them to, or invoke throws ClassCastException.
 */
public final class ComposeBlockLambda implements CallbackTriple  {

	/**
	 * Values 0 to 12 each have a case; any other value runs the default onboarding body.
	 */
	public final byte caseIndex;
	/**
	 * Cast per case; the three-argument constructor stores its second parameter here.
	 */
	public final Object firstCapture;
	public final Object secondCapture;

	@Override
	public final Object invoke(Object arg1, Object arg2, Object arg3) {
		byte caseIndex = this.caseIndex;
		Function0 nodeFactory = ComposeUiNode.Constructor;
		float result = 0.0f;
		Modifier mod = Modifier.Companion;
		// The Composer's empty sentinel: rememberedValue returns it when the slot holds nothing
		// yet, which is how each remember block below detects its first run.
		Object factory = Composer.Companion.getEmpty();
		Unit u = Unit.INSTANCE;
		Object firstCap = this.firstCapture;
		Object secondCap = this.secondCapture;
		switch (caseIndex) {
			default: {
				LessonStepSource source = (LessonStepSource) secondCap;
				KeyboardState keyboard = (KeyboardState) firstCap;
				AnimatedVisibilityScope scope = (AnimatedVisibilityScope) arg1;
				Composer composer = (Composer) arg2;
				int changed = (int) arg3;
				scope.getClass();
				// Compose's generated skip test: the body runs unless the flags say the argument
				// is unchanged and no forced pass is requested; otherwise skipToGroupEnd keeps the
				// previous output.
				boolean dirty = (changed & 0x11) != 16;
				if (composer.shouldExecute(dirty, changed & 1)) {
					// Uses the live step list when present, else the latest fallback; when both
					// are null only an empty group is emitted.
					LessonStepList list = (LessonStepList) source.currentSteps.getValue();
					if (list == null) {
						list = (LessonStepList) source.fallbackSteps.latest();
					}
					if (list != null) {
						composer.startReplaceGroup(-469514305);
						// The movable group is keyed by the list instance, so the wizard's
						// remembered state follows that list rather than its position.
						composer.startMovableGroup(1924517571, list);
						OnboardingWizard.wizardScreen(list, keyboard, null, composer, 8);
						composer.endReplaceGroup();
						composer.endReplaceGroup();
					} else {
						// Opens and closes an empty group with its own key so the null branch
						// still occupies a matching slot.
						composer.startReplaceGroup(-469389375);
						composer.endReplaceGroup();
					}
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 11: {
				Spannable spannable = (Spannable) secondCap;
				SpanFontContext typeHolder = (SpanFontContext) firstCap;
				SpanStyle style = (SpanStyle) arg1;
				int start = (int) arg2;
				int end = (int) arg3;
				FontFamily fontFamily = style.getFontFamily();
				FontWeight rawWeight = style.getFontWeight();
				// A missing weight falls back to Normal, a missing font style to 0 and a missing
				// synthesis to 0xFFFF before resolving.
				FontWeight weight = rawWeight != null ? rawWeight : FontWeight.Normal;
				FontStyle rawWidth = style.getFontStyle();
				int widthClass = rawWidth != null ? rawWidth.value : 0;
				FontSynthesis rawSlant = style.getFontSynthesis();
				int slant = rawSlant != null ? rawSlant.value : 0xFFFF;
				Paragraph paragraph = (Paragraph) typeHolder.paragraph;
				// Resolves through the paragraph's font resolver; an ImmutableResult carries the
				// typeface directly.
				Toggleable resolved = ((FontResolver) paragraph.fontResolver).resolve(fontFamily, weight, widthClass, slant);
				Typeface typeface;
				if (!(resolved instanceof ImmutableResult)) {
					TypefaceChain cache = paragraph.typefaceCache;
					// Any other result is pushed as a new head onto the paragraph's typefaceCache
					// chain, linking the previous head, and the new node's typeface is used.
					Object created = (paragraph.typefaceCache = new TypefaceChain(resolved, cache)).typeface;
					created.getClass();
					typeface = (Typeface) created;
				} else {
					Object cached = ((ImmutableResult) resolved).value;
					cached.getClass();
					typeface = (Typeface) cached;
				}
				// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of
				// start..end does not take this typeface.
				spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 1), start, end, 33);
				return u;
			}
			case 1: {
				SegmentBase signal = (SegmentBase) secondCap;
				DialogHelper dialog = (DialogHelper) firstCap;
				AnimatedVisibilityScope scope = (AnimatedVisibilityScope) arg1;
				Composer composer = (Composer) arg2;
				int changed = (int) arg3;
				scope.getClass();
				if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
					// The full-size tinted background is always drawn; only the dismiss gesture
					// depends on signal.
					Modifier base = BackgroundModifier.background(ModifierExtensions.fillMaxSize, SurfaceAnimation.disabledColor, LocaleSource.defaultShape);
					Modifier finalModifier;
					if (signal != null) {
						composer.startReplaceGroup(-74956307);
						// The DismissGestureHandler is rebuilt only when dialog changes, so
						// gesture input is not restarted on each recomposition.
						boolean dirty = composer.changed(dialog);
						Object value = composer.rememberedValue();
						if (dirty || value == factory) {
							value = new DismissGestureHandler(dialog, (byte) 1);
							composer.updateRememberedValue(value);
						}
						// pointerInput is keyed on dialog as well, so a new dialog restarts
						// gesture handling.
						finalModifier = PointerInputModifiers.pointerInput(mod, dialog, (PointerInputEventHandler) value);
						composer.endReplaceGroup();
					} else {
						// Without a signal the backdrop takes no pointer input; the empty group
						// keeps both branches' slots distinct.
						composer.startReplaceGroup(-74470506);
						composer.endReplaceGroup();
						finalModifier = mod;
					}
					BoxLayout.render(base.then(finalModifier), composer, 0);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 8: {
				DelayedValue value = (DelayedValue) secondCap;
				LayoutDirection direction = (LayoutDirection) firstCap;
				float flingVelocity = (float) arg1;
				float decay = (float) arg2;
				float offset = (float) arg3;
				// For horizontal layouts in a non-Ltr direction the result of isOffsetNotPositive
				// is inverted to give targetToLeft; vertical or Ltr layouts keep it as is.
				boolean sameDirection = AppUiUtils.isOffsetNotPositive(value, flingVelocity);
				boolean targetToLeft = value.layoutInfo().orientation != Orientation.Vertical && direction != LayoutDirection.Ltr ? !sameDirection : sameDirection;
				int divisions = value.layoutInfo().pageSize;
				// A pageSize of 0 gives position 0 instead of dividing by zero; for example a
				// main-axis size of 11 over pageSize 4 gives 2.75.
				float position = divisions == 0 ? 0.0f : AppUiUtils.getMainAxisSize(value) / divisions;
				// Keeps only the fractional part: 2.75 gives 0.75, and a negative position gives a
				// negative fraction, hence the abs below.
				float targetPage = position - (int) position;
				Density metrics = value.density;
				// 0: slow fling, 1: fast positive fling, 2: fast negative fling
				int swipeDirection = 0;
				// At density 2 the threshold is 800 px; a velocity of -1200 is fast and negative,
				// so swipe 2 returns the second argument. A NaN velocity fails the < test, counts
				// as fast and, not being > 0, also lands in swipe 2.
				if (!(Math.abs(flingVelocity) < metrics.toPx(400.0f))) {
					swipeDirection = flingVelocity > 0.0f ? 1 : 2;
				}
				if (swipeDirection == 0) {
					// Past the halfway point of a page the direction alone decides: not toward the
					// left gives the second argument, toward it the third.
					if (Math.abs(targetPage) > 0.5f) {
						result = !targetToLeft ? decay : offset;
					} else {
						float absPosition = Math.abs(position);
						Density currentMetrics = value.density;
						SnapPosition snapPosition = SnapLayouts.defaultPosition;
						// Threshold example at density 2 with pageExtent 400: min(112, 200) / 400
						// = 0.28. At or above it the direction decides; below it the argument with
						// the smaller magnitude wins.
						if (absPosition >= Math.abs(Math.min(currentMetrics.toPx(56.0f), value.pageExtent() / 2.0f) / value.pageExtent())
								? !targetToLeft
								: Math.abs(decay) < Math.abs(offset)) {
							result = decay;
						} else {
							result = offset;
						}
					}
				} else if (swipeDirection == 1) {
					result = offset;
				} else {
					result = decay;
				}
				return result;
			}
			case 10: {
				SoundBankDownloader downloader = (SoundBankDownloader) secondCap;
				SizeResolver resolver = (SizeResolver) firstCap;
				SlideTransitionSpecs lpad = (SlideTransitionSpecs) arg1;
				Composer composer = (Composer) arg2;
				int changed = (int) arg3;
				lpad.getClass();
				if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
					downloader.getClass();
					// AppContainer.shared must be set before this runs; otherwise
					// throwUninitialized is called and nothing is drawn.
					AppContainer container = AppContainer.shared;
					if (container == null) {
						GraphRequestUtils.throwUninitialized("shared");
						throw null;
					} else {
						AudioEngine engine = container.audioConfig().session;
						// An active audio session's sample rate wins; otherwise the preferred rate
						// is used, and each bank's file size depends on that rate.
						int rate = engine != null ? engine.sampleRate : AppUtils.getPreferredSampleRate();
						SoundBank.Companion.getClass();
						long total = 0L;
						for (SoundBank bank : (List<SoundBank>) SoundBank.entries) {
							// Counts every bank except PIANO whose status is neither
							// NOT_DOWNLOADED nor NOT_CHECKED as using space.
							if (bank != SoundBank.PIANO) {
								DownloadStatus status = downloader.getStatus(bank);
								if (status != DownloadStatus.NOT_DOWNLOADED && status != DownloadStatus.NOT_CHECKED) {
									total += bank.fileSize(rate);
								}
							}
						}
						// Locale.ROOT gives a dot decimal regardless of device locale; 3,670,016
						// bytes becomes "3.5", and 5,242,880 bytes becomes "5.0" because at least
						// one fraction digit is kept.
						NumberFormat fmt = NumberFormat.getNumberInstance(Locale.ROOT);
						fmt.setMinimumFractionDigits(1);
						fmt.setMaximumFractionDigits(2);
						fmt.setGroupingUsed(false);
						String usedSize = fmt.format(total / 1024.0 / 1024.0);
						usedSize.getClass();
						long freeSize;
						// A StatFs failure on the data directory gives -1 rather than aborting
						// composition.
						try {
							String path = Environment.getDataDirectory().getPath();
							freeSize = new StatFs(path).getAvailableBytes();
						} catch (IllegalArgumentException e) {
							freeSize = -1L;
						}
						long totalSize;
						try {
							String path = Environment.getDataDirectory().getPath();
							totalSize = new StatFs(path).getTotalBytes();
						} catch (IllegalArgumentException e) {
							totalSize = -1L;
						}
						String freeLabel;
						// Above 1 GiB both figures are shown in GiB with exactly two decimals,
						// e.g. 2,684,354,560 free bytes becomes "2.50"; a failed StatFs leaves
						// totalSize at -1, which takes the MB branch.
						if (totalSize > 0x40000000L) {
							composer.startReplaceGroup(-1014813673);
							Object[] args = new Object[2];
							Locale locale = Locale.ROOT;
							NumberFormat f2 = NumberFormat.getNumberInstance(locale);
							f2.setMinimumFractionDigits(2);
							f2.setMaximumFractionDigits(2);
							f2.setGroupingUsed(false);
							args[0] = f2.format(freeSize / 1024.0 / 1024.0 / 1024.0);
							args[0].getClass();
							NumberFormat f3 = NumberFormat.getNumberInstance(locale);
							f3.setMinimumFractionDigits(2);
							f3.setMaximumFractionDigits(2);
							f3.setGroupingUsed(false);
							args[1] = f3.format(totalSize / 1024.0 / 1024.0 / 1024.0);
							args[1].getClass();
							freeLabel = UiUtils.getFormattedStringRes(R.string.free_space_gb, args, composer);
							composer.endReplaceGroup();
						} else {
							// The MB branch rounds both byte counts through IndexChecker.round
							// before the string resource formats them.
							composer.startReplaceGroup(-1014161495);
							freeLabel = UiUtils.getFormattedStringRes(
									R.string.free_space_mb,
									new Object[]{
											String.valueOf(IndexChecker.round(freeSize / 1024.0 / 1024.0)),
											String.valueOf(IndexChecker.round(totalSize / 1024.0 / 1024.0))
									},
									composer
							);
							composer.endReplaceGroup();
						}
						// Builds a column layout node by hand, in the order Compose requires:
						// measure policy, locals, key hash, then modifier.
						MeasurePolicy policy = PainterFactory.columnMeasurePolicy(DrillUiUtils.sharedSerializer, CloudSyncHelper.VERTICAL_BIAS_TOP, composer, 0);
						int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
						CompositionLocalMap ref = composer.getCurrentCompositionLocalMap();
						Modifier mod2 = GraphRequestUtils.materializeModifier(composer, mod);
						ConfigKeys.instance.getClass();
						composer.startReusableNode();
						// A new node is created only while inserting; on recomposition the
						// existing node is reused so its children keep their state.
						if (composer.getInserting()) {
							composer.createNode(nodeFactory);
						} else {
							composer.useNode();
						}
						Updater.set(ComposeSetters.setMeasurePolicy, composer, policy);
						Updater.set(ComposeSetters.setLocalMap, composer, ref);
						Integer hashSlot = hashCode;
						Updater.set(ComposeSetters.setCompositeKeyHash, composer, hashSlot);
						UiHelpers.insertPlaceholder(composer);
						Updater.set(ComposeSetters.setModifier, composer, mod2);
						String usedDesc = UiUtils.getStringRes(R.string.used_space_desc, composer);
						String usedText = UiUtils.getFormattedStringRes(R.string.used_space, new Object[]{usedSize}, composer);
						Length labelStyle = TextStyles.style10Sp2;
						labelStyle.getClass();
						// The used-space row gets the 10sp length and the free-space row the 6sp
						// one, each resolved through the captured SizeResolver.
						SoundBankUi.drawLabeledValue(usedDesc, usedText, resolver.resolveSize(labelStyle), composer, 0);
						String freeDesc = UiUtils.getStringRes(R.string.free_space_desc, composer);
						Length valueStyle = TextStyles.style6Sp2;
						valueStyle.getClass();
						SoundBankUi.drawLabeledValue(freeDesc, freeLabel, resolver.resolveSize(valueStyle), composer, 0);
						// Closes the node opened by startReusableNode; the two labeled rows become
						// its children.
						composer.endNode();
					}
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 2: {
				EdgePadding paddingValue = (EdgePadding) secondCap;
				ComposableLambda content = (ComposableLambda) firstCap;
				ConstraintsScope density = (ConstraintsScope) arg1;
				Composer composer = (Composer) arg2;
				int changed = (int) arg3;
				density.getClass();
				// When the caller left the scope's change bits unknown, they are computed here: 4
				// marks it changed, 2 unchanged.
				if ((changed & 6) == 0) {
					changed |= composer.changed(density) ? 4 : 2;
				}
				// With the density bits included, the skip test masks 0x13 and compares with 18,
				// the pattern for "unchanged, not forced".
				boolean dirty = (changed & 0x13) != 18;
				if (composer.shouldExecute(dirty, changed & 1)) {
					// The column fills the width and scrolls vertically, with its height bounded
					// by the constraint scope's maxHeight, so short content can still span the
					// viewport.
					Modifier mod2 = ModifierExtensions.heightIn(ModifierTranslate.verticalScroll(ModifierExtensions.fillMaxWidth, ModifierTranslate.rememberScrollState(composer), true, null), density.maxHeight(), 0.0f, 2);
					Modifier finalMod = AppUiUtils.applyPadding(mod2, paddingValue);
					Alignment.Horizontal arrangement = CloudSyncHelper.VERTICAL_BIAS_CENTER;
					MeasurePolicy policy = PainterFactory.columnMeasurePolicy(DrillUiUtils.getNullableConverter(), arrangement, composer, 54);
					int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
					CompositionLocalMap ref = composer.getCurrentCompositionLocalMap();
					Modifier mod3 = GraphRequestUtils.materializeModifier(composer, finalMod);
					ConfigKeys.instance.getClass();
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					Updater.set(ComposeSetters.setMeasurePolicy, composer, policy);
					Updater.set(ComposeSetters.setLocalMap, composer, ref);
					Integer hashSlot = hashCode;
					Updater.set(ComposeSetters.setCompositeKeyHash, composer, hashSlot);
					UiHelpers.insertPlaceholder(composer);
					Updater.set(ComposeSetters.setModifier, composer, mod3);
					// The content lambda runs inside the column node opened above, so its
					// emissions become that column's children.
					content.invoke(LayoutScope.instance, composer, 6);
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 4: {
				SizeResolver resolver = (SizeResolver) firstCap;
				ComposableLambda content = (ComposableLambda) secondCap;
				LayoutScope boxScope = (LayoutScope) arg1;
				Composer composer = (Composer) arg2;
				int changed = (int) arg3;
				boxScope.getClass();
				boolean dirty = (changed & 0x11) != 16;
				if (composer.shouldExecute(dirty, changed & 1)) {
					// Horizontal padding comes from Spacing.screenPadding resolved for the current
					// size class; vertical padding is left at 0.
					Modifier mod2 = AppUiUtils.paddingSymmetricOrDefault(mod, Spacing.screenPadding.resolve(resolver), 0.0f, 2);
					// Children are stacked at the top-left, and the false argument is passed for
					// propagateMinConstraints.
					MeasurePolicy policy = BoxLayout.measurePolicy(CloudSyncHelper.TOP_LEFT, false);
					int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
					CompositionLocalMap ref = composer.getCurrentCompositionLocalMap();
					Modifier mod3 = GraphRequestUtils.materializeModifier(composer, mod2);
					ConfigKeys.instance.getClass();
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					Updater.set(ComposeSetters.setMeasurePolicy, composer, policy);
					Updater.set(ComposeSetters.setLocalMap, composer, ref);
					Integer hashSlot = hashCode;
					Updater.set(ComposeSetters.setCompositeKeyHash, composer, hashSlot);
					UiHelpers.insertPlaceholder(composer);
					Updater.set(ComposeSetters.setModifier, composer, mod3);
					// Helpers.dispatchAndSet emits the captured content into the box node opened
					// above.
					Helpers.dispatchAndSet(0, content, composer, true);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 5: {
				Function1 block = (Function1) secondCap;
				ContentSpec callInfo = (ContentSpec) firstCap;
				LayoutScope boxScope = (LayoutScope) arg1;
				Composer composer = (Composer) arg2;
				int changed = (int) arg3;
				boolean dirty = (changed & 0x11) != 16;
				if (composer.shouldExecute(dirty, changed & 1)) {
					Object value = composer.rememberedValue();
					// The collector is created once and kept across recompositions.
					if (value == factory) {
						value = new ContentCollector();
						composer.updateRememberedValue(value);
					}
					ContentCollector scope = (ContentCollector) value;
					// Clearing before block runs stops entries from earlier passes from piling up
					// or repeating.
					scope.entries.clear();
					block.invoke(scope);
					scope.render(callInfo, composer, 0);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 6: {
				ContentChain layerWrapper = (ContentChain) secondCap;
				ProviderEntry alignment = (ProviderEntry) firstCap;
				Composer composer = (Composer) arg2;
				int changed = (int) arg3;
				boolean dirty = (changed & 0x11) != 16;
				if (composer.shouldExecute(dirty, changed & 1)) {
					// Forwards to the wrapper's content, passing the captured ProviderEntry as its
					// receiver.
					layerWrapper.content.invoke(alignment, composer, 0);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 3: {
				Integer label = (Integer) secondCap;
				ClefOption clef = (ClefOption) firstCap;
				AnimatedVisibilityScope scope = (AnimatedVisibilityScope) arg1;
				Composer composer = (Composer) arg2;
				int changed = (int) arg3;
				scope.getClass();
				boolean dirty = (changed & 0x11) != 16;
				if (composer.shouldExecute(dirty, changed & 1)) {
					// Draws the captured string resource id in the clef option's style.
					LabelText.render(label, clef.style, composer, 0);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 12: {
				GestureBinding binding = (GestureBinding) secondCap;
				MutableInteractionSource scheme = (MutableInteractionSource) firstCap;
				Modifier modifier = (Modifier) arg1;
				Composer composer = (Composer) arg2;
				arg3 = (int) arg3;
				// Builds a Modifier instead of emitting UI; the replace group scopes the
				// remembered slots below.
				composer.startReplaceGroup(-102778667);
				Object cached = composer.rememberedValue();
				if (cached == factory) {
					// The root scope and the mutable state start at null and are each created only
					// once for this call site.
					cached = AppUtil.createRootScope(composer);
					composer.updateRememberedValue(cached);
				}
				Provider context = (Provider) cached;
				cached = composer.rememberedValue();
				if (cached == factory) {
					cached = StateFactory.mutableStateOf(null);
					composer.updateRememberedValue(cached);
				}
				FloatEasing state = (FloatEasing) cached;
				// rememberUpdatedState lets the long-lived gesture handler read the newest binding
				// without being rebuilt for each new binding object.
				FloatEasing latestBinding = StateFactory.rememberUpdatedState(binding, composer);
				boolean changed1 = composer.changed(scheme);
				Object rememberedAll = composer.rememberedValue();
				// The PathLambda callback is rebuilt only when the interaction source changes and
				// is registered through rememberCallback.
				if (changed1 || rememberedAll == factory) {
					rememberedAll = new PathLambda(state, scheme, (byte) 25);
					composer.updateRememberedValue(rememberedAll);
				}
				AppUtil.rememberCallback(scheme, (Function1) rememberedAll, composer);
				changed1 = composer.changedInstance(context);
				changed1 |= composer.changed(scheme);
				changed1 |= composer.changed(latestBinding);
				Object pointer = composer.rememberedValue();
				// The drag handler is rebuilt when the scope, the interaction source or the
				// updated-state holder changes; pointerInput below is keyed on the source too.
				if (changed1 || pointer == factory) {
					pointer = new DragGestureHandler(context, state, scheme, latestBinding);
					composer.updateRememberedValue(pointer);
				}
				Modifier mod2 = PointerInputModifiers.pointerInput(mod, scheme, (PointerInputEventHandler) pointer);
				composer.endReplaceGroup();
				// Returns the modifier rather than Unit, so callers must cast the result.
				return mod2;
			}
			case 0: {
				PaddingProvider providers = (PaddingProvider) secondCap;
				SizeResolver resolver = (SizeResolver) firstCap;
				ConstraintsScope density = (ConstraintsScope) arg1;
				Composer composer = (Composer) arg2;
				int changed = (int) arg3;
				density.getClass();
				// Computes the scope's change bits when the caller left them unknown, as in case
				// 2.
				if ((changed & 6) == 0) {
					changed |= composer.changed(density) ? 4 : 2;
				}
				boolean dirty = (changed & 0x13) != 18;
				if (composer.shouldExecute(dirty, changed & 1)) {
					Insets2 insets = providers.insets;
					// The height passed to the content is maxHeight minus the bottom inset, e.g.
					// 800 minus 48 gives 752.
					float rotationAngle = density.maxHeight() - insets.bottom;
					Modifier alignment = ModifierExtensions.fillMaxSize;
					// A full-size spacer is emitted first, then the surface with start, end and
					// bottom insets as padding.
					SpacerLayout.render(alignment, composer, 6);
					// The content lambda is remembered under its own key, capturing providers, the
					// computed height and the resolver.
					ModifierTranslate.surface(AppUiUtils.paddingFromEdgesOrDefault(alignment, insets.start, 0.0f, insets.end, insets.bottom, 2), null, FloatStateFactory.rememberLambda(-430954325, new PaddedContentLambda(providers, rotationAngle, resolver), composer), composer, 384, 2);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 7: {
				DrillResultViewModel viewModel = (DrillResultViewModel) secondCap;
				SizeResolver resolver = (SizeResolver) firstCap;
				AnimatedVisibilityScope scope = (AnimatedVisibilityScope) arg1;
				Composer composer = (Composer) arg2;
				int changed = (int) arg3;
				scope.getClass();
				boolean dirty = (changed & 0x11) != 16;
				if (composer.shouldExecute(dirty, changed & 1)) {
					// The snack's action label is the "create" string; its message is the
					// carbon-copy invitation.
					Integer now = R.string.dialog_create;
					boolean changed1 = composer.changed(viewModel);
					Object value = composer.rememberedValue();
					// The action is rebuilt only when the view model instance changes.
					if (changed1 || value == factory) {
						value = new ViewModelAction(viewModel, (byte) 2);
						composer.updateRememberedValue(value);
					}
					Function0 action = (Function0) value;
					AppSnack snack = new AppSnack(R.string.carbon_copy_custom_drill_invite, now, action);
					Modifier baseMod = Modifier.Companion;
					Length end = SnackDimensions.bottomPadding;
					end.getClass();
					// Bottom padding comes from SnackDimensions.bottomPadding and the symmetric
					// horizontal padding from horizontalPadding, both resolved for the current
					// size class.
					float endPadding = resolver.resolveSize(end);
					Modifier paddedMod = AppUiUtils.paddingFromEdgesOrDefault(baseMod, 0.0f, 0.0f, 0.0f, endPadding, 7);
					Length bottom = SnackDimensions.horizontalPadding;
					bottom.getClass();
					float bottomPadding = resolver.resolveSize(bottom);
					Modifier finalMod = AppUiUtils.paddingSymmetricOrDefault(paddedMod, bottomPadding, 0.0f, 2);
					IndexChecker.showSnack(snack, finalMod, null, composer, 0, 4);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 9: {
				Function0 action = (Function0) secondCap;
				Function1 block = (Function1) firstCap;
				Modifier modifier = (Modifier) arg1;
				Composer composer = (Composer) arg2;
				int slotBits = (int) arg3;
				composer.startReplaceGroup(759876635);
				Object stored = composer.rememberedValue();
				if (stored == factory) {
					// Derived state tracks action, so reading it yields the latest offset it
					// computes.
					stored = DerivedStates.derivedStateOf(action);
					composer.updateRememberedValue(stored);
				}
				MutableStateHolder currentClick = (MutableStateHolder) stored;
				Object wrapperSlot = composer.rememberedValue();
				// The animatable starts at the derived offset's current value and is created only
				// once.
				if (wrapperSlot == factory) {
					Offset currentValue = (Offset) currentClick.getValue();
					long target = currentValue.packedValue;
					Object converter = Converters.offsetConverter;
					Offset zeroValue = new Offset(4333543705419175690L);
					wrapperSlot = new OffsetAnimatable(currentValue, converter, zeroValue, 8);
					composer.updateRememberedValue(wrapperSlot);
				}
				OffsetAnimatable offsetState = (OffsetAnimatable) wrapperSlot;
				boolean changed = composer.changedInstance(offsetState);
				Object clickLambda = composer.rememberedValue();
				// rememberHandler keyed on Unit runs the OffsetAnimationTask once per composition
				// lifetime, animating toward each new derived offset.
				if (changed || clickLambda == factory) {
					clickLambda = new OffsetAnimationTask(currentClick, offsetState, null, (byte) 27);
					composer.updateRememberedValue(clickLambda);
				}
				AppUtil.rememberHandler((Function2) clickLambda, composer, u);
				AnimationHandle anim = offsetState.animation;
				boolean changed2 = composer.changed(anim);
				Object onClickAction = composer.rememberedValue();
				// The offset source reading the animation is rebuilt only when the animation
				// handle changes.
				if (changed2 || onClickAction == factory) {
					onClickAction = new AnimatedOffsetSource(anim, (byte) 0);
					composer.updateRememberedValue(onClickAction);
				}
				// block turns the animated-offset source into the Modifier this case returns.
				Modifier resolved = (Modifier) block.invoke((Function0) onClickAction);
				composer.endReplaceGroup();
				return resolved;
			}
		}
	}

	/**
	 * Fixed to case 4; unlike the other constructor, its first parameter goes to firstCapture.
	 */
	public ComposeBlockLambda(SizeResolver arg1, ComposableLambda arg2) {
		caseIndex = 4;
		this.firstCapture = arg1;
		this.secondCapture = arg2;
	}

	/**
	 * Argument order is crossed: capture1 is stored as secondCapture and arg1 as firstCapture.
	 */
	public ComposeBlockLambda(Object capture1, Object arg1, byte caseType) {
		caseIndex = caseType;
		this.secondCapture = capture1;
		this.firstCapture = arg1;
	}

	/**
	 * File-private holder of kind 7's snack action ("create", on the invitation to keep the drill's
	 * carbon copy; nothing in the program creates kind 7): kind 2 saves the carbon copy as one of the
	 * user's custom drills on the app's scope, as SuspendLambdaTask kind 7 does (the saved uid on
	 * the view model, then a sync when something changed).
	 */
	static final class ViewModelAction implements Function0<Unit> {
		/**
		 * Supplies both the carbon-copy drill and the receiver for the save task.
		 */
		private final DrillResultViewModel viewModel;

		ViewModelAction(DrillResultViewModel viewModel, byte kind) {
			this.viewModel = viewModel;
		}

		@Override
		public Unit invoke() {
			AppContainer app = AppContainer.shared;
			// Fails when the app container has not been set up yet; the save is never launched in
			// that case.
			if (app == null) {
				GraphRequestUtils.throwUninitialized("shared");
				throw null;
			}
			// An empty coroutine context leaves the app scope's own context in charge, and DEFAULT
			// start schedules the task at once.
			BuildersKt.launch(app.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
					new SuspendLambdaTask(this.viewModel, this.viewModel.carbonCopyDrill, null, (byte) 7));
			return Unit.INSTANCE;
		}
	}
}
