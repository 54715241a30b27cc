package unnamed;

import java.util.function.Supplier;

/** STAND-IN: the measurement SDK's supplier of the ExperimentFlags set, read once before a flag of the set. */
public final class ExperimentFlagSource {
    public static final Supplier<Object> supplier = () -> ExperimentFlags.class;

    private ExperimentFlagSource() {
    }
}
