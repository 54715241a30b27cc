package unnamed;

/** STAND-IN for a Kotlin property reference of the semantics receiver's delegated properties (SwitchLambda kind 3). */
public final class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }
}
