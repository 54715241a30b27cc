/*
 * Parses a token response JSON, checking that each present string field is non-empty and keeping
 * only the id_token value, then sends that token in a binder transaction. parseTokenResponse must
 * run before accept for accept to send a token; before that, idToken is null. Field checks run in
 * a fixed order, so the first empty field decides which message checkNotEmpty gets.
 */
package unnamed;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdTokenHandler implements TokenParser {
    public final void parseTokenResponse(final JSONObject json) throws JSONException {
        // Each present string field is passed to checkNotEmpty along with the message for that
        // field.
        String value = ContentHolder.getString("token_type", json);
        MiscUiUtils.checkNotEmpty(value, "token type must not be empty if defined");
        final String optionalString = ContentHolder.getOptionalString("access_token", json);
        if (optionalString != null) {
            MiscUiUtils.checkNotEmpty(optionalString, "access token cannot be empty if specified");
        }
        ContentHolder.validateKeys(json);
        if (json.has("expires_in")) {
            final long long1 = json.getLong("expires_in");
            System.currentTimeMillis();
            TimeUnit.SECONDS.toMillis(long1);
        }
        final String optionalString2 = ContentHolder.getOptionalString("refresh_token", json);
        if (optionalString2 != null) {
            MiscUiUtils.checkNotEmpty(optionalString2, "refresh token must not be empty if defined");
        }
        final String optionalString3 = ContentHolder.getOptionalString("id_token", json);
        if (optionalString3 != null) {
            value = ("id token must not be empty if defined");
            MiscUiUtils.checkNotEmpty(optionalString3, value);
        }
        // idToken takes whatever getOptionalString returned, null included, and replaces any token
        // from an earlier parse.
        idToken = (optionalString3);
        final String optionalString4 = ContentHolder.getOptionalString("scope", json);
        if (!TextUtils.isEmpty(optionalString4)) {
            // Scopes are split on runs of spaces; for example "read  write" gives [read, write],
            // while a leading space adds an empty first element.
            String[] scopes = optionalString4.split(" +");
            if (scopes == null) {
                scopes = new String[0];
            }
            MiscUiUtils.joinScopes(Arrays.asList(scopes));
        }
        final HashSet set = ScopeSets.BUILT_IN_PARAMETERS;
        final Map<Object, Object> map = new LinkedHashMap<Object, Object>();
        // Every key that is not in BUILT_IN_PARAMETERS is copied, with its value as a string, into
        // an insertion-ordered map of extra parameters.
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            final String s = keys.next();
            if (!set.contains(s)) {
                map.put(s, json.get(s).toString());
            }
        }
        ComposeHelpersKt.filterAdditionalParameters(map, ScopeSets.BUILT_IN_PARAMETERS);
    }

    @Override
    public final void accept(final Object o, final Object result) {
        // Builds the request parcel in a fixed order: a callback wrapping the result callback,
        // then the token, an empty string and null. It sends the parcel as transaction 11, and the
        // receiving side reads the fields in that same order.
        final ResultCallback resultCallback = (ResultCallback) result;
        final ServiceClient client = (ClientHandle) o;
        final int l = ParcelCodes.CODE;
        final ParcelCallback callback = new ParcelCallback(resultCallback);
        final BinderStub service = (ServiceHandle) client.getService();
        final String token = this.idToken;
        final Parcel parcel = service.obtainData();
        ParcelHelpers.writeCallback(parcel, callback);
        parcel.writeString(token);
        parcel.writeString("");
        parcel.writeString(null);
        service.transact(parcel, 11);
    }

    /**
     * Shared statics: cachedInstance is volatile, so a write from one thread is seen by other
     * threads.
     */
    public static final Object lock;
    public volatile static TokenCache cachedInstance;

    public String idToken;

    static {
        lock = new Object();
    }
}
