package v1;

/** The older version's (B's) note wheel listener under the package some of its files import it from. */
public interface NoteWheelListener extends wheel.ButtonWheel.NoteWheelListener {
}
