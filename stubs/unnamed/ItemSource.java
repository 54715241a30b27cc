package unnamed;

import java.util.List;

/** STAND-IN (see ItemHolder): what added items and lists them. */
public interface ItemSource {
    List items();
}
