/*
 * A single Function1 whose behaviour is chosen by kind. It covers unrelated one-argument tasks:
 * string conversions for Int, Long and Boolean values, transition specs, disposal, field
 * extraction and form-factor detection. Each kind casts the argument to the type it expects, so a
 * wrong type throws ClassCastException, and many kinds reject null through getClass(). Kinds above
 * 28, and negative kinds, reach the default branch.
 */
package unnamed;

import androidx.compose.ui.platform.UriHandler;

import android.content.Context;
import android.webkit.WebView;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

public final class ValueConverter implements Function1 {
    /**
     * Fixed at construction, so one instance always performs the same task.
     */
    public final byte kind;

    public ValueConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result = null;
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0 and 12 both build a TransitionPair. Kind 0 uses SurfaceAnimation's stored
            // enter and exit transitions; kind 12 builds both from the same spring(0.9f, 322.3f)
            // spec.
            case 0:
                ((ContentTransitionScope) obj).getClass();
                return new TransitionPair(SurfaceAnimation.enterTransition, SurfaceAnimation.exitTransition, null, 4);
            case 1:
                SegmentBase segmentBase = (SegmentBase) obj;
                // Tolerates null: a null segment yields null instead of throwing.
                if (segmentBase != null) {
                    result = segmentBase.value;
                }
                return result;
            case 2:
                // Passes the UriHandler and a fixed message text to AppHelper.sendFeedbackEmail.
                AppHelper.sendFeedbackEmail((UriHandler) obj, "Cannot afford the full version");
                return unit;
            case 3:
                String str2 = (String) obj;
                str2.getClass();
                return str2;
            case 4:
                String str3 = (String) obj;
                str3.getClass();
                return str3;
            // Kinds 5 and 6, 7 and 8, and 9 and 10 are paired encoders and decoders between values
            // and strings.
            case 5:
                return String.valueOf(((Integer) obj).intValue());
            case 6:
                String str4 = (String) obj;
                str4.getClass();
                return StringExtensions.parseInteger(str4);
            case 7:
                return ((Boolean) obj).booleanValue() ? "1" : "0";
            case 8:
                String str5 = (String) obj;
                str5.getClass();
                // Only the exact strings "1" and "0" decode, the forms kind 7 writes; any other
                // text, such as "true", returns null.
                if (str5.equals("1")) {
                    result = Boolean.TRUE;
                } else if (str5.equals("0")) {
                    result = Boolean.FALSE;
                }
                return result;
            case 9:
                return String.valueOf(((Long) obj).longValue());
            case 10:
                String str6 = (String) obj;
                str6.getClass();
                return StringExtensions.parseLong(str6);
            case 11:
                Integer num = (Integer) obj;
                num.intValue();
                return num;
            case 12:
                ((ContentTransitionScope) obj).getClass();
                EnterTransition enterTransition = TransitionSpecs.enterTransition(SpringSpecs.spring(0.9f, 322.3f, null, 4), 2);
                ExitTransition exitTransition = TransitionSpecs.exitTransition(SpringSpecs.spring(0.9f, 322.3f, null, 4), 2);
                return new TransitionPair(enterTransition, exitTransition, null, 4);
            case 13:
                ((ProviderSignInResult) obj).getClass();
                return unit;
            case 14:
                WebView webView = (WebView) obj;
                webView.getClass();
                // Destroys the WebView passed in; a null WebView throws before destroy is reached.
                webView.destroy();
                return unit;
            case 15:
                ScoreRecord scoreRecord = (ScoreRecord) obj;
                scoreRecord.getClass();
                // Kinds 15 and 27 both return the ScoreRecord's value and throw on null.
                return scoreRecord.value;
            case 16:
                return (Lazy) obj;
            case 17:
                ComposeSession composeSession = (ComposeSession) obj;
                composeSession.getClass();
                // Kind 17 registers the session with StateFactory, and kind 18 releases one.
                StateFactory.register(composeSession);
                return unit;
            case 18:
                ((ComposeSession) obj).release();
                return unit;
            case 19:
                ((ScreenConfig) obj).getClass();
                return 3;
            case 20:
                ((ScreenConfig) obj).getClass();
                return 6;
            case 21:
                DrawLayer drawLayer = (DrawLayer) obj;
                return unit;
            case 22:
                ((Releasable) obj).dispose();
                return unit;
            case 23:
            case 24:
                InputRecord inputRecord = (InputRecord) obj;
                return unit;
            case 25:
                CompositionLocalMap composeNodeRef = (CompositionLocalMap) obj;
                LazyNodeFactory lazyNodeFactory = Factories.leanbackFactory;
                composeNodeRef.getClass();
                // Looks up the Context through the composition locals. Returns
                // TvFormFactory.LEANBACK when the package manager reports the leanback feature,
                // and FormFactor.HANDHELD otherwise.
                Object tvFormFactory = ((Context) StateFactory.lookup(composeNodeRef, lazyNodeFactory)).getPackageManager().hasSystemFeature("android.software.leanback") ? TvFormFactory.LEANBACK : FormFactor.HANDHELD;
                return tvFormFactory;
            case 26:
                EffectDispatcher.dispatch((Effect) obj, 0);
                return unit;
            case 27:
                ScoreRecord scoreRecord2 = (ScoreRecord) obj;
                scoreRecord2.getClass();
                return scoreRecord2.value;
            case 28:
                Effect effect = (Effect) obj;
                return unit;
            default:
                ParentEntry parentEntry = (ParentEntry) obj;
                parentEntry.getClass();
                // The argument must really be a ChildEntry or the cast throws. It is marked as not
                // attached before it is reported, and the result is always false.
                ChildEntry childEntry = (ChildEntry) parentEntry;
                childEntry.attached = false;
                ErrorReporter.report(childEntry);
                return Boolean.FALSE;
        }
    }
}
