package unnamed;

/**
 * A custom program's colour (the editor's swatches, setting "customProgramForm_color"). The codes
 * are the ones the older versions stored for it (CustomProgram.COLOR_RED .. COLOR_ARCADE); the
 * order is the swatches' order.
 */
public enum ProgramColor implements IntCodedEnum {
    RED(1),
    ORANGE(2),
    BLUE(3),
    GREEN(4),
    ARCADE_BLUE(5);

    public final int code;

    ProgramColor(int code) {
        this.code = code;
    }

    @Override
    public Integer getCode() {
        return code;
    }
}
