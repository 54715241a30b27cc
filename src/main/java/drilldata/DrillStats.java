package drilldata;

/**
 * The older version's (B's) name for a drill run's result (drill.DrillResult) under the package its
 * drill screen imports it from: a holder, its members are the canonical class's.
 */
public class DrillStats extends drill.DrillResult {
}
