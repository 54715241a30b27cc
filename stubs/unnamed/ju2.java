package unnamed;

/**
 * STAND-IN for Compose foundation's LazyGridSpanLayoutProvider as ComposeHostView2 (the grid's
 * interval content) builds it over itself: it keeps the content whose items it would lay out in
 * lines. The first commit reads nothing else of it.
 */
public final class ju2 {
    public final ComposeHostView2 gridContent;

    public ju2(ComposeHostView2 gridContent) {
        this.gridContent = gridContent;
    }
}
