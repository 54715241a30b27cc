package unnamed;

/**
 * STAND-IN: Material 3's shape key tokens (ShapeKeyTokens), under the name the merged AppUiUtils
 * gives them; only the key it reads, the fully rounded corner.
 */
public enum CornerShapeType {
    CornerFull
}
