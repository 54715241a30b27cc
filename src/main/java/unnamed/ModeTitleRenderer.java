/*
 * Renders one of three leaderboard labels as a Compose content lambda, with mode choosing which.
 * Mode 0 shows an empty value and passes true for the label's flag. Mode 1 shows the stored score
 * under the classic title, and any other mode shows the stored arcade score under the arcade
 * title. Each branch remembers its display text keyed on locale and key, and a Function0 action
 * keyed on prefKey, so each is rebuilt only when its keys change.
 */
package unnamed;

import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.text.NumberFormat;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class ModeTitleRenderer implements CallbackTriple {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the arcade branch.
     */
    public final byte mode;
    public final Locale locale;
    public final String key;
    public final float width;
    public final Resources resources;
    public final String subtitle;
    public final String prefKey;

    public ModeTitleRenderer(Locale locale, String str, float f, Resources resources, String str2, String str3, byte b) {
        this.mode = b;
        this.locale = locale;
        this.key = str;
        this.width = f;
        this.resources = resources;
        this.subtitle = str2;
        this.prefKey = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object obj4 = "";
        String str = this.prefKey;
        Resources resources = this.resources;
        String str2 = this.key;
        Locale locale = this.locale;
        switch (this.mode) {
            case 0:
                SlideTransitionSpecs slideTransitionSpecs = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Runs the body unless the changed flags mark the argument as unchanged (the
                // masked bits equal 16) and bit 0 doesn't force a run. A skipped group keeps its
                // previous output.
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    boolean changed = composer.changed(locale);
                    boolean changed2 = composer.changed(str2);
                    // rememberedValue reads the next slot in order, so this text slot must stay
                    // before the action slot below or each would read the other's value.
                    Object rememberedValue = composer.rememberedValue();
                    // Mode 0 always ends with an empty text: a stored value is reused, and on a
                    // change or first run an empty string is stored.
                    if (!(changed ? true : changed2) && rememberedValue != EmptyHolder.INSTANCE) {
                        obj4 = rememberedValue;
                    } else {
                        locale.getClass();
                        composer.updateRememberedValue("");
                    }
                    String str3 = (String) obj4;
                    String string = resources.getString(2131755562);
                    string.getClass();
                    boolean changed3 = composer.changed(str);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed3 || rememberedValue2 == EmptyHolder.INSTANCE) {
                        // The action is built once per prefKey and then reused, so the lambda
                        // passed down stays the same object while prefKey is unchanged.
                        rememberedValue2 = new ActionTask2(str, (byte) 24);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Unlike the other modes, this label is passed true and the flag pair 24576, 0
                    // instead of 0, 16.
                    LeaderboardKt.LeaderboardLabel(this.width, string, this.subtitle, str3, true, (Function0) rememberedValue2, composer, 24576, 0);
                }
                return unit;
            case 1:
                SlideTransitionSpecs slideTransitionSpecs2 = (SlideTransitionSpecs) obj;
                Composer composer2 = (Composer) obj2;
                int intValue1 = (Integer) obj3;
                if (!composer2.shouldExecute((intValue1 & 17) != 16, intValue1 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    boolean changed4 = composer2.changed(locale);
                    boolean changed5 = composer2.changed(str2);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed4 || changed5 || rememberedValue3 == EmptyHolder.INSTANCE) {
                        // The score is read only on first composition or when locale or key
                        // changes. A later change to the stored score alone doesn't refresh the
                        // text.
                        int intValue2 = ((Number) PreferenceStore.get(PreferenceKeys.score, new Object[0], null, 6)).intValue();
                        locale.getClass();
                        // A zero or negative score leaves the text empty. A positive score is
                        // grouped for the locale, so 12345 becomes "12,345" in US English.
                        if (intValue2 > 0) {
                            obj4 = NumberFormat.getNumberInstance(locale).format(intValue2);
                            obj4.getClass();
                        }
                        // Either the formatted score or the empty string is stored, so the next
                        // composition reuses it.
                        composer2.updateRememberedValue(obj4);
                    } else {
                        obj4 = rememberedValue3;
                    }
                    String str4 = (String) obj4;
                    String string2 = resources.getString(R.string.classic_mode_title);
                    string2.getClass();
                    boolean changed6 = composer2.changed(str);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed6 || rememberedValue4 == EmptyHolder.INSTANCE) {
                        rememberedValue4 = new ActionTask2(str, (byte) 23);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    LeaderboardKt.LeaderboardLabel(this.width, string2, this.subtitle, str4, false, (Function0) rememberedValue4, composer2, 0, 16);
                }
                return unit;
            default:
                SlideTransitionSpecs slideTransitionSpecs3 = (SlideTransitionSpecs) obj;
                Composer composer3 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                if (!composer3.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    boolean changed7 = composer3.changed(locale);
                    boolean changed8 = composer3.changed(str2);
                    Object rememberedValue5 = composer3.rememberedValue();
                    if (changed7 || changed8 || rememberedValue5 == EmptyHolder.INSTANCE) {
                        // Same as the classic branch, but reads the arcade score preference.
                        int intValue3 = ((Number) PreferenceStore.get(PreferenceKeys.arcadeScore, new Object[0], null, 6)).intValue();
                        locale.getClass();
                        if (intValue3 > 0) {
                            obj4 = NumberFormat.getNumberInstance(locale).format(intValue3);
                            obj4.getClass();
                        }
                        composer3.updateRememberedValue(obj4);
                    } else {
                        obj4 = rememberedValue5;
                    }
                    String str5 = (String) obj4;
                    String string3 = resources.getString(R.string.arcade_mode_title);
                    string3.getClass();
                    boolean changed9 = composer3.changed(str);
                    Object rememberedValue6 = composer3.rememberedValue();
                    if (changed9 || rememberedValue6 == EmptyHolder.INSTANCE) {
                        // Each mode builds its action with its own byte: 24, 23 or 22.
                        rememberedValue6 = new ActionTask2(str, (byte) 22);
                        composer3.updateRememberedValue(rememberedValue6);
                    }
                    LeaderboardKt.LeaderboardLabel(this.width, string3, this.subtitle, str5, false, (Function0) rememberedValue6, composer3, 0, 16);
                }
                return unit;
        }
    }
}
