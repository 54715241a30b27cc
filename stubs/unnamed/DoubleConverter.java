package unnamed;

/** A function of a double (a colour space's transfer function, as Compose's DoubleFunction). */
public interface DoubleConverter {
    double convert(double value);
}
