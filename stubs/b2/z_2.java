// Stand-in for the Facebook SDK's LoginResult under its obfuscated name in the older version (B)
// (see README "Stand-ins"): its access token (a). No login here gives one.
package b2;

public final class z_2 {
    public A1.b_2 a;
}
