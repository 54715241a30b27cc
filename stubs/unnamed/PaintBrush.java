// Stand-in for Compose UI's brushes as a vector path holds them (Compose UI cannot be had here; see
// README "Stand-ins"): a solid colour (SolidBrush) or an Android shader (ShaderBrush).
package unnamed;

import androidx.compose.ui.graphics.Brush;

public abstract class PaintBrush extends Brush {
}
