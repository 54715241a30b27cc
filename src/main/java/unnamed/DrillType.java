package unnamed;

/**
 * What a drill asks for. This edition has one type, note reading; id is its number, the first
 * part of a custom drill string (CustomDrill.serialize writes 31) and of the drill-type string
 * names ("drill_type_31").
 */
public enum DrillType {
    NOTE_READING(31);

    public final int id;

    DrillType(int id) {
        this.id = id;
    }
}
