/*
 * Draws an on-screen piano keyboard with Jetpack Compose. drawKeyboard lays out keyCount white
 * keys, and the black keys between them, inside two nested centred boxes, then calls drawWhiteKey
 * and drawBlackKey for each key. Keys are placed by x offsets from the centre, and their pitches
 * come from getNoteForIndex, which cycles seven pitch numbers from startPitch. One remembered
 * boolean state is read by every key as its pressed value, starts as the inverse of playIntro and
 * is handed to a launched KeyboardIntroEffect; white keys animate it with staggered delays. Each
 * drawing function compares its arguments through the Composer to decide whether to run or skip,
 * then registers a restart record that calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Used only through its static members: two shared animation specs and the composable keyboard and
 * key functions.
 */
public abstract class PianoKeyboardKt {
    /**
     * Duration 400 with the standard easing, used by every black key for its pressed animation;
     * the 300 spec below drives touch feedback on both key kinds.
     */
    public static final TweenSpec slowAnimationSpec;
    public static final TweenSpec fastAnimationSpec;

    static {
        Easing easing = Easings.standard;
        slowAnimationSpec = AnimationSpecs.tween(400, 2, easing);
        Easing animEasing = Easings.emphasized;
        fastAnimationSpec = AnimationSpecs.tween(300, 2, animEasing);
    }

