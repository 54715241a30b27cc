// Stand-in for Compose Material 3's composable singletons that UiUtils keeps as
// defaultSurfaceColor and alternateSurfaceColor (see README "Stand-ins"); nothing composes them,
// and composed they emit nothing.
package unnamed;

public final class SurfaceStyle extends SingletonsLambda {
    public SurfaceStyle(byte kind) {
        super(kind);
    }
}
