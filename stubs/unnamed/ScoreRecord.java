package unnamed;

/** STAND-IN: a record whose value ValueConverter kinds 15 and 27 select (no file builds those kinds). */
public class ScoreRecord {
    public final Object value;

    public ScoreRecord(Object value) {
        this.value = value;
    }
}
