package unnamed;

/** STAND-IN for a text field's offset mapping as its drawing uses it (SwitchLambda kind 7): an original offset in the shown text. */
public interface OffsetMapper {
    int toTransformed(int offset);
}
