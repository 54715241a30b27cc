package unnamed;

/**
 * STAND-IN for okhttp's HTTP/2 ErrorCode as StreamResetException names it: the error codes of an
 * HTTP/2 RST_STREAM frame (RFC 7540, section 7), in the order of their codes (0 to 0xd).
 */
public enum StreamErrorCode {
    NO_ERROR,
    PROTOCOL_ERROR,
    INTERNAL_ERROR,
    FLOW_CONTROL_ERROR,
    SETTINGS_TIMEOUT,
    STREAM_CLOSED,
    FRAME_SIZE_ERROR,
    REFUSED_STREAM,
    CANCEL,
    COMPRESSION_ERROR,
    CONNECT_ERROR,
    ENHANCE_YOUR_CALM,
    INADEQUATE_SECURITY,
    HTTP_1_1_REQUIRED;
}
