package shared.base.core;

/** Holder: A's name of a drill run's result (drill.DrillResult). */
public class DrillScoreData extends drill.DrillResult {
}
