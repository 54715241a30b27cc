package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for Google Play Billing's response codes (the public BillingResponseCode values), by
 * code for BillingResult's text.
 */
public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    public static final Map<Integer, ResponseCode> CODE_MAP = new HashMap<>();

    static {
        for (ResponseCode code : values()) {
            CODE_MAP.put(code.code, code);
        }
    }

    public final int code;

    ResponseCode(int code) {
        this.code = code;
    }
}
