/*
 * Packs six unrelated content bodies into one two-argument function object. Which body runs is
 * chosen by kind, and kind is fixed by the constructor used. The scale and three untyped slots are
 * captured once, and invoke casts them back to the types that kind's constructor took. Kinds 0 and
 * 2 build their layout nodes inline through the Compose Composer. Kinds 1, 4 and 5 hand off to
 * other composables with their own changed flags. Kind 3 takes two Floats instead of a Composer
 * and launches a coroutine that pushes the first Float into a UserSyncViewModel.
 */
package unnamed;

import com.zalberio.completetrainerapps.api.data.APIUser;

import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
public final class ComposeContentLambda implements Function2 {
	/**
	 * Holds 0 to 5, one value per constructor. invoke sends any other value to the kind 5 branch.
	 */
	public final byte kind;
	public final float scale;
	/**
	 * The three Object slots hold different types for each kind. A value of the wrong type for its
	 * kind fails with ClassCastException when invoke casts it.
	 */
	public final Object primary;
	public final Object secondary;
	public final Object tertiary;

	/**
	 * Kind 0: the title is always drawn. The subtitle and suffix may be null, and invoke checks
	 * each one before using it.
	 */
	public ComposeContentLambda(float scale, String title, String subtitle, String suffix) {
		this.kind = 0;
		this.scale = scale;
		this.primary = title;
		this.secondary = subtitle;
		this.tertiary = suffix;
	}

	/**
	 * Kind 1 stores the view model in secondary and the title in primary, which is the reverse of
	 * kind 0's order. The case 1 branch reads them back from those same slots.
	 */
	public ComposeContentLambda(float scale, LeaderboardViewModel viewModel, String title, Modifier modifier, int index) {
		this.kind = 1;
		this.scale = scale;
		this.secondary = viewModel;
		this.primary = title;
		this.tertiary = modifier;
	}

	public ComposeContentLambda(SizeResolver dimens, APIUser user, AccountCallbacks callbacks, float scale) {
		this.kind = 2;
		this.primary = dimens;
		this.secondary = user;
		this.tertiary = callbacks;
		this.scale = scale;
	}

	/**
	 * Kind 3 is the only kind whose primary slot holds a CoroutineScope. Its invoke call runs no
	 * composition.
	 */
	public ComposeContentLambda(CoroutineScope coroutineScope, float scale, UserSyncViewModel viewModel, SyncPanelState panelState) {
		this.kind = 3;
		this.primary = coroutineScope;
		this.scale = scale;
		this.secondary = viewModel;
		this.tertiary = panelState;
	}

	public ComposeContentLambda(ProgressViewModel viewModel, ProgressSelection selection, float scale, Modifier modifier, int index) {
		this.kind = 4;
		this.primary = viewModel;
		this.secondary = selection;
		this.scale = scale;
		this.tertiary = modifier;
	}

