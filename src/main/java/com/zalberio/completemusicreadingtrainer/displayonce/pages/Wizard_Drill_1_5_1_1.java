/*
 * Wizard_Clef page built with clef code 4, which shows staff position 6.
 */
package com.zalberio.completemusicreadingtrainer.displayonce.pages;

public class Wizard_Drill_1_5_1_1 extends Wizard_Clef {

  public Wizard_Drill_1_5_1_1() {
    super(4); // bass clef
  }

}
