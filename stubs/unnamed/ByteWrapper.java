package unnamed;

/** STAND-IN: the Facebook SDK's app-events settings object (EventDefaults.instance). Other parts add their roles. */
public class ByteWrapper {
}
