package unnamed;

import java.util.ArrayList;
import java.util.List;

/** STAND-IN for a library builder scope that collects the items added to it, in order. */
public final class ItemHolder {
    public final List items = new ArrayList();
}
