package unnamed;

/** STAND-IN (see TextLayout): the outline a link is clipped to. */
public final class PathResult {
    public final PathSegment segment;

    public PathResult(PathSegment segment) {
        this.segment = segment;
    }
}
