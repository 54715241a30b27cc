// Stand-in for Compose UI's androidx.compose.ui.layout.Measurable (Compose UI cannot be had here;
// see README "Stand-ins").
package androidx.compose.ui.layout;

/** A child a measure policy or layout modifier measures. */
public interface Measurable extends IntrinsicMeasurable {
    /** Measures under the packed constraints (androidx.compose.ui.unit.Constraints). */
    Placeable measure(long constraints);
}
