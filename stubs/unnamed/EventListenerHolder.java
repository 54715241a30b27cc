package unnamed;

/** STAND-IN: okhttp's EventListener of a call (ExchangeHolder only checks it is there). */
public class EventListenerHolder {
}
