// Stand-in for the Facebook SDK's login callback (FacebookCallback of a LoginResult) under the
// obfuscated name the older version's (B's) sign-in implements (LoginFragment$5; see README
// "Stand-ins"): a the login's result, b its error, onCancel a login the user backed out of.
package A1;

public interface r_2 {
    void a(b2.z_2 result);

    void b(unnamed.SdkException error);

    void onCancel();
}
