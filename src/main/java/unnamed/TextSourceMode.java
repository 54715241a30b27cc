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
public enum TextSourceMode implements IdEnum, IntCodedEnum {
    NONE(0),
    AUTOMATIC(1),
    CUSTOM(2);

    public static final List<TextSourceMode> entries = Collections.unmodifiableList(Arrays.asList(values()));

    /** The modes as Kotlin's enum entries (the drill settings look a stored code up in them). */
    public static final kotlin.enums.EnumEntries<TextSourceMode> VALUES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public final int id;

    /** The id under the drill settings' name. */
    public final int code;

    TextSourceMode(int id) {
        this.id = id;
        this.code = id;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public Integer getCode() {
        return this.id;
    }
}
