package unnamed;

/**
 * An enum stored in the preferences as an integer code (see PrefIntWriter and PrefReader).
 */
public interface IntCodedEnum {

    Integer getCode();
}
