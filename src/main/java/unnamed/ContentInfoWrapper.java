/*
 * Adapts a platform ContentInfo to vt0: each accessor delegates to a kc helper on the stored
 * object, and d() returns that object itself.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoWrapper implements vt0 {

    public final ContentInfo contentInfo;

    public ContentInfoWrapper(ContentInfo impl) {
        // A null argument fails here with NullPointerException before anything is stored.
        impl.getClass();
        contentInfo = kc.h(impl);
    }

    @Override
    public final int a() {
        return kc.A(contentInfo);
    }

    @Override
    public final ClipData b() {
        return kc.d(contentInfo);
    }

    @Override
    public final int c() {
        return kc.b(contentInfo);
    }

    @Override
    public final ContentInfo d() {
        return contentInfo;
    }

    @Override
    public final String toString() {
        return "ContentInfoCompat{" + contentInfo + "}";
    }
}
