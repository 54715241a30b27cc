/*
 * Clef wizard page fixed to clef code 7, whose start note is 2.
 */
package com.zalberio.completetrainerapps.displayonce.pages;

public class Wizard_Drill_3_4_1_1 extends Wizard_Clef {

	public Wizard_Drill_3_4_1_1() {
		super(7);
	}
}
