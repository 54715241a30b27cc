package unnamed;

/** STAND-IN (see LineInfo): the lines of a lazy grid by number (Compose's LazyGridSpanLayoutProvider). */
public interface LazyGridSpanLayoutProvider {
    LineInfo getLine(Integer line);
}
