/*
 * Mutable value pairing an original AnnotatedString with a substitution, a flag for which of the
 * two is shown and an optional layout cache. equals, hashCode and toString all read the same four
 * fields, so changing a field after the value is used as a hash key changes its hash.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache;
import androidx.compose.ui.text.AnnotatedString;

public final class TextSubstitutionValue {
    public final AnnotatedString original;
    public AnnotatedString substitution;
    public boolean isShowingSubstitution;
    public MultiParagraphLayoutCache layoutCache;

    /**
     * A new value shows the original and has no layout cache.
     */
    public TextSubstitutionValue(AnnotatedString annotatedString, AnnotatedString annotatedString2) {
        this.original = annotatedString;
        this.substitution = annotatedString2;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue textSubstitutionValue = (TextSubstitutionValue) obj;
        if (!GraphRequestUtils.objectsEqual(this.original, textSubstitutionValue.original)) {
            return false;
        }
        if (!GraphRequestUtils.objectsEqual(this.substitution, textSubstitutionValue.substitution)) {
            return false;
        }
        if (this.isShowingSubstitution != textSubstitutionValue.isShowingSubstitution) {
            return false;
        }
        return GraphRequestUtils.objectsEqual(this.layoutCache, textSubstitutionValue.layoutCache);
    }

    @Override
    public final int hashCode() {
        // original and substitution are dereferenced here, so hashing needs both non-null; only a
        // null layoutCache is allowed, adding 0.
        int originalHash = this.original.hashCode() * 31;
        // Combines as (original * 31 + substitution) * 31 with the flag mixed in by HashCombiner,
        // then adds the cache hash.
        int combined = HashCombiner.combineBooleanHash((this.substitution.hashCode() + originalHash) * 31, 31, this.isShowingSubstitution);
        MultiParagraphLayoutCache cache = this.layoutCache;
        return combined + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        AnnotatedString annotatedString = this.original;
        AnnotatedString annotatedString2 = this.substitution;
        boolean z = this.isShowingSubstitution;
        MultiParagraphLayoutCache cache = this.layoutCache;
        // The output reads like TextSubstitutionValue(original=..., substitution=...,
        // isShowingSubstitution=false, layoutCache=null).
        StringBuilder sb = new StringBuilder("TextSubstitutionValue(original=");
        sb.append(annotatedString);
        sb.append(", substitution=");
        sb.append(annotatedString2);
        sb.append(", isShowingSubstitution=");
        sb.append(z);
        sb.append(", layoutCache=");
        sb.append(cache);
        sb.append(")");
        return sb.toString();
    }
}
