package unnamed;

/** R8-merged static helpers. This part's member: the arcade drill lookup (ArcadeDrill). */
public final class ShapeConstants {
    private ShapeConstants() {
    }

    public static ArcadeDrill arcadeDrill(int number) {
        return ArcadeDrill.fromNumber(number);
    }
}
