package unnamed;

/**
 * STAND-IN for Compose text's TtsAnnotation as VerbatimTtsAnnotation implements it: the common
 * type of the text-to-speech annotations a text's spans carry. It has no member of its own.
 */
public interface ak {
}
