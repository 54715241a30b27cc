package unnamed;

/** STAND-IN: a text buffer the JSON decoder reads from (AchievementManager.parseJson). */
public final class ByteBuffer2 {
    public final StringBuilder text = new StringBuilder();

    public final void write(String value) {
        text.append(value);
    }
}
