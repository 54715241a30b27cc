// Stand-in for the Facebook SDK's GraphRequest under its obfuscated name in the older version (B)
// (see README "Stand-ins"): a request for the graph path with an access token, its parameters (d)
// and its callback. There is no Graph API server here: d() (executeAsync) sends nothing, and no
// login here gives the token to ask with.
package A1;

import android.os.Bundle;

public final class F_2 {
    public Bundle d;

    public F_2(b_2 accessToken, String graphPath, Bundle parameters, Object httpMethod, f_2 callback) {
        this.d = parameters;
    }

    public void d() {
    }
}
