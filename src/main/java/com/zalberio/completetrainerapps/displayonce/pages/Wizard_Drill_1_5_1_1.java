/*
 * Clef wizard page fixed to clef code 4, whose start note is 6.
 */
package com.zalberio.completetrainerapps.displayonce.pages;

public class Wizard_Drill_1_5_1_1 extends Wizard_Clef {

	public Wizard_Drill_1_5_1_1() {
		super(4);
	}
}
