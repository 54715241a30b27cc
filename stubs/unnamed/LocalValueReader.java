package unnamed;

/** STAND-IN: Compose UI's CompositionLocalConsumerModifierNode (a marker: the node reads composition locals). */
public interface LocalValueReader {
}
