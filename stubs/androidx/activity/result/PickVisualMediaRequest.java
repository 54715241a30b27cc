package androidx.activity.result;

/**
 * STAND-IN: androidx.activity's PickVisualMediaRequest (an AAR on Maven Central): the media type
 * a photo-picker launch asks for ("image/*" for images only).
 */
public final class PickVisualMediaRequest {
    public final String mediaType;

    public PickVisualMediaRequest(String mediaType) {
        this.mediaType = mediaType;
    }
}
