package unnamed;



/** STAND-IN for the value a text field's selection manager works on (SwitchLambda kinds 26 to 28). */
public final class TextStateHolder {
    private TextValue value;

    public TextStateHolder(TextValue value) {
        this.value = value;
    }

    public TextValue getValue() {
        return this.value;
    }

    public void setValue(TextValue value) {
        this.value = value;
    }
}
