package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import java.io.File;
import kotlin.jvm.functions.Function0;

/**
 * The avatar of the sign-in's user screen (SignInScreensKt.usernameScreen, as AppUtils'
 * SelectionDialog): the picture in the file at avatarPath (the downloaded or the picked avatar),
 * round, or nothing while there is none. The first commit has neither its body nor texts for its
 * buttons; picking a picture needs the system's photo picker, which this host lacks, so the
 * picked, reset and remove actions are taken and not offered.
 */
public final class AvatarPicker {
    private AvatarPicker() {
    }

    public static void show(String avatarPath, Function0 onPicked, Function0 onReset, Function0 onRemove,
            Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-318255093);
        long modified = avatarPath != null ? new File(avatarPath).lastModified() : 0L;
        // The keys' slots come before the remembered picture's, in the same order each time.
        boolean keysChanged = composer.changed(avatarPath) | composer.changed(modified);
        Object remembered = composer.rememberedValue();
        if (keysChanged || remembered == Composer.Companion.getEmpty()) {
            Bitmap bitmap = null;
            if (modified != 0L) {
                // Read whole, then decoded (decodeFile's descriptor handling is not open to this host).
                try {
                    byte[] bytes = java.nio.file.Files.readAllBytes(new File(avatarPath).toPath());
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (java.io.IOException e) {
                    bitmap = null;
                }
            }
            remembered = bitmap != null ? new BitmapPainter(new AndroidImageBitmap(bitmap)) : null;
            composer.updateRememberedValue(remembered);
        }
        if (remembered instanceof BitmapPainter) {
            Modifier base = modifier != null ? modifier : Modifier.Companion;
            ImageKt.Image((BitmapPainter) remembered, null, ClipKt.clip(SizeKt.size(base, 96f),
                    RoundedCornerShapeKt.getCircleShape()), null, null, 1f, null, composer, 0, 0x18);
        }
        composer.endReplaceGroup();
    }
}
