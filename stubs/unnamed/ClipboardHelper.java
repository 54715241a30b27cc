package unnamed;

/** STAND-IN for a text field's floating toolbar (SwitchLambda kinds 27 and 28): shown or hidden. */
public final class ClipboardHelper {
    public boolean shown;

    public void show() {
        this.shown = true;
    }

    public void hide() {
        this.shown = false;
    }
}
