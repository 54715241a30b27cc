package unnamed;

/**
 * R8-merged class. Its members here are the FLAC decoder's (FlacStreamReader): the fields of one
 * frame header and the code tables of the frame header (RFC 9639, "Frame header"), where a code
 * not in a table (reserved, or read from elsewhere) gives -1. Other parts add their own members.
 *
 * The classic mode's drill (level, chapter, drill) is also this class: id is its code, level *
 * 10000 + chapter * 100 + drill (the code the older versions' drill tables, DrillConfig, are keyed
 * by; 10109 is level 1, chapter 1, drill 9). The callers read the three numbers under other names
 * too: category and part = level, lesson and step = drill, value and drillNumber = id.
 */
public class ChapterLevel {
    /** Bits per sample by the 3-bit sample size code: 0 = from the stream info, 3 = reserved. */
    public static final int[] SAMPLE_DEPTH_CODES = {-1, 8, 12, -1, 16, 20, 24, 32};

    /**
     * Samples per block by the 4-bit block size code: 0 = reserved, 6 and 7 = read from the next
     * 8 or 16 bits.
     */
    public static final int[] BLOCK_SIZE_CODES = {-1, 192, 576, 1152, 2304, 4608, -1, -1,
            256, 512, 1024, 2048, 4096, 8192, 16384, 32768};

    /**
     * Samples per second by the 4-bit sample rate code: 0 = from the stream info, 12 to 14 = read
     * from the next bits, 15 = invalid.
     */
    public static final int[] SAMPLE_RATE_CODES = {-1, 88200, 176400, 192000, 8000, 16000, 22050, 24000,
            32000, 44100, 48000, 96000, -1, -1, -1, -1};

    /** Channels in the frame (1 to 8). */
    public int channelCount;

    /** The 4-bit channel assignment: 0 to 7 independent channels, 8 to 10 stereo decorrelation. */
    public int channelAssignment;

    /** Samples per channel in the frame. */
    public int blockSize;

    /** Bits per sample, -1 where the stream info gives it. */
    public int sampleDepth;

    /** The value of a code in one of the code tables, -1 for a code it does not hold. */
    public static int lookup(int[] table, int code) {
        return code >= 0 && code < table.length ? table[code] : -1;
    }

    // The classic mode's drill.

    /** Drills per chapter, per level: CardRules.STEP_COUNTS. */
    public int level;
    public int chapter;
    public int drill;
    public int id;
    public int category;
    public int part;
    public int lesson;
    public int step;
    public int value;
    public int drillNumber;

    public ChapterLevel() {
    }

    public ChapterLevel(int level, int chapter, int drill) {
        this.level = level;
        this.chapter = chapter;
        this.drill = drill;
        this.id = level * 10000 + chapter * 100 + drill;
        this.category = level;
        this.part = level;
        this.lesson = drill;
        this.step = drill;
        this.value = this.id;
        this.drillNumber = this.id;
    }

    /** The classic drill (level, chapter, drill), or null when the levels hold no such drill. */
    public static ChapterLevel of(int level, int chapter, int drill) {
        Integer drills = CardRules.getStep(level, chapter);
        if (drills == null || drill < 1 || drill > drills) {
            return null;
        }
        return new ChapterLevel(level, chapter, drill);
    }

    /** The classic drill with this code, or null. */
    public static ChapterLevel fromId(int id) {
        return id <= 0 ? null : of(id / 10000, id / 100 % 100, id % 100);
    }

    /**
     * The drill after this one: the next in the chapter, else the first of the next chapter, else
     * the first of the next level; null after the last drill.
     */
    public ChapterLevel next() {
        ChapterLevel next = of(level, chapter, drill + 1);
        if (next == null) {
            next = of(level, chapter + 1, 1);
        }
        if (next == null) {
            next = of(level + 1, 1, 1);
        }
        return next;
    }

    /** The drill before this one (the last of the previous chapter or level), null for the first. */
    public ChapterLevel previous() {
        if (drill > 1) {
            return of(level, chapter, drill - 1);
        }
        if (chapter > 1) {
            Integer drills = CardRules.getStep(level, chapter - 1);
            return drills == null ? null : of(level, chapter - 1, drills);
        }
        Integer chapters = CardRules.getStepCount(level - 1);
        if (chapters == null) {
            return null;
        }
        Integer drills = CardRules.getStep(level - 1, chapters);
        return drills == null ? null : of(level - 1, chapters, drills);
    }
}
