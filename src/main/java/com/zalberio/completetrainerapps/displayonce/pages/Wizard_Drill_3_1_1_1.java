/*
 * Clef wizard page fixed to clef code 6, whose start note is 0.
 */
package com.zalberio.completetrainerapps.displayonce.pages;

public class Wizard_Drill_3_1_1_1 extends Wizard_Clef {

	public Wizard_Drill_3_1_1_1() {
		super(6);
	}
}
