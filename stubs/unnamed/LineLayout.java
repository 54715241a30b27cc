package unnamed;

/** STAND-IN (see LineInfo): the lines of a lazy grid by number. */
public interface LineLayout {
    LineInfo getLine(Integer line);
}
