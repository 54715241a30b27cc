package drilldata;

/**
 * The older version's (B's) name for levels.DrillCode under the package its drill screen imports it
 * from: a holder, its members are the canonical class's.
 */
public class DrillCode extends levels.DrillCode {

  public DrillCode(int number) {
    super(number);
  }
}
