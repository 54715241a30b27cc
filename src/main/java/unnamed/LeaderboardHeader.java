/*
 * Composes the leaderboards list's header row from resources and a scale fixed at construction. It
 * reads the size resolver from the composition and multiplies its header font size by scale. It
 * then lays out the bold title, with the description at three quarters of that size, in a centred
 * column. The column fills the width and has horizontal padding but no vertical padding.
 */
package unnamed;

import android.content.res.Resources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.font.FontWeight;
import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The leaderboards list's first row (LocalizedTextLambda, every edition): the screen's title and
 * what it is for, centred and sized by the list's card scale.
 */
public final class LeaderboardHeader implements CallbackTriple {
    public final Resources resources;
    public final float scale;

    public LeaderboardHeader(Resources resources, float scale) {
        this.resources = resources;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object itemScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the change flags and the composer allow skipping, the previous output is kept and
        // no resources are read.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
        // For example, a resolved size of 20 at scale 1.2 gives 24 for the title and 18 for the
        // description.
        float fontSize = sizes.resolveSize(HeaderDimens.fontSize) * scale;
        String title = resources.getString(R.string.leaderboards_title);
        String text = resources.getString(R.string.leaderboards_text);
        // The strings and size are computed before the lambda, so the column's content only emits
        // text.
        Function2<Composer, Integer, Unit> texts = (c, ch) -> {
            CrashReporter.Text(title, fontSize, null, FontWeight.Bold, null, 0, false, 0, 0, c, 0, 0x1f4);
            CrashReporter.Text(text, fontSize * 0.75f, null, null, null, 0, false, 0, 0, c, 0, 0x1fc);
            return Unit.INSTANCE;
        };
        Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), sizes.resolveSize(HeaderDimens.horizontalPadding), 0f);
        LayoutKt.Layout(texts, modifier, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
