package unnamed;

/**
 * STAND-IN: a titled page set (ComposeLambdaBody kind 4, which no file builds): the name shown
 * above its pager.
 */
public final class PagerSection {
    public final String name;

    public PagerSection(String name) {
        this.name = name;
    }
}
