/*
 * Represents an interval as a 0-based step count (UNISON 0 to EIGHTEENTH 17) plus a quality code,
 * and does the arithmetic between intervals and Notes. numberOfSemitones turns a number and
 * quality into a size in semitones. getInterval runs that in reverse, trying each quality until
 * the size matches the distance between two notes. addInterval and addDescendingInterval spell the
 * note that lies a given interval away. Instances check every change through isValid, so a
 * clashing number and quality raise IllegalArgumentException.
 */
package com.zalberio.musictheory;

import java.io.Serializable;

public class Interval implements Serializable {

	private static final long serialVersionUID = 1L;

	static public final int UNISON = 0;
	static public final int SECOND = 1;
	static public final int THIRD = 2;
	static public final int FOURTH = 3;
	static public final int FIFTH = 4;
	static public final int SIXTH = 5;
	static public final int SEVENTH = 6;
	static public final int OCTAVE = 7;
	static public final int NINTH = 8;
	static public final int TENTH = 9;
	static public final int ELEVENTH = 10;
	static public final int TWELFTH = 11;
	static public final int THIRTEENTH = 12;
	static public final int FOURTEENTH = 13;
	static public final int FIFTEENTH = 14;
	static public final int SIXTEENTH = 15;
	static public final int SEVENTEENTH = 16;
	static public final int EIGHTEENTH = 17;

	/**
	 * Quality codes stay below 10, so getId can pack number*10 + quality and
	 * getNumberFromId/getQualityFromId can split it again; a major third (2, MAJOR) has id 22.
	 */
	static public final int PERFECT = 0;
	static public final int MINOR = 1;
	static public final int MAJOR = 2;
	static public final int DIMINISHED = 3;
	static public final int AUGMENTED = 4;

	private int number;
	private int quality;

	/**
	 * Starts from two semitones per step and takes one away for each natural half step crossed: a
	 * fifth (4) gives 8 - 1 = 7, and a tenth (9) gives 18 - 2 = 16. That base is the major or
	 * perfect size, which the quality switch then adjusts.
	 */
	static public int numberOfSemitones(int number, int quality) {
		int n = number * 2;
		if(number > THIRD) n--;
		if(number > SEVENTH) n--;
		if(number > TENTH) n--;
		if(number > FOURTEENTH) n--;
		if(number > SEVENTEENTH) n--;

		switch(quality) {
		case PERFECT:
		case MAJOR: break;
		case MINOR: n--; break;
		case AUGMENTED: n++; break;
		// Perfect-type numbers shrink by one from the perfect size, the others by two because
		// their base is the major size: a diminished fifth is 6, and a diminished seventh is 11 -
		// 2 = 9.
		case DIMINISHED:
			if(!(number == UNISON ||
				number == FOURTH ||
				number == FIFTH ||
				number == OCTAVE ||
				number == ELEVENTH ||
				number == TWELFTH ||
				number == FIFTEENTH ||
				number == EIGHTEENTH)) n -= 2;
			else n--;
			break;
		}
		return n;
	}

	static public int getId(int number, int quality) {
		return number * 10 + quality;
	}

	static public boolean getInterval(Note n1, Note n2, Interval outInterval) {
		if(outInterval == null) outInterval = new Interval();
		// Counts staff steps from octave*7 + letter index and, separately, semitones from sounding
		// octave*12 + getNumber, so the step count fixes the interval number and the semitone
		// count fixes its quality.
		int n = n2.getOctave() * 7;
		n += n2.getNote();
		n -= (n1.getOctave() * 7 + n1.getNote());
		int s = n2.getSoundingOctave() * 12;
		s += n2.getNumber();
		s -= (n1.getSoundingOctave() * 12 + n1.getNumber());
		boolean swapped = false;
		// A descending pair is measured upward instead; the returned flag tells the caller that n2
		// sounds below n1.
		if(s < 0) {
			n = -n;
			s = -s;
			swapped = true;
		}
		if(n > EIGHTEENTH) throw new IllegalStateException("We don't handle intervals bigger than eighteenth. n1: " + n1 + ", n2: " + n2);

		boolean foundIt = false;
		// Setting AUGMENTED first lets the new number pass isValid whatever the previous quality
		// was, since augmented is valid for every number.
		outInterval.setNumberAndQuality(n, AUGMENTED);
		// Qualities are tried in code order (PERFECT, MINOR, MAJOR, DIMINISHED, AUGMENTED), and
		// the first one that is valid and whose size equals s is kept.
		for(int q = PERFECT; !foundIt && q <= AUGMENTED; q++) {
			if(isValid(n, q)) {
				outInterval.setQuality(q);
				if(outInterval.numberOfSemitones() == s) foundIt = true;
			}
		}
		if(!foundIt) throw new IllegalStateException("Unable to find the interval. n1: " + n1 + ", n2: " + n2);

		return swapped;
	}

	static public int getNumberFromId(int id) {
		return id / 10;
	}

	static public int getQualityFromId(int id) {
		return id % 10;
	}

	static public boolean isEnharmonicallyEquivalentTo(int number1, int quality1, int number2, int quality2) {
		return numberOfSemitones(number1, quality1) == numberOfSemitones(number2, quality2);
	}

	static public boolean isValid(int number, int quality) {
		// Numbers that are 0, 3 or 4 modulo 7 (unisons, fourths, fifths and their compounds) take
		// perfect but not major or minor; all others take major or minor but not perfect.
		// Diminished and augmented pass for every number, and this method does not check the
		// quality range.
		boolean perfect = (number % 7 == UNISON || number % 7 == FOURTH || number % 7 == FIFTH);
		if(!perfect && (quality == PERFECT)) return false;
		if(perfect && (quality == MAJOR || quality == MINOR)) return false;
		return true;
	}

