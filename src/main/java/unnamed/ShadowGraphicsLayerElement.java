/*
 * Describes a shadow for Compose's modifier system by holding the elevation, the shape, the clip
 * flag, and the ambient and spot colors. create builds a ShadowGraphicsLayerNode whose invalidator
 * is a ShadowInvalidator over this element with kind 15. update gives an existing node a new
 * invalidator for this element and, when the node is attached, passes it to the layout coordinator
 * with true. equals and hashCode cover all five fields, and Compose uses equality to decide
 * whether a new element goes through update.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

public final class ShadowGraphicsLayerElement extends ModifierNodeElement {
    public final float elevation;
    public final Shape shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowGraphicsLayerElement(float elevation, Shape shape, boolean clip, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final Modifier.Node create() {
        return new ShadowGraphicsLayerNode(new ShadowInvalidator(this, (byte) 15));
    }

    @Override
    public final void update(Modifier.Node layoutNode) {
        ShadowGraphicsLayerNode shadowGraphicsLayerNode = (ShadowGraphicsLayerNode) layoutNode;

        // The invalidator is replaced rather than changed because it is built from this element.
        // Keeping the old one would leave the node using the previous element's values.
        shadowGraphicsLayerNode.invalidator = new ShadowInvalidator(this, (byte) 15);

        // A detached node only stores the new invalidator.
        if (shadowGraphicsLayerNode.layoutNode.isAttached) {
            LayoutNodeCoordinator layoutNodeCoordinator = KeyUtils.getNodeOfType(shadowGraphicsLayerNode, 2).layoutCoordinator;

            // The coordinator found by getNodeOfType with 2 can be null, and then update stops
            // after storing the invalidator.
            if (layoutNodeCoordinator != null) {
                layoutNodeCoordinator.attachShadow(shadowGraphicsLayerNode.invalidator, true);
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ShadowGraphicsLayerElement) {
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) object;

                // Fields are compared in order, and the first mismatch returns false. The two
                // colors are compared last, and both must pass colorsEqual.
                if (!FloatValue.equalsFloat(this.elevation, shadowGraphicsLayerElement.elevation)) {
                    return false;
                }
                if (!GraphRequestUtils.objectsEqual(this.shape, shadowGraphicsLayerElement.shape)) {
                    return false;
                }
                if (this.clip != shadowGraphicsLayerElement.clip) {
                    return false;
                }
                long otherAmbientColor = shadowGraphicsLayerElement.ambientColor;
                int colorSpace = ColorPalette2.colorSpace;
                return ColorMath.colorsEqual(this.ambientColor, otherAmbientColor) && ColorMath.colorsEqual(this.spotColor, shadowGraphicsLayerElement.spotColor);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same five fields that equals compares, multiplying by 31 at each step before
        // adding the next field.
        int hashCode = Float.hashCode(this.elevation) * 31;
        int shapeHash = this.shape.hashCode() + hashCode;

        int combined = HashCombiner.combineBoolean(shapeHash * 31, 31, this.clip);
        int colorSpace = ColorPalette2.colorSpace;
        return Long.hashCode(this.spotColor) + Helpers.hashCombineLong(combined, 31, this.ambientColor);
    }

    @Override
    public final String toString() {
        String elevationText = FloatValue.formatFloat(this.elevation);
        String ambientText = ColorPalette2.formatColor(this.ambientColor);
        String spotText = ColorPalette2.formatColor(this.spotColor);

        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append(elevationText);
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        sb.append(ambientText);
        sb.append(", spotColor=");
        return ArrayLengths.appendTail(sb, spotText, ")");
    }
}
