// Stand-in for a Compose Material 3 internal (see README "Stand-ins"): the shape settings of a
// material component, here only its one flag; UiUtils keeps one as defaultShapeSet.
package unnamed;

public final class ShapeSet {
    public final boolean flag;

    public ShapeSet(boolean flag) {
        this.flag = flag;
    }
}