	static public Note addDescendingInterval(Note n, int number, int quality) throws IllegalStateException {
		Note outNote = new Note(1);
		addDescendingInterval(n, number, quality, outNote);
		return outNote;
	}

	static public void addDescendingInterval(Note n, int number, int quality, Note outNote) throws IllegalStateException {
		// Clearing the alteration makes outNote.getNumber() below give the unaltered pitch of the
		// target letter.
		outNote.setNote(n.getNote() - number + 7);
		outNote.setAlteration(0);

		// The wanted pitch is n's number minus the interval size, raised by 12 until it is
		// non-negative. Its difference from the natural pitch is wrapped into -4..4, so 11 becomes
		// -1, and anything beyond a double sharp or double flat is rejected.
		int desiredSemitones = n.getNumber() - numberOfSemitones(number, quality);
		while(desiredSemitones < 0) desiredSemitones += 12;
		int alteration = desiredSemitones % 12 - outNote.getNumber();
		if(alteration > 4) alteration -= 12;
		else if(alteration < -4) alteration += 12;
		if(alteration > 2 || alteration < -2) throw new IllegalStateException("A " + new Interval(number, quality) + " from " + n.getName() + " implies a triple sharp or a triple flat!");
		outNote.setAlteration(alteration);
		// For letter indexes 1 to 7, a steps value of 1..7 stays in n's octave. From note 1 down a
		// second, steps is 0 and the shift is -1; down an octave, steps is -6 and the shift is 0 -
		// 1 = -1.
		int steps = n.getNote() - number;
		int below = steps - 1;
		int octaveShift = below < 0 ? (steps / 7 - 1) : (below / 7);
		outNote.setOctave(n.getOctave() + octaveShift);
	}

	static public Note addInterval(Note n, int number, int quality) throws IllegalStateException {
		Note outNote = new Note(1);
		addInterval(n, number, quality, outNote);
		return outNote;
	}

	static public void addInterval(Note n, int number, int quality, Note outNote) throws IllegalStateException {
		outNote.setNote(n.getNote() + number);
		outNote.setAlteration(0);

		int start = n.getNumber();

		int s = start + numberOfSemitones(number, quality);
		// Brings the target pitch into one octave; a negative sum gets a single 12 added.
		if(s < 0) s += 12;
		else s %= 12;
		int alteration = s - outNote.getNumber();

		if(alteration > 4) alteration -= 12;
		else if(alteration < -4) alteration += 12;
		if(alteration > 2 || alteration < -2) throw new IllegalStateException("A " + new Interval(number, quality) + " from " + n.getName() + " implies a triple sharp or a triple flat!");
		outNote.setAlteration(alteration);
		// Carries into the next octave each time the letter index passes 7: from note 7 up a
		// second, (7 + 1 - 1) / 7 = 1.
		outNote.setOctave(n.getOctave() + ((n.getNote() + number - 1) / 7));
	}

	public Interval() {
		this(UNISON, PERFECT);
	}

	/**
	 * Rejects numbers outside 0..17, qualities outside 0..4 and clashing pairs such as a perfect
	 * third.
	 */
	public Interval(int number, int quality) {
		if(number < UNISON || number > EIGHTEENTH || quality < PERFECT || quality > AUGMENTED || !isValid(number, quality)) throw new IllegalArgumentException();
		this.number = number;
		this.quality = quality;
	}

	public Note addTo(Note n) throws IllegalStateException {
		return addInterval(n, number, quality);
	}

	public void addTo(Note n, Note outNote) throws IllegalStateException {
		addInterval(n, number, quality, outNote);
	}

	public void cloneInto(Interval interval) {
		interval.setNumberAndQuality(number, quality);
	}

	public boolean equals(Interval interval) {
		return number == interval.getNumber() && quality == interval.getQuality();
	}

	public int getId() {
		return number * 10 + quality;
	}

	public int getNumber() { return number; }
	public int getQuality() { return quality; }

	public boolean isEnharmonicallyEquivalentTo(int number, int quality) {
		return numberOfSemitones(number, quality) == numberOfSemitones();
	}

	public boolean isEnharmonicallyEquivalentTo(Interval interval) {
		return interval.numberOfSemitones() == numberOfSemitones();
	}

	public int numberOfSemitones() {
		return numberOfSemitones(number, quality);
	}

	public void setNumber(int number) {
		// Checked against the current quality, so turning a major third into a fourth throws;
		// change both at once with setNumberAndQuality.
		if(number < UNISON || number > EIGHTEENTH || !isValid(number, quality)) throw new IllegalArgumentException();
		this.number = number;
	}

	public void setNumberAndQuality(int number, int quality) {
		if(number < UNISON || number > EIGHTEENTH || quality < PERFECT || quality > AUGMENTED || !isValid(number, quality)) throw new IllegalArgumentException();
		this.number = number;
		this.quality = quality;
	}

	public void setQuality(int quality) {
		if(quality < PERFECT || quality > AUGMENTED || !isValid(number, quality)) throw new IllegalArgumentException();
		this.quality = quality;
	}

	@Override
	public String toString() {
		String s;
		switch(quality) {
		case PERFECT:
			s = "P";
			break;
		case MINOR:
			s = "m";
			break;
		case MAJOR:
			s = "M";
			break;
		case DIMINISHED:
			s = "d";
			break;
		case AUGMENTED:
			s = "A";
			break;
		default:
			return "";
		}
		// Numbers are 0-based, so a major third (2, MAJOR) prints as M3.
		return s + (number + 1);
	}

}
