// Stand-in for the Google sign-in client under the obfuscated name the older version's (B's)
// sign-in screen declares a field of (see README "Stand-ins"); Google sign-in is not rebuilt,
// nothing makes one.
package B3;

public final class q_2 {
}
