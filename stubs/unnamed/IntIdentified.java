package unnamed;

/** STAND-IN: a library enum's constants known by an int id (AppHelper.fromId looks one up). */
public interface IntIdentified {
    int getId();
}
