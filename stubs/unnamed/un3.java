package unnamed;

/** STAND-IN: a legacy text field's offset mapping (ComposeLambdaBody's default kind, the cursor, which no file builds). */
public interface un3 {
}
