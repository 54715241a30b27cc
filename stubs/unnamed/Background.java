package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** STAND-IN: Firebase components' @Background executor qualifier. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Background {
}
