package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** STAND-IN: Firebase's @Background qualifier of an executor dependency. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExecutorQualifier {
}
