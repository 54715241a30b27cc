package unnamed;

/** Holder: Kotlin's StringsKt.appendAll (a builder's texts in order). */
public final class TextJoin {
    private TextJoin() {
    }

    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
