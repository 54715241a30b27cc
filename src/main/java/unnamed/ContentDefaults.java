package unnamed;

public abstract class ContentDefaults {
    public static final lm1 defaultSpec = new lm1(
            new uo2((byte) 27),
            (byte) 0
    );
}
