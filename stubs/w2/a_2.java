// Stand-in for a sign-in dialog helper of the Google sign-in SDK under the obfuscated name the
// older version's (B's) sign-in screen declares a field of (see README "Stand-ins"); nothing in
// the screen makes or calls one.
package w2;

public final class a_2 {
}
