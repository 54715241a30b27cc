// Stand-in for Compose Foundation's background text prefetch task (see README "Stand-ins"): the
// stand-in's texts are measured where they are laid out, so it has nothing to do.
package unnamed;

public final class AsyncTextRunnable implements Runnable {
    public final Object style;
    public final Object layoutDirection;
    public final String text;
    public final Object density;
    public final Object resolver;
    public final boolean softWrap;

    public AsyncTextRunnable(Object style, Object layoutDirection, String text, Object density, Object resolver, boolean softWrap) {
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.text = text;
        this.density = density;
        this.resolver = resolver;
        this.softWrap = softWrap;
    }

    @Override
    public void run() {
    }
}