	/**
	 * Kind 5 stores the click action, the colour list and the modifier. invoke hands all three,
	 * with the scale, to WizardCloudLayout.drawWizard.
	 */
	public ComposeContentLambda(float scale, Function0 action, ImmutableList colors, Modifier modifier, int index) {
		this.kind = 5;
		this.scale = scale;
		this.primary = action;
		this.secondary = colors;
		this.tertiary = modifier;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		byte kind = this.kind;
		// The same node factory is handed to every createNode call in kinds 0 and 2.
		Function0 nodeFactory = ComposeUiNode.Constructor;
		float value = this.scale;
		Unit unit = Unit.INSTANCE;
		Object third = this.tertiary;
		Object second = this.secondary;
		Object first = this.primary;
		switch (kind) {
			case 0:
				String title = (String) first;
				String subtitle = (String) second;
				String suffix = (String) third;
				Composer composer = (Composer) obj;
				int intValue = ((Integer) obj2).intValue();
				Integer changed = 6;
				// The low two bits of the changed flags decide whether the body may be skipped.
				// With flags 2 or 6, (flags & 3) == 2, so the first argument is false and the
				// composer may take skipToGroupEnd instead.
				if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
					Modifier emptyModifier = Modifier.Companion;
					// Padding and spacing scale linearly. For example, a scale of 1.5 gives 9
					// units of padding here and 6 units between children below.
					Modifier paddedModifier = eq.L(emptyModifier, 6.0f * value);
					SpacingAlignment spacingAlignment = new SpacingAlignment((byte) 21);
					MeasurePolicy measurePolicy = fo0.a(new Arrangement.SpacedAligned(4.0f * value, true, spacingAlignment), ih2.G, composer, 48);
					int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier materialized = sm2.R(composer, paddedModifier);
					cr0.d.getClass();
					// Every node follows the same sequence: startReusableNode, then createNode
					// while inserting or useNode when recomposing, then policy, locals, key hash
					// and modifier are applied. The matching endNode at the end of the branch
					// closes it, so these calls must stay paired.
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					rm2.L(rl2.A, composer, measurePolicy);
					rm2.L(rl2.z, composer, localMap);
					rm2.L(rl2.B, composer, Integer.valueOf(hashCode));
					rm2.J(composer);
					rm2.L(rl2.y, composer, materialized);
					ColorPalette colorPalette = ColorPalette.INSTANCE;
					TextStyle textStyle = new TextStyle(colorPalette.primaryText.color, 0L, null, 0L, 0L, 3, 0, 0L, null, 16744446);
					// The title is drawn with 22 times the scale, so a scale of 1.5 gives 33.
					fp4.b(title, 22 * value, eq.P(emptyModifier, 0.0f, 0.0f, 0.0f, 1.0f * value, 7), null, textStyle, 0, false, 0, 0, composer, 0, 2024);
					if (subtitle != null) {
						// Each branch opens a replace group with its own key. The composer can
						// then tell the subtitle-with-suffix, subtitle-only and no-subtitle shapes
						// apart across recompositions.
						composer.startReplaceGroup(1428018860);
						// The subtitle body is built once and invoked in both branches below, so
						// it is drawn either alone or as the first child of a row.
						ComposableLambda subtitleContent = x93.J(-1080532106, new SubtitleLambda(subtitle, value), composer);
						if (suffix != null) {
							composer.startReplaceGroup(1428370214);
							MeasurePolicy rowPolicy = dd4.a(cf5.a, ih2.D, composer, 48);
							int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
							CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
							Modifier materialized2 = sm2.R(composer, emptyModifier);
							composer.startReusableNode();
							if (composer.getInserting()) {
								composer.createNode(nodeFactory);
							} else {
								composer.useNode();
							}
							rm2.L(rl2.A, composer, rowPolicy);
							rm2.L(rl2.z, composer, localMap2);
							u14.p(hashCode2, composer, rl2.B, composer);
							rm2.L(rl2.y, composer, materialized2);
							// A fixed changed value of 6 is passed to the subtitle body, not the
							// flags this call received.
							subtitleContent.invoke(composer, changed);
							// A space is prefixed so the suffix is set apart from the subtitle. It
							// is drawn at 14 times the scale in the secondary text colour.
							fp4.b(" " + suffix, 14 * value, null, sq.w, new TextStyle(colorPalette.secondaryText.color, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214), 0, false, 0, 0, composer, 3072, 2020);
							composer.endNode();
							composer.endReplaceGroup();
						} else {
							composer.startReplaceGroup(1428839120);
							subtitleContent.invoke(composer, changed);
							composer.endReplaceGroup();
						}
						composer.endReplaceGroup();
					} else {
						// The empty group for a null subtitle keeps the group structure the same
						// shape in every branch.
						composer.startReplaceGroup(1428904902);
						composer.endReplaceGroup();
					}
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			case 1:
				LeaderboardViewModel leaderboardViewModel = (LeaderboardViewModel) second;
				String modeTitle = (String) first;
				Modifier modifier = (Modifier) third;
				Composer composer2 = (Composer) obj;
				((Integer) obj2).intValue();
				// The incoming flags are unboxed, which throws if obj2 is not an Integer.
				// ModeCard.Content then receives flags computed by mh2.Y from 1.
				int changedFlags = mh2.Y(1);
				ModeCard.Content(this.scale, leaderboardViewModel, modeTitle, modifier, composer2, changedFlags);
				return unit;
			case 2:
				SizeResolver sizeResolver = (SizeResolver) first;
				APIUser user = (APIUser) second;
				AccountCallbacks accountCallbacks = (AccountCallbacks) third;
				Composer composer3 = (Composer) obj;
				int intValue2 = ((Integer) obj2).intValue();
				if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
					SettingsDimens.sectionPadding.getClass();
					// Both columns and the divider take their sizes from SettingsDimens through
					// the resolver, so each value follows the resolver's current size class.
					Modifier sectionModifier = eq.N(Modifier.Companion, sizeResolver.resolveSize(SettingsDimens.sectionPadding), 0.0f, 2);
					Alignment.Horizontal horizontalAlignment = ih2.G;
					Arrangement.Vertical verticalArrangement = cf5.c;
					MeasurePolicy columnPolicy = fo0.a(verticalArrangement, horizontalAlignment, composer3, 48);
					int hashCode3 = Long.hashCode(composer3.getCompositeKeyHashCode());
					CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
					Modifier materialized3 = sm2.R(composer3, sectionModifier);
					cr0.d.getClass();
					composer3.startReusableNode();
					if (composer3.getInserting()) {
						composer3.createNode(nodeFactory);
					} else {
						composer3.useNode();
					}
					rm2.L(rl2.A, composer3, columnPolicy);
					rm2.L(rl2.z, composer3, localMap3);
					rm2.L(rl2.B, composer3, Integer.valueOf(hashCode3));
					rm2.J(composer3);
					rm2.L(rl2.y, composer3, materialized3);
					// The first column stacks the profile header, the full-version section and the
					// account actions, with a cf5.j call between each pair.
					AppHelpers.ProfileHeader(user, accountCallbacks, composer3, 0);
					cf5.j(null, composer3, 0);
					AppHelpers.FullVersionSection(value, composer3, 0);
					cf5.j(null, composer3, 0);
					AppHelpers.AccountActions(user, accountCallbacks, value, composer3, 0);
					composer3.endNode();
					SettingsDimens.dividerPadding.getClass();
					Modifier dividerModifier = eq.N(Modifier.Companion, sizeResolver.resolveSize(SettingsDimens.dividerPadding), 0.0f, 2);
					SettingsDimens.dividerThickness.getClass();
					// The divider sits between the two column nodes, after the first endNode and
					// before the second node starts.
					fe0.a(pi0.l(xq4.p(dividerModifier, sizeResolver.resolveSize(SettingsDimens.dividerThickness)), xp.e(2572529022L), gj5.E), composer3, 0);
					Modifier secondSectionModifier = eq.N(Modifier.Companion, sizeResolver.resolveSize(SettingsDimens.sectionPadding), 0.0f, 2);
					MeasurePolicy secondColumnPolicy = fo0.a(verticalArrangement, horizontalAlignment, composer3, 48);
					int hashCode4 = Long.hashCode(composer3.getCompositeKeyHashCode());
					CompositionLocalMap localMap4 = composer3.getCurrentCompositionLocalMap();
					Modifier materialized4 = sm2.R(composer3, secondSectionModifier);
					composer3.startReusableNode();
					if (composer3.getInserting()) {
						composer3.createNode(nodeFactory);
					} else {
						composer3.useNode();
					}
					rm2.L(rl2.A, composer3, secondColumnPolicy);
					rm2.L(rl2.z, composer3, localMap4);
					u14.p(hashCode4, composer3, rl2.B, composer3);
					rm2.L(rl2.y, composer3, materialized4);
					AppHelpers.CloudSyncSection(user, accountCallbacks, value, composer3, 0);
					// The school section and the cf5.j call before it are emitted only for users
					// whose isAStudent() is true. Other users get an empty group.
					if (user.isAStudent()) {
						composer3.startReplaceGroup(-624386333);
						cf5.j(null, composer3, 0);
						AppHelpers.SchoolSection(user, accountCallbacks, value, composer3, 0);
						composer3.endReplaceGroup();
					} else {
						composer3.startReplaceGroup(-624209509);
						composer3.endReplaceGroup();
					}
					composer3.endNode();
				} else {
					composer3.skipToGroupEnd();
				}
				return unit;
			case 3:
				CoroutineScope coroutineScope = (CoroutineScope) first;
				UserSyncViewModel userSyncViewModel = (UserSyncViewModel) second;
				SyncPanelState panelState = (SyncPanelState) third;
				// In kind 3, obj and obj2 must both be Floats. Only the first becomes the fraction
				// passed on.
				float offset = ((Float) obj).floatValue();
				((Float) obj2).floatValue();
				// The coroutine starts with the default start mode in the scope's own context, and
				// this call returns Unit at once.
				BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncUpdateTask(offset, value, userSyncViewModel, panelState, null));
				return unit;
			case 4:
				ProgressViewModel progressViewModel = (ProgressViewModel) first;
				ProgressSelection progressSelection = (ProgressSelection) second;
				Modifier entryModifier = (Modifier) third;
				Composer composer4 = (Composer) obj;
				((Integer) obj2).intValue();
				int changedFlags2 = mh2.Y(1);
				StatisticsViews.EntryDetails(progressViewModel, progressSelection, value, entryModifier, composer4, changedFlags2);
				return unit;
			default:
				Function0 action = (Function0) first;
				ImmutableList encodingDescriptor = (ImmutableList) second;
				Modifier layoutModifier = (Modifier) third;
				Composer composer5 = (Composer) obj;
				((Integer) obj2).intValue();
				// Kind 5 passes flags computed by mh2.Y from 513, not the 1 that kinds 1 and 4
				// use.
				int changedFlags3 = mh2.Y(513);
				WizardCloudLayout.drawWizard(this.scale, action, encodingDescriptor, layoutModifier, composer5, changedFlags3);
				return unit;
		}
	}

	/*
	 * File-private holders of the types kinds 3 and 4 name. Nothing in the program creates those
	 * kinds (the first commit holds only these bodies), so the holders do only the plain work the
	 * bodies ask of them.
	 */

	/** Kind 3's panel, toward which the seek is made. */
	static final class SyncPanelState {
	}

	/** Kind 3's seek: the seekable transition is moved to the given fraction. */
	static final class SyncUpdateTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
		/**
		 * Only the fraction and the view model are kept, because invoke uses nothing else.
		 */
		private final float fraction;
		private final UserSyncViewModel state;

		SyncUpdateTask(float fraction, float scale, UserSyncViewModel state, SyncPanelState panel, Continuation<?> completion) {
			this.fraction = fraction;
			this.state = state;
		}

		@Override
		public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
			// The fraction is set synchronously. Unit is returned without suspending, so the
			// launched coroutine finishes in one step.
			this.state.setFraction(this.fraction);
			return Unit.INSTANCE;
		}
	}

	/** Kind 4's selected progress entry. */
	static final class ProgressSelection {
	}

	/** Kind 4's entry details: this host shows none. */
	static final class StatisticsViews {
		static void EntryDetails(ProgressViewModel viewModel, ProgressSelection selection, float scale, Modifier modifier, Composer composer, int changed) {
		}
	}
}
