package unnamed;

/** STAND-IN: okhttp's RealWebSocket.Streams of an upgraded exchange (ExchangeHolder.acquireUpgradeSocket). */
public final class WebSocketStreams {
    public final ExchangeHolder exchange;

    public WebSocketStreams(ExchangeHolder exchange) {
        this.exchange = exchange;
    }
}
