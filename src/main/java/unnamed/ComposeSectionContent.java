/*
 * Composable content block whose kind byte picks one of four layouts, each driven by the float
 * dimension and an untyped payload. Kind 0 draws a row of AnnotatedString text and a chevron,
 * spaced by the dimension. Kind 1 draws a leaderboard, kind 2 draws a NoteStrip from an immutable
 * note list, and any other kind pads a ComposableLambda. Each branch casts the payload to its own
 * type, so kind and payload must agree.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeSectionContent implements ContentBlock {
	public final byte kind;
	public final float dimension;
	public final Object payload;
	
	public ComposeSectionContent(float f, AnnotatedString text) {
		this.kind = (byte)0;
		this.dimension = f;
		this.payload = text;
	}
	
	@Override
	public final Object composeContent(Object composer, Object i) {
		byte b = this.kind;
		float f = this.dimension;
		Unit unit = Unit.INSTANCE;
		Object obj = this.payload;
		switch (b) {
			case 0:
				AnnotatedString text = (AnnotatedString)obj;
				Composer composer2 = (Composer)composer;
				int intValue = (int)i;
				if (composer2.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
					Modifier alignmentType = ModifierExtensions.DEFAULT;
					MeasurePolicy measurePolicy = RowPolicies.measurePolicy(new Arrangement.SpacedAligned(f, true, new SpacingAlignment((byte) 21)), CloudSyncHelper.HORIZONTAL_BIAS_CENTER, composer2, 48);
					int compoundKey = Long.hashCode(composer2.getCompositeKeyHashCode());
					CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
					Modifier modifier3LambdaLike = GraphRequestUtils.materializeModifier(composer2, alignmentType);
					ConfigKeys.COMPANION.getClass();
					// Emits the row's layout node by hand: the node is created on first insertion
					// and reused on recomposition. The measure policy, locals, compound key and
					// modifier are written to it before the children compose, and endNode closes
					// it.
					composer2.startNode();
					if (composer2.getInserting()) {
						composer2.createNode(NodeFactories.CONSTRUCTOR);
					} else {
						composer2.useNode();
					}
					UiHelpers.updateComposer(ComposeSetters.SET_MEASURE_POLICY, composer2, measurePolicy);
					UiHelpers.updateComposer(ComposeSetters.SET_LOCALS, composer2, locals);
					UiHelpers.updateComposer(ComposeSetters.SET_COMPOUND_KEY, composer2, (Object)compoundKey);
					UiHelpers.insertPlaceholder(composer2);
					UiHelpers.updateComposer(ComposeSetters.SET_MODIFIER, composer2, modifier3LambdaLike);
					ComponentsKt.contentText(text, new FlagNodeElement(1.0f, false), true, composer2, 0xC00);
					ComponentsKt.chevronIcon(0, composer2);
					composer2.endNode();
				}
				else {
					composer2.skipToGroupEnd();
				}
				return unit;
				
			case 1: {
				// Kind 1 ignores the incoming change flags apart from unboxing i, and always
				// passes the fixed flags from spreadBits(1).
				LeaderboardData leaderboardData = (LeaderboardData)obj;
				Composer composer4 = (Composer)composer;
				((Integer)i).getClass();
				LeaderboardKt.LeaderboardContent(f, leaderboardData, composer4, ComposeHelpersKt.spreadBits(1));
				return unit;
			}
			case 2: {
				ImmutableList xf = (ImmutableList)obj;
				Composer composer3 = (Composer)composer;
				int intValue2 = (int)i;
				if (composer3.shouldExecute((intValue2 & 0x3) != 0x2, intValue2 & 0x1)) {
					// Each rememberedValue call reads the next remembered slot, so the remember
					// steps below must run in this same order on every composition.
					AnimationTarget av1 = (AnimationTarget)composer3.consume(AnimationLocals.current);
					final boolean b2 = composer3.changed(xf);
					final Object q = composer3.rememberedValue();
					final Object empty = Composer.Companion.getEmpty();
					Object ob;
					// The list of note values is rebuilt only on first composition or when xf
					// changes; otherwise the remembered list is reused.
					if (b2 || q == empty) {
						ob = new ArrayList(CollectionUtils.sizeOrDefault(xf, 10));
						final Iterator iterator = xf.iterator();
						while (iterator.hasNext()) {
							((ArrayList)ob).add(((ListedNote)iterator.next()).value);
						}
						composer3.updateRememberedValue(ob);
					}
					else {
						ob = q;
					}
					final List list = (List)ob;
					Object q2 = composer3.rememberedValue();
					// The mutable copy is made only on first composition and is not rebuilt when
					// xf later changes, so it keeps its contents across recompositions.
					if (q2 == empty) {
						q2 = CollectionUtils.toMutableCopy(list);
						composer3.updateRememberedValue(q2);
					}
					final List list2 = (List)q2;
					final boolean i2 = composer3.changedInstance(list);
					final boolean i3 = composer3.changedInstance(list2);
					final boolean g = composer3.changed(av1);
					Object q3 = composer3.rememberedValue();
					// A new RegistrationEffect is remembered when either list instance or the
					// animation target changes. recordSideEffect receives whichever effect is
					// current.
					if ((i2 | i3 | g) || q3 == empty) {
						final RegistrationEffect effect = new RegistrationEffect(list, list2, av1, (byte)3);
						composer3.updateRememberedValue(effect);
						q3 = effect;
					}
					AppUtil.recordSideEffect((Function0)q3, composer3);
					final boolean b4 = composer3.changed(xf);
					final Object q4 = composer3.rememberedValue();
					Object o2;
					// The click callback is recreated only when xf changes, so NoteStrip keeps the
					// same function instance across unchanged recompositions.
					if (b4 || q4 == empty) {
						o2 = new NoteListCallback(xf, (byte)5);
						composer3.updateRememberedValue(o2);
					}
					else {
						o2 = q4;
					}
					final Function1 onClick = (Function1)o2;
					NoteStrip.render(null, false, true, this.dimension, onClick, composer3, 384, 3);
				}
				else {
					composer3.skipToGroupEnd();
				}
				return unit;
			}
			default:
				ComposableLambda content = (ComposableLambda)obj;
				Composer composer5 = (Composer)composer;
				((Integer)i).getClass();
				ComponentsKt.paddedContainer(f, content, composer5, ComposeHelpersKt.spreadBits(49));
				return unit;
		}
	}
	
	/**
	 * General constructor: the int argument is ignored, and the payload must match the kind.
	 */
	public ComposeSectionContent(byte b, float f, int i, Object any) {
		this.kind = b;
		this.dimension = f;
		this.payload = any;
	}
	
	public ComposeSectionContent(ImmutableList xf, float f) {
		this.kind = (byte)2;
		this.payload = xf;
		this.dimension = f;
	}
}
