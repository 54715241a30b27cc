package unnamed;

/** STAND-IN: the column scope the custom training dialog's sections get (ComposeLambdaBody kinds 3 and 4). */
public interface ho0 {
}