    /**
     * Draws one black key as a box of height by offsetY, painted by a remembered callback that
     * gets width as the drawn key width; drawKeyboard passes blackKeyWidth, the wider box width
     * and the key height in that order. Two animations feed the callback: touchAnimation follows a
     * local touch flag set through pointer input, and pressedAnimation follows pressed. When
     * highlighted is true no pointer input is attached; drawKeyboard passes readOnly there.
     */
    public static final void drawBlackKey(float width, float height, float offsetY, boolean highlighted, boolean pressed, Function0 onKeyDown, Modifier modifier, Composer composer, int i) {
        int dirtyFlags;
        composer.startRestartGroup(-2011107806);
        // Each argument owns a three-bit slot in i and dirtyFlags, starting at bit 1 (width mask
        // 6, height mask 48, and so on): code 4 means changed and 2 unchanged. A slot the caller
        // already filled is kept and its comparison is skipped.
        if ((i & 6) == 0) {
            dirtyFlags = (composer.changed(width) ? 4 : 2) | i;
        } else {
            dirtyFlags = i;
        }
        if ((i & 48) == 0) {
            dirtyFlags |= composer.changed(height) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirtyFlags |= composer.changed(offsetY) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirtyFlags |= composer.changed(highlighted) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirtyFlags |= composer.changed(pressed) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            dirtyFlags |= composer.changedInstance(onKeyDown) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            dirtyFlags |= composer.changed(modifier) ? 1048576 : 524288;
        }
        // 599186 is the unchanged code 2 in all seven slots, and 599187 adds bit 0, the force bit.
        // The body runs unless every argument reads unchanged and nothing forces it; otherwise the
        // group is skipped and its previous output kept.
        if (composer.shouldExecute((599187 & dirtyFlags) != 599186, dirtyFlags & 1)) {
            // This composition local picks between the two variants of every ColorPalette color
            // used below.
            boolean booleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            // Remembered slots are read in call order, so the sequence of rememberedValue calls
            // must not vary between compositions; the first composition sees the Empty marker and
            // stores a fresh false touch flag.
            Object objRememberedValue = composer.rememberedValue();
            Object objEmptyValue = Composer.Companion.getEmpty();
            if (objRememberedValue == objEmptyValue) {
                objRememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue);
            }
            FloatEasing touchState = (FloatEasing) objRememberedValue;
            // Wrapping onKeyDown in updated state lets the remembered pointer handler reach the
            // newest callback without being rebuilt when the caller passes a new lambda.
            FloatEasing floatEasingRememberUpdatedState = StateFactory.rememberUpdatedState(onKeyDown, composer);
            float touchTarget;
            if ((Boolean) touchState.getValue()) {
                touchTarget = 1.0F;
            } else {
                touchTarget = 0.0F;
            }
            // Both animations run between 0 and 1 and return State objects that the draw callback
            // reads when it draws, not when this function runs.
            State touchAnimation = AnimationHelper.animateFloat(touchTarget, fastAnimationSpec, null, composer, 48, 28);
            State pressedAnimation = AnimationHelper.animateFloat(pressed ? 1.0f : 0.0f, slowAnimationSpec, null, composer, 48, 28);
            long activeColor = ColorPalette.activeColor.select(booleanValue);
            long inactiveColor = ColorPalette.inactiveColor.select(booleanValue);
            Modifier modifierWithSize = ModifierExtensions.withSize(modifier, height, offsetY);
            // (dirtyFlags & 14) == 4 means width was reported changed; the draw callback is
            // rebuilt only then or when an animation State or a color differs.
            boolean changed = ((dirtyFlags & 14) == 4) | composer.changed(pressedAnimation) | composer.changed(activeColor) | composer.changed(touchAnimation) | composer.changed(inactiveColor);
            Object objRememberedValue2 = composer.rememberedValue();
            if (changed || objRememberedValue2 == objEmptyValue) {
                BlackKeyColorCallback drawCallback = new BlackKeyColorCallback(width, pressedAnimation, activeColor, touchAnimation, inactiveColor);
                composer.updateRememberedValue(drawCallback);
                objRememberedValue2 = drawCallback;
            }
            Modifier modifierClickable = ColorUtils.clickable(modifierWithSize, (Function1) objRememberedValue2);
            Modifier pointerInputModifier = Modifier.Companion;
            // Both branches open a replaceable group with its own key, the empty one included, so
            // toggling highlighted swaps the group instead of shifting the remembered slots that
            // follow.
            if (highlighted) {
                composer.startReplaceableGroup(1882760264);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1882830169);
                boolean changed2 = composer.changed(floatEasingRememberUpdatedState);
                Object objRememberedValue3 = composer.rememberedValue();
                if (changed2 || objRememberedValue3 == objEmptyValue) {
                    // The handler gets the touch flag it updates and the updated-callback holder;
                    // the final byte is 0 here and 1 in drawWhiteKey.
                    objRememberedValue3 = new PointerInputHandler(touchState, floatEasingRememberUpdatedState, (byte) 0);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) objRememberedValue3;
                // pointerInput is keyed on Unit, so no key change restarts it; a new handler
                // object appears only when the updated-state holder itself changes.
                pointerInputModifier = PointerInputs.pointerInput(pointerInputModifier, Unit.INSTANCE, handler);
                composer.endReplaceGroup();
            }
            // The modifier order puts the clickable drawing first and then the pointer input,
            // which is bare Modifier.Companion when highlighted.
            BoxLayout.Box(modifierClickable.then(pointerInputModifier), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart record lets the runtime call drawBlackKey again later with exactly these
        // arguments and the original flags.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new BlackKeyRestartScope(width, height, offsetY, highlighted, pressed, onKeyDown, modifier, i));
        }
    }

    /**
     * Lays out the keyboard. An outer box of width by height uses the black-key color as its
     * background. Inside it, a clipped box shrunk by twice the padding holds keyCount white keys
     * and up to keyCount + 1 black keys. Parameters marked in defaultFlags fall back to
     * Modifier.Companion, readOnly false and null callbacks. After the keys, it launches a
     * remembered KeyboardIntroEffect.
     */
    public static final void drawKeyboard(float width, float height, Modifier modifier, int keyCount, PitchName startPitch, NoteNames language, boolean hideLabels, boolean playIntro, boolean readOnly, Function1 onWhiteKey, Function1 onBlackKey, Function0 onIntroFinished, Composer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(1431967656);
        // Width and height are always compared and OR-ed over changedFlags; later slots are
        // compared only when the caller left them empty. Slots start at bit 7 for modifier, 10
        // keyCount, 13 startPitch, 16 language, 19 hideLabels, 22 playIntro, 25 readOnly and 28
        // onWhiteKey.
        int dirtyFlags = (composer.changed(width) ? 4 : 2) | changedFlags | (composer.changed(height) ? 32 : 16);
        // defaultFlags bits 4, 256, 512, 1024 and 2048 mark modifier, readOnly, onWhiteKey,
        // onBlackKey and onIntroFinished as not supplied; such a slot gets code 6 (static) instead
        // of a comparison.
        int modifierDefault = defaultFlags & 4;
        if (modifierDefault != 0) {
            dirtyFlags |= 384;
        } else {
            dirtyFlags |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirtyFlags |= composer.changed(keyCount) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            // Enums are compared by ordinal; a null language is compared as -1, so it still yields
            // a fixed value.
            dirtyFlags |= composer.changed(startPitch.ordinal()) ? 16384 : 8192;
        }
        dirtyFlags |= composer.changed(language == null ? -1 : language.ordinal()) ? 131072 : 65536;
        if ((changedFlags & 1572864) == 0) {
            dirtyFlags |= composer.changed(hideLabels) ? 1048576 : 524288;
        }
        if ((changedFlags & 12582912) == 0) {
            dirtyFlags |= composer.changed(playIntro) ? 8388608 : 4194304;
        }
        int readOnlyDefault = defaultFlags & 256;
        if (readOnlyDefault != 0) {
            dirtyFlags |= 100663296;
        } else if ((changedFlags & 100663296) == 0) {
            dirtyFlags |= composer.changed(readOnly) ? 67108864 : 33554432;
        }
        int whiteKeyDefault = defaultFlags & 512;
        Function1 whiteKeyCallback = onWhiteKey;
        if (whiteKeyDefault != 0) {
            dirtyFlags |= 805306368;
        } else {
            dirtyFlags |= composer.changedInstance(onWhiteKey) ? 536870912 : 268435456;
        }
        // The first flag word is full after ten slots, so onBlackKey and onIntroFinished take bits
        // 1 and 4 of dirtyFlags2.
        int blackKeyDefault = defaultFlags & 1024;
        int dirtyFlags2;
        if (blackKeyDefault != 0) {
            dirtyFlags2 = 6;
        } else if (composer.changedInstance(onBlackKey)) {
            dirtyFlags2 = 4;
        } else {
            dirtyFlags2 = 2;
        }
        int introDefault = defaultFlags & 2048;
        if (introDefault != 0) {
            dirtyFlags2 |= 48;
        } else {
            dirtyFlags2 |= composer.changedInstance(onIntroFinished) ? 32 : 16;
        }
        Function1 blackKeyCallback;
        Modifier keyboardModifier;
        Function0 introCallback;
        // 306783378 is code 2 in all ten slots of dirtyFlags, and 18 is the same for the two slots
        // of dirtyFlags2; the body runs if any argument changed or bit 0 forces it.
        if (composer.shouldExecute((dirtyFlags & 306783379) != 306783378 || (dirtyFlags2 & 19) != 18, dirtyFlags & 1)) {
            Modifier empty = Modifier.Companion;
            if (modifierDefault != 0) {
                keyboardModifier = empty;
            } else {
                keyboardModifier = modifier;
            }
            if (readOnlyDefault != 0) {
                readOnly = false;
            }
            if (whiteKeyDefault != 0) {
                whiteKeyCallback = null;
            }
            if (blackKeyDefault != 0) {
                blackKeyCallback = null;
            } else {
                blackKeyCallback = onBlackKey;
            }
            if (introDefault != 0) {
                introCallback = null;
            } else {
                introCallback = onIntroFinished;
            }
            // The shared pressed state starts as !playIntro: without an intro every key is drawn
            // pressed from the start, and with one every key starts unpressed and the intro effect
            // receives the state.
            Object objRememberedValue = composer.rememberedValue();
            Object objEmptyValue = Composer.Companion.getEmpty();
            if (objRememberedValue == objEmptyValue) {
                objRememberedValue = StateFactory.mutableStateOf(!playIntro);
                composer.updateRememberedValue(objRememberedValue);
            }
            FloatEasing keysPressedState = (FloatEasing) objRememberedValue;
            boolean booleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            // Keeping callbacks in updated state means the remembered per-key callbacks and the
            // intro effect reach the newest lambdas without being rebuilt.
            FloatEasing whiteKeyCallbackState = StateFactory.rememberUpdatedState(whiteKeyCallback, composer);
            FloatEasing blackKeyCallbackState = StateFactory.rememberUpdatedState(blackKeyCallback, composer);
            FloatEasing introCallbackState = StateFactory.rememberUpdatedState(introCallback, composer);
            // Positions are offsets from the centre. Example: innerWidth 700 and keyCount 7 give
            // whiteKeyWidth 100 and firstKeyOffset -300, so white key i is centred at 100 * i -
            // 300, from -300 to 300.
            float padding = KeyboardSizes.keyboardPadding.resolve(sizeResolver) * 2.0F;
            float innerWidth = width - padding;
            float innerHeight = height - padding;
            float whiteKeyWidth = innerWidth / keyCount;
            float firstKeyOffset = -(innerWidth - whiteKeyWidth) / 2.0F;
            // With whiteKeyWidth 100, black keys are 58 wide, shifted by 10 inside the octave and
            // by 8 at the keyboard ends.
            float blackKeyWidth = whiteKeyWidth * 0.58F;
            float blackKeyHeight = innerHeight * 0.62F;
            float blackKeyShift = 0.1F * whiteKeyWidth;
            float edgeShift = 0.08F * whiteKeyWidth;
            // The two blackKeyWidth terms cancel, so the box each black key is laid out in is
            // whiteKeyWidth + blackKeyShift - 2, i.e. 108 for whiteKeyWidth 100.
            float blackKeyBoxWidth = whiteKeyWidth - blackKeyWidth + blackKeyShift + blackKeyWidth - 2.0F;
            float leftEdge = -innerWidth / 2.0F;
            // This moves the centred black key up so its top meets the top of the keys box:
            // innerHeight 200 gives a key 124 tall at offset -38.
            float blackKeyTop = -(innerHeight - blackKeyHeight) / 2.0F;
            Modifier sizedModifier = ModifierExtensions.withSize(keyboardModifier, width, height);
            // The padding margin around the inner box shows this background color as a frame.
            Modifier backgroundModifier = BackgroundKt.background(sizedModifier, ColorPalette.blackKeyColor.select(booleanValue), RectangleShapeKt.getRectangleShape());
            // The keys are placed by offsets from the middle of their box (symmetric around zero),
            // so both boxes centre what they hold.
            Alignment topStart = Alignment.Center;
            MeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRef = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = GraphRequestUtils.materialize(composer, backgroundModifier);
            // The outer node is built by hand: start a reusable node, create or reuse it, then set
            // measure policy, locals, key hash and modifier in that order. It stays open until the
            // last endNode, so the keys box and all keys become its children.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, measurePolicy);
            Function2 setAttachedLocals = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(setAttachedLocals, composer, composeNodeRef);
            Integer integer = hashCode;
            Function2 setGroupKey = ComposeUiNode.SetCompositeKeyHash;
            Updater.set(setGroupKey, composer, integer);
            Updater.updateCompositeKeyHash(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            Updater.set(setModifier, composer, modifierMaterialize);
            // The inner box has the inner size and clips, so the black keys at index -1 and at the
            // last index are cut at its edges.
            Modifier keysModifier = ModifierClipping.clipToBounds(ModifierExtensions.withSize(empty, innerWidth, innerHeight));
            MeasurePolicy keysMeasurePolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false);
            int keysHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap keysNodeRef = composer.getCurrentCompositionLocalMap();
            Modifier keysMaterialize = GraphRequestUtils.materialize(composer, keysModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, keysMeasurePolicy);
            Updater.set(setAttachedLocals, composer, keysNodeRef);
            ComposeHelpers.setCompositeKeyHash(keysHashCode, composer, setGroupKey, composer);
            Updater.set(setModifier, composer, keysMaterialize);
            // The intro animation is staggered across the keys over 600 ms in total
            double stepDelay = 600.0 / keyCount;
            float labelScale;
            // Labels shrink in proportion below a white key width of 45: width 30 gives labelScale
            // 0.667, while width 60 keeps 1.
            if (Dimensions.compare(whiteKeyWidth, 45.0F) >= 0) {
                labelScale = 1.0F;
            } else {
                labelScale = whiteKeyWidth / 45.0F;
            }
            Length labelFontSizeUnit = KeyboardSizes.labelFontSize;
            float labelFontSize = sizeResolver.resolveSize(labelFontSizeUnit) * labelScale;
            // For a language whose longest label has 5 characters, the font becomes 3/5 = 0.6 of
            // labelFontSize; labelPadding is scaled only by labelScale, the second element in both
            // branches.
            int maxLabelLength = LanguageLabels.maxLabelLength(language, false);
            // Long labels get a smaller font so that they still fit on a key
            Pair labelSizes = maxLabelLength > 3 ? new Pair(labelFontSize * (3.0F / maxLabelLength), labelScale) : new Pair(labelFontSize, labelScale);
            Length labelPaddingUnit = KeyboardSizes.labelPadding;
            float labelPadding = sizeResolver.resolveSize(labelPaddingUnit) * (Float) labelSizes.getSecond();
            composer.startReplaceableGroup(1842408392);
            // White keys are emitted before the black keys in the same box, so black keys are
            // drawn on top of them.
            for (int index = 0; index < keyCount; index++) {
                PitchName pitch = getNoteForIndex(index, startPitch);
                String label;
                // With hideLabels the label is null, and drawWhiteKey shows an empty string.
                if (hideLabels) {
                    label = null;
                } else {
                    label = NoteNames.spellNote(pitch, Accidental.NATURAL, 3, language, false, "", "");
                    // Lowercasing with Locale.ROOT keeps the result independent of the device
                    // locale; the listed languages keep the case spellNote returns.
                    if (language != NoteNames.ENGLISH && language != NoteNames.GERMAN && language != NoteNames.GERMAN_FULL && language != NoteNames.DUTCH_FULL
                            && language != NoteNames.UKRAINIAN && language != NoteNames.RUSSIAN && language != NoteNames.BULGARIAN
                            && language != NoteNames.KOREAN_HANGUL && language != NoteNames.KOREAN_ALPHABET) {
                        label = label.toLowerCase(Locale.ROOT);
                    }
                }
                boolean keysPressed = (Boolean) keysPressedState.getValue();
                // With keyCount 7 each step is about 85.7, so key 3 waits 257 ms and the last key
                // 514 ms before its 200 ms pressed tween starts.
                int delay = MathUtils.roundToInt(index * stepDelay);
                // A key's callback is rebuilt only when its pitch or the updated-state holder
                // changes; it carries the pitch and the white-key callback state, with byte 0
                // where black keys use 1.
                boolean changed = composer.changed(whiteKeyCallbackState) | composer.changed(pitch.ordinal());
                Object keyCallback = composer.rememberedValue();
                if (changed || keyCallback == objEmptyValue) {
                    keyCallback = new ActionCallback(pitch, whiteKeyCallbackState, (byte) 0);
                    composer.updateRememberedValue(keyCallback);
                }
                Function0 onKeyPressedChange = (Function0) keyCallback;
                // The x offset centres white key index in the keys box; the test tag ends with the
                // pitch number cast to int.
                Modifier keyModifier = TestTagKt.testTag(ModifierOffsets.offsetDefault(empty, index * whiteKeyWidth + firstKeyOffset, 0.0F, 2), "white_key." + (int) pitch.number);
                // dirtyFlags >> 9 & 458752 moves the readOnly slot (bits 25-27) onto
                // drawWhiteKey's readOnly slot (bits 16-18), so the child reuses this comparison;
                // 100663296 marks drawWhiteKey's fixed 200 slot as static.
                drawWhiteKey(label, (Float) labelSizes.getFirst(), labelPadding, whiteKeyWidth, innerHeight, readOnly, keysPressed, delay, onKeyPressedChange, keyModifier, composer, dirtyFlags >> 9 & 458752 | 100663296);
            }
            composer.endReplaceGroup();
            composer.startReplaceableGroup(1842447509);
            // Black-key position n sits on the boundary right of white key n, and -1 on the left
            // edge of the first key, so positions run from -1 to keyCount - 1.
            int index = -1;
            while (index < keyCount) {
                // A movable group keyed by index gives each position its own remembered slots.
                composer.startMovableGroup(1842448952, index);
                // For index -1 the note is looked up at 6, which is the pitch one step before
                // startPitch; passing -1 could make % negative and give number 0 when
                // startPitch.number is 1.
                int ordinal = getNoteForIndex(index == -1 ? index + 7 : index, startPitch).ordinal();
                // Black keys sit between white keys and are shifted slightly depending on their position in the octave
                float keyShift;
                boolean hasBlackKey = true;
                // The ordinal of the white key to the left decides the black key: 0 and 3 shift it
                // left, 1 and 5 right, 4 leaves it centred, and any other has no black key.
                switch (ordinal) {
                    case 0:
                    case 3:
                        keyShift = -blackKeyShift;
                        break;
                    case 1:
                    case 5:
                        keyShift = blackKeyShift;
                        break;
                    case 4:
                        keyShift = 0.0F;
                        break;
                    default:
                        keyShift = 0.0F;
                        hasBlackKey = false;
                        break;
                }
                // The end keys are pulled inward by edgeShift, the first to the right and the last
                // to the left, so less of them is clipped.
                if (index == -1) {
                    keyShift += edgeShift;
                } else if (index == keyCount - 1) {
                    keyShift -= edgeShift;
                }
                if (!hasBlackKey) {
                    // NaN marks a missing black key, and only the NaN test below decides which
                    // branch runs.
                    keyShift = Float.NaN;
                }
                if (!Float.isNaN(keyShift)) {
                    composer.startReplaceableGroup(1281864892);
                    PitchName pitch = getNoteForIndex(index == -1 ? index + 7 : index, startPitch);
                    // The box centre is leftEdge + keyOffset; with innerWidth 700 and index 0 this
                    // is -350 + 100 + shift = -250 + shift, the boundary between white keys 0 and
                    // 1.
                    float keyOffset = (index + 1) * whiteKeyWidth + keyShift;
                    boolean keysPressed = (Boolean) keysPressedState.getValue();
                    boolean changed = composer.changed(blackKeyCallbackState) | composer.changed(pitch.ordinal());
                    Object keyCallback = composer.rememberedValue();
                    if (changed || keyCallback == objEmptyValue) {
                        keyCallback = new ActionCallback(pitch, blackKeyCallbackState, (byte) 1);
                        composer.updateRememberedValue(keyCallback);
                    }
                    // readOnly goes into drawBlackKey's highlighted slot; dirtyFlags >> 15 & 7168
                    // moves its change code from bits 25-27 to that slot's bits 10-12, and all
                    // other slots are compared by the child.
                    drawBlackKey(blackKeyWidth, blackKeyBoxWidth, blackKeyHeight, readOnly, keysPressed, (Function0) keyCallback,
                            TestTagKt.testTag(ModifierOffsets.offset(empty, leftEdge + keyOffset, blackKeyTop), "black_key." + (int) pitch.number), composer, dirtyFlags >> 15 & 7168);
                    composer.endReplaceGroup();
                } else {
                    // An empty keyed group for positions without a black key keeps the group
                    // structure in step with the other branch.
                    composer.startReplaceableGroup(1282712494);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                index++;
            }
            composer.endReplaceGroup();
            // The first endNode closes the keys box and the second the outer box.
            composer.endNode();
            composer.endNode();
            // The effect is recreated when playIntro (8388608, code 4 at bit 22) or keyCount
            // (2048) was reported changed, or when the intro callback holder changes.
            boolean introChanged = (dirtyFlags & 29360128) == 8388608 | composer.changed(introCallbackState) | (dirtyFlags & 7168) == 2048;
            Object introEffect = composer.rememberedValue();
            if (introChanged || introEffect == objEmptyValue) {
                KeyboardIntroEffect effect = new KeyboardIntroEffect(playIntro, keyCount, introCallbackState, keysPressedState, null);
                composer.updateRememberedValue(effect);
                introEffect = effect;
            }
            // Launched with Unit as its key, the effect object carries playIntro, keyCount, the
            // intro callback state and the shared pressed state it receives.
            Effects.launchedEffect((Function2) introEffect, composer, Unit.INSTANCE);
        } else {
            // When skipped, the restart record keeps the arguments as passed, not the defaults, so
            // a later restart resolves defaults again from defaultFlags.
            composer.skipToGroupEnd();
            keyboardModifier = modifier;
            introCallback = onIntroFinished;
            blackKeyCallback = onBlackKey;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new KeyboardRestartScope(width, height, keyboardModifier, keyCount, startPitch, language, hideLabels, playIntro, readOnly, whiteKeyCallback, blackKeyCallback, introCallback, changedFlags, defaultFlags));
        }
    }

    /**
     * Draws one white key as a box of keyWidth by keyHeight, painted by a remembered callback
     * attached through clickableNoRipple and, unless readOnly, given pointer input that sets a
     * local touch flag. The label sits at bottom centre and moves through a graphics layer driven
     * by pressedAnimation, a 200 ms tween starting after delay ms.
     */
    public static final void drawWhiteKey(String label, float fontSize, float labelPadding, float keyWidth, float keyHeight, boolean readOnly, boolean pressed, int delay, Function0 onKeyPressedChange, Modifier modifier, Composer composer, int changedFlags) {
        int dirtyFlags;
        composer.startRestartGroup(-1837908403);
        // Ten slots fill this flag word, from label at bit 1 to onKeyPressedChange at bit 28;
        // modifier, the eleventh, is compared into the separate modifierFlags.
        if ((changedFlags & 6) == 0) {
            dirtyFlags = (composer.changed(label) ? 4 : 2) | changedFlags;
        } else {
            dirtyFlags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirtyFlags |= composer.changed(fontSize) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirtyFlags |= composer.changed(labelPadding) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirtyFlags |= composer.changed(keyWidth) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirtyFlags |= composer.changed(keyHeight) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            dirtyFlags |= composer.changed(readOnly) ? 131072 : 65536;
        }
        if ((1572864 & changedFlags) == 0) {
            dirtyFlags |= composer.changed(pressed) ? 1048576 : 524288;
        }
        if ((changedFlags & 12582912) == 0) {
            dirtyFlags |= composer.changed(delay) ? 8388608 : 4194304;
        }
        if ((100663296 & changedFlags) == 0) {
            // The constant tween duration 200 has its own slot; drawKeyboard marks it static with
            // 100663296, so this comparison is skipped there.
            dirtyFlags |= composer.changed(200) ? 67108864 : 33554432;
        }
        if ((changedFlags & 805306368) == 0) {
            dirtyFlags |= composer.changedInstance(onKeyPressedChange) ? 536870912 : 268435456;
        }
        int modifierFlags = composer.changed(modifier) ? 4 : 2;
        if (composer.shouldExecute((306783379 & dirtyFlags) != 306783378 || (modifierFlags & 3) != 2, dirtyFlags & 1)) {
            boolean booleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            Object objRememberedValue3 = composer.rememberedValue();
            Object objEmptyValue = Composer.Companion.getEmpty();
            if (objRememberedValue3 == objEmptyValue) {
                objRememberedValue3 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue3);
            }
            FloatEasing floatEasing = (FloatEasing) objRememberedValue3;
            FloatEasing floatEasingRememberUpdatedState = StateFactory.rememberUpdatedState(onKeyPressedChange, composer);
            State touchAnimation = AnimationHelper.animateFloat((Boolean) floatEasing.getValue() ? 1.0F : 0.0F, fastAnimationSpec, null, composer, 48, 28);
            // The tween is rebuilt only when the duration slot (67108864) or the delay slot
            // (8388608) reports a change; otherwise the remembered TweenSpec(200, delay) stays in
            // use.
            boolean changed = ((dirtyFlags & 234881024) == 67108864) | ((dirtyFlags & 29360128) == 8388608);
            Object objRememberedValue4 = composer.rememberedValue();
            if (changed || objRememberedValue4 == objEmptyValue) {
                Easing easing = Easings.standard;
                objRememberedValue4 = new TweenSpec(200, delay, easing);
                composer.updateRememberedValue(objRememberedValue4);
            }
            // When pressed turns true, the value moves from 0 to 1 over 200 ms after the delay, so
            // drawKeyboard's staggered delays make the keys change one after another.
            State pressedAnimation = AnimationHelper.animateFloat(pressed ? 1.0f : 0.0f, (TweenSpec) objRememberedValue4, null, composer, 0, 28);
            long whiteKeyColor = ColorPalette.whiteKeyColor.select(booleanValue);
            long blackKeyColor = ColorPalette.blackKeyColor.select(booleanValue);
            long highlightColor = ColorPalette.highlightColor.select(booleanValue);
            float fResolve = KeyboardSizes.labelLength.resolve(sizeResolver);
            // With font 14 and padding 4 this is 2 * 14 + 4 = 32; it goes to the label layer
            // together with pressedAnimation.
            float labelOffset = 2.0f * fontSize + labelPadding;
            Modifier modifierWithSize2 = ModifierExtensions.withSize(modifier, keyWidth, keyHeight);
            // The draw callback is rebuilt when the resolved label length, any of the three colors
            // or the touch animation State changes; pressedAnimation reaches only the label layer.
            boolean changed2 = composer.changed(fResolve) | composer.changed(whiteKeyColor) | composer.changed(blackKeyColor) | composer.changed(touchAnimation) | composer.changed(highlightColor);
            Object objRememberedValue5 = composer.rememberedValue();
            if (changed2 || objRememberedValue5 == objEmptyValue) {
                objRememberedValue5 = new WhiteKeyColorCallback(fResolve, whiteKeyColor, blackKeyColor, touchAnimation, highlightColor);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Modifier modifierClickableNoRipple = ColorUtils.clickableNoRipple(modifierWithSize2, (Function1) objRememberedValue5);
            Modifier empty = Modifier.Companion;
            Modifier modifier3;
            // A read-only key is still drawn but gets no pointer input; both branches open their
            // own keyed replaceable group.
            if (readOnly) {
                composer.startReplaceableGroup(-884049507);
                composer.endReplaceGroup();
                modifier3 = empty;
            } else {
                composer.startReplaceableGroup(-883979602);
                boolean changed3 = composer.changed(floatEasingRememberUpdatedState);
                Object objRememberedValue6 = composer.rememberedValue();
                if (changed3 || objRememberedValue6 == objEmptyValue) {
                    objRememberedValue6 = new PointerInputHandler(floatEasing, floatEasingRememberUpdatedState, (byte) 1);
                    composer.updateRememberedValue(objRememberedValue6);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) objRememberedValue6;
                modifier3 = PointerInputs.pointerInput(empty, Unit.INSTANCE, handler);
                composer.endReplaceGroup();
            }
            Modifier modifierT = modifierClickableNoRipple.then(modifier3);
            // The key's box aligns its only child, the label, to bottom centre.
            MeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(UiConstants.bottomCenter, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRefCurrentCompositionScope = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = GraphRequestUtils.materialize(composer, modifierT);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Constructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, composeNodeRefCurrentCompositionScope);
            Integer integer = hashCode;
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, integer);
            Updater.updateCompositeKeyHash(composer);
            Updater.set(ComposeUiNode.SetModifier, composer, modifierMaterialize);
            // A null label becomes an empty string; the style sets only the label color.
            String text = label == null ? "" : label;
            TextStyle textParams = new TextStyle(ColorPalette.labelColor.select(booleanValue), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
            boolean changed4 = composer.changed(pressedAnimation) | composer.changed(labelOffset);
            Object objRememberedValue7 = composer.rememberedValue();
            if (changed4 || objRememberedValue7 == objEmptyValue) {
                objRememberedValue7 = new KeyLabelLayer(pressedAnimation, labelOffset);
                composer.updateRememberedValue(objRememberedValue7);
            }
            // The label modifier is the graphics layer, then padding via Paddings.sides with
            // labelPadding; dirtyFlags & 112 passes the fontSize change code in the same slot
            // position so Text can skip its own comparison.
            CrashReporter.Text(text, fontSize, Paddings.sides(GraphicsLayerModifierKt.graphicsLayer(empty, (Function1) objRememberedValue7), 0.0f, 0.0f, 0.0f, labelPadding, 7), null, textParams, 0, false, 1, 0, composer,
                    dirtyFlags & 112 | 100663296, 1768);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new WhiteKeyRestartScope(label, fontSize, labelPadding, keyWidth, keyHeight, readOnly, pressed, delay, onKeyPressedChange, modifier, changedFlags));
        }
    }

    /**
     * Steps i pitch numbers up from pitchName, wrapping after seven: number 5 and i 4 give (4 + 4)
     * % 7 + 1 = 2. The result stays in 1..7 when pitchName.number is in 1..7 and i is not
     * negative.
     */
    public static final PitchName getNoteForIndex(int i, PitchName pitchName) {
        int number = (pitchName.number - 1 + i) % 7 + 1;
        return PitchName.fromNumber(number);
    }

    /** Restart block of drawBlackKey: composes it again with the same arguments (updateScope). */
    record BlackKeyRestartScope(float width, float height, float offsetY, boolean highlighted, boolean pressed, Function0 onKeyDown, Modifier modifier, int i) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * OR-ing 1 sets bit 0, the force bit that shouldExecute receives, so the restarted call
         * runs its body; the force argument is not used.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            PianoKeyboardKt.drawBlackKey(this.width, this.height, this.offsetY, this.highlighted, this.pressed, this.onKeyDown, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawKeyboard: composes it again with the same arguments (updateScope). */
    record KeyboardRestartScope(float width, float height, Modifier modifier, int keyCount, PitchName startPitch, NoteNames language, boolean hideLabels, boolean playIntro, boolean readOnly, Function1 onWhiteKey, Function1 onBlackKey, Function0 onIntroFinished, int changedFlags, int defaultFlags) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * Restarts with the original changedFlags plus bit 0 and the same defaultFlags, so omitted
         * parameters are again resolved to their defaults.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            PianoKeyboardKt.drawKeyboard(this.width, this.height, this.modifier, this.keyCount, this.startPitch, this.language, this.hideLabels, this.playIntro, this.readOnly, this.onWhiteKey, this.onBlackKey, this.onIntroFinished, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawWhiteKey: composes it again with the same arguments (updateScope). */
    record WhiteKeyRestartScope(String label, float fontSize, float labelPadding, float keyWidth, float keyHeight, boolean readOnly, boolean pressed, int delay, Function0 onKeyPressedChange, Modifier modifier, int changedFlags) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * The stored changedFlags still hold the codes drawKeyboard passed, including the static
         * 200 slot, with bit 0 added.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            PianoKeyboardKt.drawWhiteKey(this.label, this.fontSize, this.labelPadding, this.keyWidth, this.keyHeight, this.readOnly, this.pressed, this.delay, this.onKeyPressedChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
