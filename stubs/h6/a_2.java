// Stand-in for a hexadecimal helper under the obfuscated name the older version's (B's) code reads
// its digits by (see README "Stand-ins"): a, the lower-case hexadecimal digits.
package h6;

public final class a_2 {
    private a_2() {
    }

    public static final char[] a = "0123456789abcdef".toCharArray();
}
