/*
 * Holds an optional ContentValue. clear drops it, and describe returns its toString, or an empty
 * string when nothing is held.
 */
package unnamed;

public final class ContentDisplay extends ContentBase {
    public ContentValue content;

    @Override
    public final void clear() {
        this.content = null;
    }

    @Override
    public final String describe() {
        ContentValue contentValue = this.content;

        if (contentValue == null) {
            return "";
        } else {
            return contentValue.toString();
        }
    }
}
