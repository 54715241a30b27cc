package drills;

/**
 * The older version's (B's) name for levels.DrillCode under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class DrillCode extends levels.DrillCode {
}
