package diagnostics;

/**
 * The older version's (B's) bag utils.Logger2 (its log line and the quick custom drills' store)
 * under the package its custom-training list imports it from: a holder, its members are the
 * canonical class's.
 */
public class Logger2 extends utils.Logger2 {
}
