package unnamed;

/** STAND-IN: a buffer that can be emptied (see BufferResetter). */
public interface ClearableBuffer {
    void clear();
}
