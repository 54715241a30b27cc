package unnamed;

/** STAND-IN: something ValueConverter kind 22 disposes of. */
public interface Releasable {
    void dispose();
}
