package unnamed;

/**
 * STAND-IN: the saveable state holder a lazy layout's item content cache keeps its items' saved
 * state in (ProducerCache's entries, ComposeLambdaBody kind 1; Compose's SaveableStateHolder).
 */
public interface EntryStore {
}
