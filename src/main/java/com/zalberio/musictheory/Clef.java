package com.zalberio.musictheory;

public class Clef {
	
	static public final int F3 = 3;
	static public final int F4 = 4;
	static public final int F5 = 5;
	static public final int C1 = 6;
	static public final int C2 = 7;
	static public final int C3 = 8;
	static public final int C4 = 9;
	static public final int G1 = 1;
	static public final int G2 = 2;
	
	static public final int TREBLE_CLEF = G2;
	static public final int VIOLIN_CLEF = G2;
	static public final int G_CLEF = G2;
	static public final int FRENCH_VIOLIN_CLEF = G1;
	
	static public final int BASS_CLEF = F4;
	static public final int F_CLEF = F4;
	static public final int BARITONE_CLEF = F3;
	static public final int SUB_BASS_CLEF = F5;
	
	static public final int SOPRANO_CLEF = C1;
	static public final int MEZZO_SOPRANO_CLEF = C2;
	static public final int ALTO_CLEF = C3;
	static public final int TENOR_CLEF = C4;
	
	// Staff positions of the sharps, in the order F C G D A E B, for each clef
	static private final int[][] SHARPS = new int[][] {
		{ 6, 3, 7, 4, 8, 5, 9 }, // G1
		{ 8, 5, 9, 6, 3, 7, 4 }, // G2
		{ 4, 8, 5, 9, 6, 3, 7 }, // F3
		{ 6, 3, 7, 4, 1, 5, 2 }, // F4
		{ 8, 5, 9, 6, 3, 7, 4 }, // F5
		{ 3, 7, 4, 8, 5, 9, 6 }, // C1
		{ 5, 2, 6, 3, 7, 4, 8 }, // C2
		{ 7, 4, 8, 5, 2, 6, 3 }, // C3
		{ 2, 6, 3, 7, 4, 8, 5 }, // C4
	};
	// Staff positions of the flats, in the order B E A D G C F, for each clef
	static private final int[][] FLATS = new int[][] {
		{ 2, 5, 1, 4, 7, 3, 6 }, // G1
		{ 4, 7, 3, 6, 2, 5, 1 }, // G2
		{ 7, 3, 6, 2, 5, 1, 4 }, // F3
		{ 2, 5, 1, 4, 0, 3, -1 }, // F4
		{ 4, 7, 3, 6, 2, 5, 1 }, // F5
		{ 6, 9, 5, 8, 4, 7, 3 }, // C1
		{ 8, 4, 7, 3, 6, 2, 5 }, // C2
		{ 3, 6, 2, 5, 1, 4, 0 }, // C3
		{ 5, 8, 4, 7, 3, 6, 2 }, // C4
	};
	
	/**
	 * Clef must be one of the constants 1 to 9. Rows are read at clef - 1, so the table rows must
	 * stay in constant order, and any other value throws ArrayIndexOutOfBoundsException. The
	 * shared row is returned, so callers must not write to it.
	 */
	static public int[] getKeySignatureFlatPositions(int clef) {
		return FLATS[clef - 1];
	}
	
	static public int[] getKeySignatureSharpPositions(int clef) {
		return SHARPS[clef - 1];
	}
	
	static public Note getNoteAt(int clef, int position) {
		Note note = new Note();
		getNoteAt(clef, position, note);
		return note;
	}
	
	/**
	 * Position counts staff steps from the clef's position zero. Key signature is ignored, so the
	 * alteration is always reset to natural.
	 */
	static public void getNoteAt(int clef, int position, Note outNote) {
		outNote.setAlteration(0);
		
		int zero = getNoteAtPositionZero(clef);
		int n = zero + position;
		while(n < 1) n += 7;
		outNote.setNote(n);
		int o = getOctaveAtPositionZero(clef);
		int p = position + (zero - 1);
		// Floor division by 7, since Java truncates toward zero: p = -1 gives -1, p = -7 gives -1,
		// p = -8 gives -2. Adding zero - 1 counts octaves from C, so G2 at position -3 gives B3.
		if(p < 0) p = (p + 1) / 7 - 1;
		else      p /= 7;
		outNote.setOctave(o + p);
 	}
	
	static private int getNoteAtPositionZero(int clef) {
		switch(clef) {
		case G1:
			return 5 /*G*/;
		case G2:
			return 3 /*E*/;
		case F3:
			return 7 /*B*/;
		case F4:
			return 5 /*G*/;
		case F5:
			return 3 /*E*/;
		case C1:
			return 1 /*C*/;
		case C2:
			return 6 /*A*/;
		case C3:
			return 4 /*F*/;
		case C4:
			return 2 /*D*/;
		default:
		}
		return -1;
	}	

	static private int getOctaveAtPositionZero(int clef) {
		switch(clef) {
		case G1:
			return 4;
		case G2:
			return 4;
		case F3:
			return 2;
		case F4:
			return 2;
		case F5:
			return 2;
		case C1:
			return 4;
		case C2:
			return 3;
		case C3:
			return 3;
		case C4:
			return 3;
		default:
		}
		return -1;
	}
	
	/**
	 * Inverse of getNoteAt, seven positions per octave: G2 with G (5) in octave 4 gives 0 * 7 + 5
	 * - 3 = 2.
	 */
	static public int getPositionOf(int clef, int note, int octave) {
		int n = note - getNoteAtPositionZero(clef);
		int o = octave - getOctaveAtPositionZero(clef);
		return o * 7 + n;
	}
	
	static public int getPositionOf(int clef, Note note) {
		return getPositionOf(clef, note.getNote(), note.getOctave());	
	}

}
