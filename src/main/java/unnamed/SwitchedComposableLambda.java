/*
 * Supplies framed screen content as a three-argument composable lambda: a SlideTransitionSpecs, a
 * Composer and the changed flags. invoke picks a branch by the variant byte fixed at construction.
 * Every branch first settles whether the spec changed, then either skips or calls
 * ScreenComposables.ContentFrame with an eq.N modifier built from width and an inner lambda from
 * ComposableLambdaFactory.J over the shared settings. The branches differ only in the fixed int
 * and cr3 kind they pass, except variant 7, which derives two question counts and uses ir3.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class SwitchedComposableLambda implements CallbackTriple {
    /**
     * Chooses the branch of invoke: 0 to 10 each have their own case, and any other value, such as
     * 11 or a negative byte, takes the default branch.
     */
    public final byte variant;

    /**
     * Passed to eq.N as its third argument in every branch, after 0f and before 1.
     */
    public final float width;

    /**
     * Shared by all branches and handed to the inner cr3 or ir3; variant 7 also reads its extended
     * flag and its question counter.
     */
    public final ClefAndKeyExerciseSettings state;

    /**
     * The variant byte comes last here, while the two-argument constructor below always fixes it.
     */
    public SwitchedComposableLambda(float f, ClefAndKeyExerciseSettings clefAndKeyExerciseSettings, byte b9) {
        this.variant = b9;
        this.width = f;
        this.state = clefAndKeyExerciseSettings;
    }

    /**
     * Always variant 7, the only branch that derives question counts from the settings.
     */
    public SwitchedComposableLambda(ClefAndKeyExerciseSettings clefAndKeyExerciseSettings, float f) {
        this.variant = (byte) 7;
        this.state = clefAndKeyExerciseSettings;
        this.width = f;
    }

    @Override // unnamed.CallbackTriple
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments must arrive as SlideTransitionSpecs, Composer and Integer in that order; other
        // types fail the casts with ClassCastException.
        switch (this.variant) {
            case 0: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                // A null spec fails here with NullPointerException before the composer is used.
                p1.getClass();
                // Bits 1 and 2 hold the spec's change state. When both are 0 the caller does not
                // know it, so the composer is asked and 4 (changed) or 2 (same) is recorded.
                // Example: flags of 0 become 2 when the composer reports no change.
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                // 19 masks bits 0, 1 and 4, and only a result of exactly 18 (bits 1 and 4 set, bit
                // 0 clear) lets the body be skipped. Example: 2 & 19 = 2, so the body runs, while
                // 18 & 19 = 18 leaves the choice to shouldExecute. Bit 0 is also passed on its
                // own.
                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    // In the flags passed on, & 14 keeps bits 1 to 3, the spec's state, in the
                    // same slot. The 384 sets bits 7 and 8, the slot of the third argument, the
                    // lambda from ComposableLambdaFactory.J.
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(238738152,
                                    new cr3(state, (byte) 6),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    // On skip, the composer jumps to the end of this group, so the content from
                    // the previous composition stays unchanged.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Variant 1 runs the same steps as variant 0 with its own fixed int and cr3 kind 7.
            case 1: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(361642089,
                                    new cr3(state, (byte) 7),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Variant 2 matches the steps above and uses cr3 kind 2.
            case 2: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(683604449,
                                    new cr3(state, (byte) 2),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Variant 3 follows the same pattern with cr3 kind 4.
            case 3: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(806508386,
                                    new cr3(state, (byte) 4),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Variant 4 uses cr3 kind 3; the cr3 kinds do not follow the variant numbers, so each
            // mapping has to be kept as written.
            case 4: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(414294800,
                                    new cr3(state, (byte) 3),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Variant 5 uses cr3 kind 1, with a negative fixed int for ComposableLambdaFactory.J.
            case 5: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(-1284200477,
                                    new cr3(state, (byte) 1),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Variant 6 uses cr3 kind 8.
            case 6: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(-1161296540,
                                    new cr3(state, (byte) 8),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Variant 7 is the branch the two-argument constructor creates; instead of a cr3 it
            // gives ir3 the settings and two counts.
            case 7: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();

                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ClefAndKeyExerciseSettings settings = state;
                    // An extended setup gives f = 8, otherwise f = 7, both as doubles.
                    double f = (double) (settings.isExtended() ? 8 : 7);

                    // A stored count of 0 falls back to the default
                    IntCounter counter = settings.questions;
                    // Example: not extended with a stored count of 12 gives f = 7 and f2 = 12,
                    // while a stored 0 gives f2 = f = 7; counter.f() is called twice.
                    double f2 = counter.f() == 0 ? f : (double) counter.f();

                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(316951151,
                                    new ir3(settings, f, f2),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Variant 8 uses cr3 kind 11.
            case 8: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(1480532336,
                                    new cr3(state, (byte) 11),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Variant 9 uses cr3 kind 10.
            case 9: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(-924843033,
                                    new cr3(state, (byte) 10),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Variant 10 uses cr3 kind 5.
            case 10: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(-801939096,
                                    new cr3(state, (byte) 5),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Any variant outside 0 to 10 lands here and uses cr3 kind 9.
            default: {
                SlideTransitionSpecs p1 = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                p1.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed((Object)p1) ? 4 : 2;
                }

                if (composer.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    ScreenComposables.ContentFrame(p1,
                            eq.N(Modifier.Companion, 0f, width, 1),
                            ComposableLambdaFactory.J(-1650853775,
                                    new cr3(state, (byte) 9),
                                    composer),
                            composer,
                            (changed3 & 14) | 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
