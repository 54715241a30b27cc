/*
 * Wizard_Clef page built with clef code 3, which shows staff position 4.
 */
package com.zalberio.completemusicreadingtrainer.displayonce.pages;

public class Wizard_Drill_3_7_1_1 extends Wizard_Clef {

  public Wizard_Drill_3_7_1_1() {
    super(3); // baritone clef
  }

}
