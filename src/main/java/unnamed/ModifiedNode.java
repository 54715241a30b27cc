package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

public final class ModifiedNode extends Modifier.Node implements gv3 {
    public kv1 title;
    public ev4 startIcon;
    public ev4 endIcon;

    /**
     * Returns the node itself, whatever the arguments.
     */
    @Override
    public final Object e(Density densityHolder, Object obj) {
        return this;
    }
}
