package unnamed;

import androidx.compose.ui.Modifier;

/**
 * STAND-IN: a stacked snackbar's placement against one edge (ComposeLambdaBody kind 0, which no
 * file builds): a modifier element holding the scope, the settings and the edge; it changes no
 * layout here.
 */
public final class vd0 implements Modifier.Element {
    public final d73 scope;
    public final tv settings;
    public final Object edge;

    public vd0(d73 scope, tv settings, Object edge) {
        this.scope = scope;
        this.settings = settings;
        this.edge = edge;
    }
}
