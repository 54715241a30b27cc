package unnamed;

/** STAND-IN: Firebase's Provider as ResolveContext names it: hands out the instance it holds. */
public class Holder {
    public Object value;

    public Object get() {
        return value;
    }
}
