// Stand-in for the Facebook SDK's AccessToken under its obfuscated name in the older version (B)
// (see README "Stand-ins"): no login here gives one.
package A1;

public final class b_2 {
}
