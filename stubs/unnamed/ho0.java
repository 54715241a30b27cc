package unnamed;

/** STAND-IN: the column scope the custom training dialog's sections get (ComposeLambdaBody kinds 3 and 4). */
public interface ho0 {
    /** The column the wizard screen (CustomTrainingWizard) lays the sections in; they ask nothing of it. */
    ho0 COLUMN = new ho0() {
    };
}
