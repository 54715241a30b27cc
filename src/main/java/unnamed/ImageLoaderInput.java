/*
 * Bundles an image loader, a load request and the delegate that decides when two requests count as
 * the same, with equality and hashing that defer request comparison to that delegate. Two inputs
 * are equal only when they hold the very same loader instance, equal delegates, and requests the
 * delegate calls equal.
 */
package unnamed;

public final class ImageLoaderInput {
    public final ImageFetcher imageLoader;
    public final LoadRequest request;
    public final ModelEqualityDelegate equalityDelegate;

    public ImageLoaderInput(ImageFetcher imageFetcher, LoadRequest loadRequest, ModelEqualityDelegate modelEqualityDelegate) {
        this.imageLoader = imageFetcher;
        this.request = loadRequest;
        this.equalityDelegate = modelEqualityDelegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageLoaderInput)) {
            return false;
        }
        ImageLoaderInput imageLoaderInput = (ImageLoaderInput) obj;
        if (this.imageLoader != imageLoaderInput.imageLoader) {
            return false;
        }
        ModelEqualityDelegate modelEqualityDelegate = this.equalityDelegate;
        ModelEqualityDelegate modelEqualityDelegate2 = imageLoaderInput.equalityDelegate;
        // This input's delegate is dereferenced here and in hashCode, so it must not be null.
        if (GraphRequestUtils.objectsEqual(modelEqualityDelegate, modelEqualityDelegate2) && modelEqualityDelegate.areEqual(this.request, imageLoaderInput.request)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.imageLoader.hashCode() * 31;
        ModelEqualityDelegate modelEqualityDelegate = this.equalityDelegate;
        // Computed as (loader hash × 31 + delegate hash) × 31 + the delegate's hash of the
        // request, matching the three checks in equals.
        return modelEqualityDelegate.hashCodeOf(this.request) + ((modelEqualityDelegate.hashCode() + hashCode) * 31);
    }

    @Override
    public final String toString() {
        return "Input(imageLoader=" + this.imageLoader + ", request=" + this.request + ", modelEqualityDelegate=" + this.equalityDelegate + ")";
    }
}
