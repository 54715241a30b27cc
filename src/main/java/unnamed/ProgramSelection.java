package unnamed;

/**
 * What the drill just finished opened, for the message the drill's results show (a custom
 * program finished, or a chapter unlocked): the mode of play, the number of drills unlocked, the
 * number of the chapter unlocked (0 when the program is finished) and the custom program's id.
 * DrillState sets it on the app's ProgramsState; the results read it and clear it.
 */
public final class ProgramSelection {
    public final GameMode mode;
    public final int count;
    public final int chapters;
    public final String programId;

    /** The code's form: the last argument is the Kotlin defaults mask (count's default, 0, is passed). */
    public ProgramSelection(GameMode mode, int count, int chapters, String programId, int mask) {
        this.mode = mode;
        this.count = count;
        this.chapters = chapters;
        this.programId = programId;
    }
}
