package unnamed;

/** A one-time prompt or tip whose shown flag the PromptStore keeps, under its key. */
public interface PromptHost {
    String key();
}
