package unnamed;

/** STAND-IN: a service type a library looks up (ScreenFactory kind 14); no provider is bundled. */
public interface HandlerService {
}
