// Stand-in for Compose UI's androidx.compose.ui.text.LinkAnnotation (Compose UI cannot be had
// here; see README "Stand-ins"): a link over a range of an AnnotatedString. The stand-in's text
// neither styles nor opens it.
package androidx.compose.ui.text;

public abstract class LinkAnnotation implements AnnotatedString.Annotation {
    LinkAnnotation() {
    }

    /** A link to an address (its styles and listener are not kept: none is read). */
    public static final class Url extends LinkAnnotation {
        public final String url;

        public Url(String url, Object styles, Object linkInteractionListener) {
            this.url = url;
        }

        public String getUrl() {
            return this.url;
        }
    }
}
