package unnamed;

/** The notes a Compose staff shows, read by position (half steps from B4; see StaffViewConfig). */
public interface AnnotatedOutput {
    int size();

    Object get(int index);
}
