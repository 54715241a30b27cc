package unnamed;

/** STAND-IN: a value only named by one of MiscHelper's constructors (a merged SDK class's argument). */
public final class ConstructionToken {
}
