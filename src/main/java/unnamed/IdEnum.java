package unnamed;

/** An enum whose constants are stored by an id (TextSourceMode). */
public interface IdEnum {
    int getId();
}
