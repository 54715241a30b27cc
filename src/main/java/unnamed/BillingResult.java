/*
 * Holds a billing response code and its debug message, and formats them as a readable string for
 * logs.
 */
package unnamed;

import java.util.Map;

public final class BillingResult {
    public int responseCode;

    public int status;

    public String debugMessage;

    public static ItemList newBuilder() {
        // The builder starts with response code 0 and an empty debug message.
        ItemList builder = new ItemList((byte) 0);
        builder.responseCode = 0;
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        int code = responseCode;
        int defaultCode = BillingUtils.DEFAULT_CODE;
        Map<Integer, ResponseCode> map = ResponseCode.CODE_MAP;
        Integer key = code;
        // Codes missing from CODE_MAP print as RESPONSE_CODE_UNSPECIFIED instead of failing the
        // lookup.
        ResponseCode codeEnum = map.containsKey(key) ? (ResponseCode)map.get(key) : ResponseCode.RESPONSE_CODE_UNSPECIFIED;
        return HashCombiner.concat("Response Code: ", codeEnum.toString(), ", Debug Message: ", debugMessage);
    }
}
