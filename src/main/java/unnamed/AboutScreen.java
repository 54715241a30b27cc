package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import com.zalberio.completemusicreadingtrainer.R;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The About screen (ABOUT, which the side menu's "About" opens; the first commit holds no screen
 * of its own for it), showing what the older version's AboutFragment shows, from its layout and
 * texts: under the toolbar's title_about, the app's name, its version, the credits with the years
 * since 2018, and the links to rate the app (AppHelper.rateApp, as the rate card), to share it
 * (common.ResourceUtils, as B's), to what is new and to the privacy policy (B's addresses), then the
 * other apps' rows (AppDescriptionContent: a tap opens the app's store page).
 */
public final class AboutScreen {
    public static final String CHANGELOG_URL = "https://sampleapp.example/changelog/android/";
    public static final String POLICY_URL = "https://sampleapp.example/privacy_policy.html";

    private AboutScreen() {
    }

    public static void screen(String uuid, Composer composer, int changed) {
        composer.startRestartGroup(-1208473322);
        int dirty = changed | (composer.changed(uuid) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext);
            boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
            Activity activity = (Activity) composer.consume(ActivityLocals.ACTIVITY);
            String version = AppContainer.getShared().stateFlowWrapper().label();
            int year = Calendar.getInstance().get(Calendar.YEAR);
            String years = year > 2018 ? strings.StringUtils.buildYearRange(year, "2018-") : "2018";
            TextStyle plain = new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
            TextStyle link = new TextStyle(ColorPalette.BLUE.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
            Function2<Composer, Integer, Unit> texts = (c, ch) -> {
                CrashReporter.Text(context.getString(R.string.app_name), 24f, null, null, plain, 0, true, 0, 0, c, 0, 0x1ec);
                CrashReporter.Text(version, 16f, null, null, plain, 0, true, 0, 0, c, 0, 0x1ec);
                CrashReporter.Text(context.getString(R.string.credits_founder, years), 16f, PaddingKt.padding(Modifier.Companion, 0f, 16f, 0f, 16f),
                        null, plain, 0, true, 0, 0, c, 0, 0x1e8);
                linkText(context.getString(R.string.setting_rate_the_app), link, () -> AppHelper.ZERO.rateApp(activity), c);
                linkText(context.getString(R.string.about_share), link, () -> common.ResourceUtils.shareApp(activity,
                        context.getString(R.string.share_app_text, version)), c);
                linkText(context.getString(R.string.about_changelog), link, () -> open(activity, CHANGELOG_URL), c);
                linkText(context.getString(R.string.about_policy), link, () -> open(activity, POLICY_URL), c);
                new AppDescriptionContent(BrushFactory.create(2, ColorPalette.BLUE.forTheme(dark), false), context, R.drawable.app1,
                        R.drawable.app2).invoke(ColumnScopeInstance.INSTANCE, c, 0);
                return Unit.INSTANCE;
            };
            ScreenComponents.textColumnScreen(uuid, ChooserType.ABOUT, context.getString(R.string.title_about), texts, composer, dirty & 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                screen(uuid, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** One of B's link texts: a tap runs its action. */
    private static void linkText(String text, TextStyle style, Runnable action, Composer composer) {
        Modifier tap = ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 8f, 8f, 8f, 8f), true, null, null, (Function0<Unit>) () -> {
            action.run();
            return Unit.INSTANCE;
        });
        CrashReporter.Text(text, 16f, tap, null, style, 0, true, 0, 0, composer, 0, 0x1e8);
    }

    private static void open(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // As B's: with no app to open the address, the tap does nothing.
        }
    }
}
