/*
 * Builds a fixed table of error codes 2000 to 2007 once, when the class loads. The first six codes
 * carry OAuth token error names and the last two have none; all eight are collected into
 * errorsByCode through ConfigError.toMap.
 */
package unnamed;

import java.util.Map;

public abstract class OAuthErrors {
    public static final ConfigError extraError;
    public static final Map errorsByCode;

    static {
        ConfigError[] errors = new ConfigError[8];
        errors[0] = ConfigError.create(2000, "invalid_request");
        errors[1] = ConfigError.create(2001, "invalid_client");
        errors[2] = ConfigError.create(2002, "invalid_grant");
        errors[3] = ConfigError.create(2003, "unauthorized_client");
        errors[4] = ConfigError.create(2004, "unsupported_grant_type");
        errors[5] = ConfigError.create(2005, "invalid_scope");
        errors[6] = ConfigError.create(2006, null);
        // Code 2007 is also kept in its own field, so it can be used without a map lookup.
        extraError = ConfigError.create(2007, null);
        errors[7] = extraError;
        errorsByCode = ConfigError.toMap(errors);
    }
}
