/*
 * Three constants, SYNCHRONIZED, PUBLICATION and NONE, with no fields or behavior.
 */
package unnamed;

public enum cx2 {
   SYNCHRONIZED,
   PUBLICATION,
   NONE;

   private cx2() {
   }
}
