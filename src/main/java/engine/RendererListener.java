package engine;

/** A listener of the shared audio output's renderer, told when the output has started. */
public interface RendererListener {
}
