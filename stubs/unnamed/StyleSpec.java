// Stand-in for a type of androidx.core's TypefaceCompat / Play services' client builder that
// AppUtil's base implementations take and do not read (see README "Stand-ins").
package unnamed;

public class StyleSpec {
}
