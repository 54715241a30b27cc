package unnamed;

/** STAND-IN for Compose UI's semantics properties file (SwitchLambda kind 3): the references of its delegated properties. */
public final class SemanticsProps {
    public static final PropertyRef[] PROPERTIES = {new PropertyRef("contentDescription"), new PropertyRef("onClick")};

    private SemanticsProps() {
    }
}
