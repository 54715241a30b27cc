/*
 * Wizard_Clef page built with clef code 6, which shows staff position 0.
 */
package com.zalberio.completemusicreadingtrainer.displayonce.pages;

public class Wizard_Drill_3_1_1_1 extends Wizard_Clef {

  public Wizard_Drill_3_1_1_1() {
    super(6); // soprano clef
  }

}
