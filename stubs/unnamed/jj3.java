package unnamed;

import java.util.ArrayList;
import java.util.List;

/** STAND-IN for where addPathOverlay's changes go (named jj3): v adds one. */
public final class jj3 {
    public final List changes = new ArrayList();

    public void v(ma5 change) {
        this.changes.add(change);
    }
}
