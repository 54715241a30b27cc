package unnamed;

/** STAND-IN: okhttp's Response.Builder as ExchangeHolder fills it: the exchange the response came on. */
public class Builder {
    public int code;
    public ExchangeHolder exchange;
}
