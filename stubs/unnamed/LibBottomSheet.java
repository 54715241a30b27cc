// Stand-in for Coil's AsyncImage body (see README "Stand-ins"), under the name R8 left it: the
// image of the state's model, drawn like Image (alignment centre, the content scale given). A
// drawable resource goes through painterResource (UiUtils.loadVectorOrBitmapResource); a local
// file is decoded once per model. A model that gives no image draws nothing. transform and onState
// see no loading states: the image is there at once or never.
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;

public final class LibBottomSheet {
    private LibBottomSheet() {
    }

    public static void show(DialogContent state, String contentDescription, Modifier modifier, Function1 transform,
            Function1 onState, ContentScale contentScale, Composer composer, int changed, int defaults) {
        Object model = state.model;
        Painter painter;
        if (model instanceof Integer) {
            composer.startReplaceGroup(-1093456912);
            painter = UiUtils.loadVectorOrBitmapResource((Integer) model, 0, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1093456911);
            boolean invalid = composer.changed(model);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                CanvasImage image = state.imageLoader.load(model);
                remembered = image instanceof BitmapPainterImpl
                        ? new BitmapPainter(new AndroidImageBitmap(((BitmapPainterImpl) image).bitmap)) : null;
                composer.updateRememberedValue(remembered);
            }
            painter = (Painter) remembered;
            composer.endReplaceGroup();
        }
        if (painter != null) {
            ImageKt.Image(painter, contentDescription, modifier, Alignment.Center, contentScale == null ? ContentScale.Fit : contentScale,
                    1f, null, composer, 0, 0);
        }
    }
}
