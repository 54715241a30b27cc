package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** STAND-IN: a Firebase components executor qualifier (the executor a component is given). */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExecutorQualifier {
}
