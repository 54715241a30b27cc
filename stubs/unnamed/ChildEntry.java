package unnamed;

/** STAND-IN: a pointer listener node the clear detaches (ValueConverter's default kind). */
public class ChildEntry extends ParentEntry {
    public boolean attached = true;
}
