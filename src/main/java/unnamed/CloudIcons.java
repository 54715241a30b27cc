/*
 * Holds one shared LogTag constant created with the label "cloud".
 */
package unnamed;

public abstract class CloudIcons {

   public static final LogTag CLOUD = new LogTag("cloud");
}
