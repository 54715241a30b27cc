/*
 * Wizard_Clef page built with clef code 7, which shows staff position 2.
 */
package com.zalberio.completemusicreadingtrainer.displayonce.pages;

public class Wizard_Drill_3_4_1_1 extends Wizard_Clef {

  public Wizard_Drill_3_4_1_1() {
    super(7); // mezzo-soprano clef
  }

}
