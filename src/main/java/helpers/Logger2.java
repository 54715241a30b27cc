package helpers;

/**
 * The older version's (B's) name for utils.Logger2 under the package some of its files import it
 * from: a holder, its members are the canonical class's.
 */
public class Logger2 extends utils.Logger2 {
}
