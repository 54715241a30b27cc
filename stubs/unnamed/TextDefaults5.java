package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasureResult;

import java.util.Collections;
import java.util.Map;

/**
 * STAND-IN: Compose foundation's measure result of an empty lazy list (TextDefaults' emptyLayout,
 * R8 merged; kind 1): no size, no alignment lines, nothing to place.
 */
public final class TextDefaults5 implements MeasureResult {
    public final byte kind;

    public TextDefaults5(byte kind) {
        this.kind = kind;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public Map<AlignmentLine, Integer> getAlignmentLines() {
        return Collections.emptyMap();
    }

    @Override
    public void placeChildren() {
    }
}
