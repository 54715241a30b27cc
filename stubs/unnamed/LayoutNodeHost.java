package unnamed;

/** STAND-IN for the layout node an Android view is placed in (SwitchLambda kind 0): the owner it is attached to, or null. */
public final class LayoutNodeHost {
    public Owner owner;
}
