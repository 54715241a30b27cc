package unnamed;

/** STAND-IN: an SDK object with an optional tag (ConfigKey's has none). */
public interface TagSource {
    String getTag();
}
