package logging;

/**
 * The older version's (B's) log under the name its custom-training list calls it by: a holder, its
 * members are the canonical class's (logging.Logger2).
 */
public class AppLog extends Logger2 {
}
