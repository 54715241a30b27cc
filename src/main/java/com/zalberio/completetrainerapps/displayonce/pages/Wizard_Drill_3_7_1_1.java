/*
 * Clef wizard page fixed to clef code 3, whose start note is 4.
 */
package com.zalberio.completetrainerapps.displayonce.pages;

public class Wizard_Drill_3_7_1_1 extends Wizard_Clef {

	public Wizard_Drill_3_7_1_1() {
		super(3);
	}
}
