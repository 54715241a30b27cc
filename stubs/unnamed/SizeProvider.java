package unnamed;

/** STAND-IN for where a tab indicator's size comes from (SwitchLambda kind 18). */
public interface SizeProvider {
    SizeValue get();
}
