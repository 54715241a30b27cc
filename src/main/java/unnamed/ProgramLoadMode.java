package unnamed;

/**
 * How a custom-program view model loads its program (the code calls it LoadMode, the audio
 * engine's load mode is another enum under that name): UI only reads the program for the screen;
 * STATE also updates the screen's state (navigation, messages, the current program of the session).
 */
public enum ProgramLoadMode {
    NOT_SET,
    STATE,
    UI
}
