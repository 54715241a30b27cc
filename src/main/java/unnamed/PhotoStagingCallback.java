/*
 * Handles one photo-staging response. It stores the returned uri in its slot of a shared array, or
 * records the failure in the same slot of errorHolder.errors. It then counts down a shared latch
 * so a waiting thread knows this slot is done.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class PhotoStagingCallback implements o82 {
    public final String[] uris;
    public final int index;
    public final ErrorHolder errorHolder;
    public final CountDownLatch latch;

    public PhotoStagingCallback(final String[] uris, final int index, final ErrorHolder errorHolder, final CountDownLatch latch) {
        this.uris = uris;
        this.index = index;
        this.errorHolder = errorHolder;
        this.latch = latch;
    }

    @Override
    public final void a(final w82 graphResponse) {
        final String[] uris = this.uris;
        final int index = this.index;
        try {
            final gt1 error = graphResponse.c;
            if (error != null) {
                String errorMessage = error.a();
                if (errorMessage == null) {
                    errorMessage = "Error staging photo.";
                }
                throw new et1(graphResponse, errorMessage);
            }
            final JSONObject graphObject = graphResponse.b;
            if (graphObject == null) {
                throw new dt1("Error staging photo.");
            }
            // optString gives an empty string when the key is missing, so a response without a uri
            // also fails here.
            final String optString = graphObject.optString("uri");
            if (optString == null || optString.isEmpty()) {
                throw new dt1("Error staging photo.");
            }
            uris[index] = optString;
        }
        catch (final Exception ex) {
            this.errorHolder.errors[index] = ex;
        }
        // Runs after both success and a caught failure, so every handled response releases one
        // latch count.
        final CountDownLatch latch = this.latch;
        latch.countDown();
    }
}
