// Stand-in for Coil's AsyncImageState (see README "Stand-ins"): what an AsyncImage shows, the
// model, how models compare, and the loader.
package unnamed;

public final class DialogContent {
    public final Object model;
    public final ModelEqualityDelegate equality;
    public final ImageFetcher imageLoader;

    public DialogContent(Object model, ModelEqualityDelegate equality, ImageFetcher imageLoader) {
        this.model = model;
        this.equality = equality;
        this.imageLoader = imageLoader;
    }
}
