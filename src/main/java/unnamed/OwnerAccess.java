/*
 * Returns the owner a layout node is attached to. If the node has no owner yet, it throws the
 * exception built by ArrayLengths.h.
 */
package unnamed;

public abstract class OwnerAccess {

    public static final ed1 ownerLocal = AppHelpers.createUnitScale();

    public static final dt3 ownerOf(NodeFactories nodeFactories) {

        zb owner = nodeFactories.F;

        if (owner != null) {
            return owner;
        }

        throw ArrayLengths.h("LayoutNode should be attached to an owner");

    }
}
