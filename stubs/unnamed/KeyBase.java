package unnamed;

/** STAND-IN for a library key (ItemComparator's other kinds sort NamedKeys by name). */
public class KeyBase {
}
