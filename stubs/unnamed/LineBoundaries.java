package unnamed;

/**
 * STAND-IN: Compose text's segment finder (SegmentFinder): the boundaries of the segments
 * (characters, words, graphemes) around an offset; -1 where there is none.
 */
public interface LineBoundaries {
    int startBefore(int offset);

    int endAfter(int offset);

    int nextStart(int offset);

    int previousEnd(int offset);
}
