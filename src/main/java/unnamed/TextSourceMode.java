package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Where a saved custom drill's name and description come from (its "name" and "description"
 * properties hold the id): NONE (the description lists the drill's notes), AUTOMATIC (made from
 * the drill) or CUSTOM (the user's own text). The ids follow the properties' defaults: a name
 * defaults to 1 (automatic), a description to 0 (none).
 */
public enum TextSourceMode implements IdEnum {
    NONE(0),
    AUTOMATIC(1),
    CUSTOM(2);

    public static final List<TextSourceMode> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int id;

    TextSourceMode(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return this.id;
    }
}
