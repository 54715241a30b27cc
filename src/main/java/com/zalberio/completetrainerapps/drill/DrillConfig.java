/*
 * Turns an integer drill code into the settings a drill session needs: question count, time limit,
 * title and drawable, allowed key signatures, clefs and notes, keyboard layout, and how many notes
 * may pass between clef or key-signature changes. Most methods split the code into a type (code /
 * 10000) plus a group and level from DrillCode, then choose a result through chains of conditions
 * on those three values. The list- and map-filling methods work on caller-owned collections: they
 * clear them first and then add, so one collection can be reused across drills. getFirstClef,
 * startsWithAFixedClef and getFirstKeySignature read lists filled by getAvailableClefs and
 * getAvailableKeySignatures, so those must run first. The same group sets for multi-clef and
 * multi-key drills recur across several methods, so a change to one set belongs in all of them.
 */
package com.zalberio.completetrainerapps.drill;

import android.content.Context;
import android.content.res.Resources;

import core.DrillKeyboardConfiguration;
import common.ResourceUtils;

import com.zalberio.musictheory.Clef;
import com.zalberio.musictheory.Note;

import java.util.ArrayList;
import java.util.HashMap;

import levels.DrillCode;

import ui.ViewUtils;

public class DrillConfig {

	/**
	 * Sentinel that getFirstClef returns when more than one clef is allowed; it lies outside the
	 * clef numbers 2 to 9 used in this class, so it cannot be mistaken for a real clef.
	 */
	public static final int RANDOM_CLEF = -123;

	/**
	 * Sentinel that getFirstKeySignature returns when more than one key signature is allowed; it
	 * lies outside the range -6 to 6 that getAvailableKeySignatures produces.
	 */
	public static final int RANDOM_KEY_SIGNATURE = -456;

	/**
	 * Picks a title from type and level only; some levels take one of two ready string resources,
	 * the rest a formatted title text chosen by index. Levels are split the same way as in
	 * getDrillDrawable, and the two shared string resources line up with the two shared drawables
	 * there, so a change to the level ranges here belongs there too.
	 */
	public static String getDrillTitle(final int type, final int level, final int mode, final Context context) {
		Resources resources = context.getResources();
		String title;
		if (type == 1) {
			// Type 1: levels 1, 2 and 4 (and anything below 1) take text 2; levels 3 and 7 take
			// one string; 5 and 6 take text 4; 8 and above take the other string.
			if (level > 2 && level != 4) {
				if (level == 3 || level == 7) {
					title = context.getResources().getString(2131952216);
				} else if (level > 7) {
					title = context.getResources().getString(2131952217);
				} else {
					title = ViewUtils.formatTitle(ResourceUtils.getTitleText(resources, 4));
				}
			} else {
				title = ViewUtils.formatTitle(ResourceUtils.getTitleText(resources, 2));
			}
		} else if (type == 2) {
			// Level 4 and levels 8 and up reach the final else, so level 4 gets the same string as
			// level 9.
			if (level <=2) {
				title = ViewUtils.formatTitle(ResourceUtils.getTitleText(resources, 8));
			} else if (level == 3 || level == 7) {
				title = context.getResources().getString(2131952216);
			} else if (level == 5 || level == 6) {
				title = ViewUtils.formatTitle(ResourceUtils.getTitleText(resources, 9));
			} else {
				title = context.getResources().getString(2131952217);
			}
		} else if (type == 3) {
			// Levels 3, 6 and 9 reach the final else, and level 10 and above take the other
			// string.
			if (level <= 2) {
				title = ViewUtils.formatTitle(ResourceUtils.getTitleText(resources, 6));
			} else if (level == 4 || level == 5) {
				title = ViewUtils.formatTitle(ResourceUtils.getTitleText(resources, 7));
			} else if (level == 7 || level == 8) {
				title = ViewUtils.formatTitle(ResourceUtils.getTitleText(resources, 3));
			} else if (level >= 10) {
				title = context.getResources().getString(2131952217);
			} else {
				title = context.getResources().getString(2131952216);
			}
		} else { // default title in case the type is not recognized
			title = ViewUtils.formatTitle(ResourceUtils.getTitleText(resources, 2));
		}
		return title;
	}

	/**
	 * Maps specific codes to a question count: 64 for the two long lists, 32 for seven codes and
	 * 48 for all others. The two 64 lists match the 1800 and 2400 lists in getTimeLimit, except
	 * that 20805 to 20808 and 31001 to 31004 appear only here, so those eight codes get 64
	 * questions but the default limit of 2000.
	 */
	public static int getNumberOfQuestions(int code) {
		switch(code) {
			case 10109:
			case 10209:
			case 20109:
			case 20209:
			case 30109:
			case 30209:
			case 10405:
			case 10412:
			case 20509:
			case 20609:
			case 30409:
			case 30509:
			case 30709:
			case 30809:
			case 10509:
			case 10609:
				return 64;

			case 10313:
			case 10314:
			case 10315:
			case 10316:
			case 10713:
			case 10714:
			case 10715:
			case 10716:
			case 20313:
			case 20314:
			case 20315:
			case 20316:
			case 20713:
			case 20714:
			case 20715:
			case 20716:
			case 20805:
			case 20806:
			case 20807:
			case 20808:
			case 30313:
			case 30314:
			case 30315:
			case 30316:
			case 30613:
			case 30614:
			case 30615:
			case 30616:
			case 30913:
			case 30914:
			case 30915:
			case 30916:
			case 31001:
			case 31002:
			case 31003:
			case 31004:
				return 64;

			// None of these seven codes appears in getTimeLimit, so 10101, for example, gives 32
			// questions with a limit of 2000.
			case 20101:
			case 20501:
			case 30101:
			case 30401:
			case 30701:
			case 10101:
			case 10501:
				return 32;

			default:
				return 48;
		}
	}

	/**
	 * Returns 1800 for the first list and 2400 for the second. Any code in neither list returns
	 * 2000, and that includes every 32-question code.
	 */
	public static int getTimeLimit(int code) {
		switch(code) {
			case 10109:
			case 10209:
			case 20109:
			case 20209:
			case 30109:
			case 30209:
			case 10405:
			case 10412:
			case 20509:
			case 20609:
			case 30409:
			case 30509:
			case 30709:
			case 30809:
			case 10509:
			case 10609:
				return 1800;

			case 10313:
			case 10314:
			case 10315:
			case 10316:
			case 10713:
			case 10714:
			case 10715:
			case 10716:
			case 20313:
			case 20314:
			case 20315:
			case 20316:
			case 20713:
			case 20714:
			case 20715:
			case 20716:
			case 30313:
			case 30314:
			case 30315:
			case 30316:
			case 30613:
			case 30614:
			case 30615:
			case 30616:
			case 30913:
			case 30914:
			case 30915:
			case 30916:
				return 2400;

			default:
				return 2000;
		}
	}

	/**
	 * The groups tested here are drills for which getAvailableClefs yields more than one clef. The
	 * result is 4 for levels up to 2 and 1 above that, and it pairs with 6 and 3 from
	 * getMaximumNumberOfNotesBeforeClefChange; type 1 group 8 level 1, for example, gives a range
	 * of 4 to 6. Every other drill returns 0.
	 */
	public static int getMinimumNumberOfNotesBeforeClefChange(final int code) {
		int type = code / 10000;
		int group = DrillCode.getGroup(code);
		int level = DrillCode.getLevel(code);
		if ((type == 1 && group == 8) || (type == 2 && group == 4) || (type == 3 && group == 10) ) {
			return (level <= 2) ? 4 : 1;
		} else if (type == 2 && group == 8) {
			return (level <= 2 || level == 5 || level == 6) ? 4 : 1;
		}
		return 0;
	}

	/**
	 * Tests the same groups that getAvailableKeySignatures treats as key-signature drills. A 4 is
	 * returned only from level 13, the first level at which that method lists more than one key
	 * signature; below it each drill has a single key signature and 0 comes back.
	 */
	public static int getMinimumNumberOfNotesBeforeKeySignatureChange(int code) {
		int type = code / 10000;
		int group = DrillCode.getGroup(code);
		int level = DrillCode.getLevel(code);
		if ((type == 1 && (group == 3 || group == 7)) || (type == 2 && (group == 3 || group == 7)) || (type == 3 && (group == 3 || group == 6 || group == 9))) {
			return (level >= 13) ? 4 : 0;
		}
		return 0;
	}

	/**
	 * Upper bound that pairs with getMinimumNumberOfNotesBeforeClefChange under identical
	 * conditions: 6 where the minimum is 4 and 3 where it is 1, so the minimum never exceeds the
	 * maximum; 0 for drills without clef changes.
	 */
	public static int getMaximumNumberOfNotesBeforeClefChange(final int code) {
		int type = code / 10000;
		int group = DrillCode.getGroup(code);
		int level = DrillCode.getLevel(code);
		if ((type == 1 && group == 8) || (type == 2 && group == 4) || (type == 3 && group == 10) ) {
			return (level <= 2) ? 6 : 3;
		} else if (type == 2 && group == 8) {
			return (level <= 2 || level == 5 || level == 6) ? 6 : 3;
		}
		return 0;
	}

	/**
	 * Returns 6 under exactly the condition in which the minimum returns 4, giving a range of 4 to
	 * 6 notes from level 13; otherwise both bounds are 0.
	 */
	public static int getMaximumNumberOfNotesBeforeKeySignatureChange(int code) {
		int type = code / 10000;
		int group = DrillCode.getGroup(code);
		int level = DrillCode.getLevel(code);
		if ((type == 1 && (group == 3 || group == 7)) || (type == 2 && (group == 3 || group == 7)) || (type == 3 && (group == 3 || group == 6 || group == 9))) {
			return (level >= 13) ? 6 : 0;
		}
		return 0;
	}

	/**
	 * The result depends only on how many notes the drill offers: 9 or more gives 20, fewer gives
	 * 0. A non-extended getStandardNotes list holds exactly 9 notes and so gives 20, while the
	 * 4-note list of a level-1 fixed-clef drill gives 0.
	 */
	public static int getPercentageOfForcedSeconds(final int code, final ArrayList<Note> notes) {
		return (notes.size() >= 9) ? 20 : 0;
	}

	/**
	 * Fills the caller's list in place. In the key-signature groups each of levels 1 to 12 adds
	 * exactly one value, alternating sign as the level rises (1, -1, 2, -2 … 6, -6). From level 13
	 * up the pairs accumulate in the same order: 13 gives ±1 to ±3 (six values), 14 adds ±4, 15
	 * adds ±5, and 16 or above adds ±6 for twelve values. Every other drill gets the single value
	 * 0.
	 */
	public static void getAvailableKeySignatures(final int code, final ArrayList<Integer> availableKeySignatures) {
		if (!availableKeySignatures.isEmpty()) {
			availableKeySignatures.clear();
		}
		int type = code / 10000;
		int group = DrillCode.getGroup(code);
		int level = DrillCode.getLevel(code);
		if (((type == 1 || type == 2) && (group == 3 || group == 7)) || (type == 3 && (group == 3 || group == 6 || group == 9))) {
			if (level == 1 || level >= 13) { availableKeySignatures.add(1); }
			if (level == 2 || level >= 13) { availableKeySignatures.add(-1); }
			if (level == 3 || level >= 13) { availableKeySignatures.add(2); }
			if (level == 4 || level >= 13) { availableKeySignatures.add(-2); }
			if (level == 5 || level >= 13) { availableKeySignatures.add(3); }
			if (level == 6 || level >= 13) { availableKeySignatures.add(-3); }
			if (level == 7 || level >= 14) { availableKeySignatures.add(4); }
			if (level == 8 || level >= 14) { availableKeySignatures.add(-4); }
			if (level == 9 || level >= 15) { availableKeySignatures.add(5); }
			if (level == 10 || level >= 15) { availableKeySignatures.add(-5); }
			if (level == 11 || level >= 16) { availableKeySignatures.add(6); }
			if (level == 12 || level >= 16) { availableKeySignatures.add(-6); }
		} else {
			availableKeySignatures.add(0);
		}
	}

	/**
	 * More than one entry yields RANDOM_KEY_SIGNATURE and exactly one yields that entry; an empty
	 * list makes get(0) throw IndexOutOfBoundsException. Level 5 gives [3] and so 3, while level
	 * 13 gives six entries and so the sentinel.
	 */
	public static int getFirstKeySignature(final int code, final ArrayList<Integer> availableKeySignatures) {
		return (availableKeySignatures.size() > 1) ? RANDOM_KEY_SIGNATURE : availableKeySignatures.get(0);
	}

	public static boolean startsWithAFixedKeySignature(final int code, final ArrayList<Integer> availableKeySignatures) {
		return true;
	}

	/**
	 * Clears the caller's list, then adds clef numbers in a fixed order, so a given code always
	 * produces the same order. An unrecognised type leaves the list empty.
	 */
	public static void getAvailableClefs(final int code, final ArrayList<Integer> availableClefs) {
		if (!availableClefs.isEmpty()) {
			availableClefs.clear();
		}
		int type = code / 10000;
		int group = DrillCode.getGroup(code);
		int level = DrillCode.getLevel(code);

		// Type 1: groups up to 4 give [2], groups 5 to 7 give [4], and group 8 and above give [2,
		// 4].
		if (type == 1) {
			if (group <= 4 || group > 7) {
				availableClefs.add(2);
			}
			if (group > 4) {
				availableClefs.add(4);
			}
		} else if (type == 2) {
			if (group <= 4 || (group == 8 && level >= 5)) {
				availableClefs.add(8);
			}
			if (group > 4) {
				availableClefs.add(9);
			}
			if (group == 4 || (group == 8 && level >= 5)) {
				availableClefs.add(2);
			}
			if (group > 7) {
				availableClefs.add(4);
			}
		} else if (type == 3) {
			if (group <= 3 || group > 9) {
				availableClefs.add(6);
			}
			if ((group > 3 && group <= 6) || group > 9) {
				availableClefs.add(7);
			}
			if (group > 6) {
				availableClefs.add(3);
			}
			if (group > 9) {
				availableClefs.add(2);
				availableClefs.add(4);
				availableClefs.add(8);
				availableClefs.add(9);
			}
		}
	}

	/**
	 * Same rule as getFirstKeySignature: RANDOM_CLEF for more than one clef, the only clef
	 * otherwise, and get(0) throws on the empty list that an unrecognised type leaves.
	 */
	public static int getFirstClef(final int code, final ArrayList<Integer> availableClefs) {
		return (availableClefs.size() > 1) ? RANDOM_CLEF : availableClefs.get(0);
	}

	/**
	 * For a non-empty list this is true exactly when getFirstClef returns a real clef rather than
	 * RANDOM_CLEF.
	 */
	public static boolean startsWithAFixedClef(int code, ArrayList<Integer> availableClefs) {
		return availableClefs.size() == 1;
	}

	/**
	 * Chooses a drawable resource by type and level with the same level split as getDrillTitle. As
	 * there, an unrecognised type falls back to the same result as type 1 levels up to 2 and level
	 * 4.
	 */
	public static int getDrillDrawable(final int type, final int level) {
		int drillDrawableId = 2131230967;
		if (type == 1) {
			if (level > 2 && level != 4) {
				if (level == 3 || level == 7) {
					drillDrawableId = 2131230968;
				} else if (level <= 7) {
					drillDrawableId = 2131230966;
				} else {
					drillDrawableId = 2131230969;
				}
			} else {
				drillDrawableId = 2131230967;
			}
		} else if (type == 2) {
			if (level <= 2) {
				drillDrawableId = 2131230963;
			} else if (level == 3 || level == 7) {
				drillDrawableId = 2131230968;
			} else if (level == 5 || level == 6) {
				drillDrawableId = 2131230964;
			} else {
				drillDrawableId = 2131230969;
			}
		} else if (type == 3) {
			if (level <= 2) {
				drillDrawableId = 2131230961;
			} else if (level == 4 || level == 5) {
				drillDrawableId = 2131230962;
			} else if (level == 7 || level == 8) {
				drillDrawableId = 2131230965;
			} else {
				// Levels 3, 6 and 9 take the same drawable as type 1 levels 3 and 7; level 10 and
				// up take the one type 1 uses above level 7.
				drillDrawableId = level >= 10 ? 2131230969 : 2131230968;
			}
		}
		return drillDrawableId;
	}

	/**
	 * Builds a new DrillKeyboardConfiguration and sets its three fields from the first condition
	 * that matches. The conditions are tested in order, and many depend on an earlier one having
	 * already taken the lower levels: for type 1 group 1, level 4 fails level <= 3 and lands on
	 * level <= 5, giving 3, 3, 6. A code that matches nothing, such as type 1 group 2 levels 5 to
	 * 8, takes 1, 1, 8.
	 */
	public static DrillKeyboardConfiguration getDrillSmartKeyboardConfiguration(int code) {
		int type = code / 10000;
		int group = DrillCode.getGroup(code);
		int level = DrillCode.getLevel(code);
		DrillKeyboardConfiguration keyboardConfiguration = new DrillKeyboardConfiguration();

		if (type == 1 && group == 1 && level <= 3) {
			keyboardConfiguration.firstKey = 4;
			keyboardConfiguration.lastKey = 4;
			keyboardConfiguration.keyCount = 5;
		} else if (type == 1 && group == 1 && level <= 5) {
			keyboardConfiguration.firstKey = 3;
			keyboardConfiguration.lastKey = 3;
			keyboardConfiguration.keyCount = 6;
		} else if (type == 1 && group == 1 && level <= 8) {
			keyboardConfiguration.firstKey = 5;
			keyboardConfiguration.lastKey = 5;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 1 && group == 1 && level == 9) {
			keyboardConfiguration.firstKey = 3;
			keyboardConfiguration.lastKey = 3;
			keyboardConfiguration.keyCount = 9;
		} else if (type == 1 && group == 2 && level <= 2) {
			keyboardConfiguration.firstKey = 1;
			keyboardConfiguration.lastKey = 1;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 1 && group == 2 && level <= 4) {
			keyboardConfiguration.firstKey = 6;
			keyboardConfiguration.lastKey = 6;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 1 && group == 2 && level == 9) {
			keyboardConfiguration.firstKey = 1;
			keyboardConfiguration.lastKey = 6;
			keyboardConfiguration.keyCount = 10;
		} else if (type == 1 && group == 4 && level <= 5) {
			keyboardConfiguration.firstKey = 2;
			keyboardConfiguration.lastKey = 2;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 1 && group == 4 && level <= 11) {
			keyboardConfiguration.firstKey = 6;
			keyboardConfiguration.lastKey = 6;
			keyboardConfiguration.keyCount = 9;
		} else if (type == 1 && group == 4 && level == 12) {
			keyboardConfiguration.firstKey = 1;
			keyboardConfiguration.lastKey = 1;
			keyboardConfiguration.keyCount = 14;
		} else if (type == 1 && group == 5 && level <= 5) {
			keyboardConfiguration.firstKey = 4;
			keyboardConfiguration.lastKey = 4;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 1 && group == 5 && level <= 8) {
			keyboardConfiguration.firstKey = 7;
			keyboardConfiguration.lastKey = 7;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 1 && group == 6 && level >= 5 && level <= 8) {
			keyboardConfiguration.firstKey = 3;
			keyboardConfiguration.lastKey = 3;
			keyboardConfiguration.keyCount = 8;
		} else if (type == 2 && group == 1 && level <= 5) {
			keyboardConfiguration.firstKey = 4;
			keyboardConfiguration.lastKey = 4;
			keyboardConfiguration.keyCount = 8;
		} else if (type == 2 && group == 1 && level <= 8) {
			keyboardConfiguration.firstKey = 6;
			keyboardConfiguration.lastKey = 6;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 2 && group == 2 && level <= 4) {
			keyboardConfiguration.firstKey = 7;
			keyboardConfiguration.lastKey = 7;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 2 && group == 2 && level <= 8) {
			keyboardConfiguration.firstKey = 2;
			keyboardConfiguration.lastKey = 2;
			keyboardConfiguration.keyCount = 8;
		} else if (type == 2 && group == 5 && level <= 6) {
			keyboardConfiguration.firstKey = 2;
			keyboardConfiguration.lastKey = 2;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 2 && group == 5 && level <= 8) {
			keyboardConfiguration.firstKey = 4;
			keyboardConfiguration.lastKey = 4;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 2 && group == 6 && level <= 4) {
			keyboardConfiguration.firstKey = 5;
			keyboardConfiguration.lastKey = 5;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 2 && group == 6 && level <= 8) {
			keyboardConfiguration.firstKey = 7;
			keyboardConfiguration.lastKey = 7;
			keyboardConfiguration.keyCount = 8;
		} else if (type == 3 && group == 1 && level >= 7 && level <= 8) {
			keyboardConfiguration.firstKey = 3;
			keyboardConfiguration.lastKey = 1;
			keyboardConfiguration.keyCount = 9;
		} else if (type == 3 && group == 2 && level <= 4) {
			keyboardConfiguration.firstKey = 4;
			keyboardConfiguration.lastKey = 4;
			keyboardConfiguration.keyCount = 8;
		} else if (type == 3 && group == 2 && level <= 8) {
			keyboardConfiguration.firstKey = 6;
			keyboardConfiguration.lastKey = 6;
			keyboardConfiguration.keyCount = 8;
		} else if (type == 3 && group == 4 && level <= 5) {
			keyboardConfiguration.firstKey = 6;
			keyboardConfiguration.lastKey = 6;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 3 && group == 5 && level <= 4) {
			keyboardConfiguration.firstKey = 2;
			keyboardConfiguration.lastKey = 2;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 3 && group == 5 && level <= 8) {
			keyboardConfiguration.firstKey = 4;
			keyboardConfiguration.lastKey = 4;
			keyboardConfiguration.keyCount = 8;
		} else if (type == 3 && group == 7 && level <= 6) {
			keyboardConfiguration.firstKey = 7;
			keyboardConfiguration.lastKey = 7;
			keyboardConfiguration.keyCount = 8;
		} else if (type == 3 && group == 7 && level <= 8) {
			keyboardConfiguration.firstKey = 2;
			keyboardConfiguration.lastKey = 2;
			keyboardConfiguration.keyCount = 7;
		} else if (type == 3 && group == 8 && level <= 4) {
			keyboardConfiguration.firstKey = 3;
			keyboardConfiguration.lastKey = 3;
			keyboardConfiguration.keyCount = 8;
		} else if (type == 3 && group == 8 && level <= 8) {
			keyboardConfiguration.firstKey = 5;
			keyboardConfiguration.lastKey = 5;
			keyboardConfiguration.keyCount = 8;
		} else {
			keyboardConfiguration.firstKey = 1;
			keyboardConfiguration.lastKey = 1;
			keyboardConfiguration.keyCount = 8;
		}

		return keyboardConfiguration;
	}

	/**
	 * Clears the caller's map and, for each group handled here, stores one note list under each
	 * clef number that getAvailableClefs returns for that code. Lists come in three shapes:
	 * fixed-clef groups read notes by position with Clef.getNoteAt, key-signature and multi-clef
	 * groups use getStandardNotes, and introductory groups build notes directly with the Note
	 * constructor. The note a level introduces is in many cases passed a final argument above 1
	 * (up to 7) to ViewUtils.addNote, while notes kept from earlier levels pass 1.
	 */
	public static void getAvailableNotes(final int code, final HashMap<Integer, ArrayList<Note>> availableNotesByClef) {
		if (!availableNotesByClef.isEmpty()) {
			availableNotesByClef.clear();
		}
		int type = code / 10000;
		int group = DrillCode.getGroup(code);
		int level = DrillCode.getLevel(code);
		// Fixed-clef groups: the clef is chosen below and notes are taken from it by position, so
		// one level pattern serves all seven groups.
		if (((type == 1 || type == 2) && (group == 2 || group == 6))
				|| (type == 3 && (group == 2 || group == 5 || group == 8))) {
			final ArrayList<Note> notes; // these groups use a single fixed clef
			final int clef; // fixed clef
			if (type == 1 && group == 6) {
				clef = 4;
			} else if (type == 2 && group == 2) {
				clef = 8;
			} else if (type == 2 && group == 6) {
				clef = 9;
			} else if (type == 3 && group == 2) {
				clef = 6;
			} else if (type == 3 && group == 5) {
				clef = 7;
			} else if (type == 3 && group == 8) {
				clef = 3;
			} else {
				clef = 2;
			}
			notes = new ArrayList<>();
			// Levels up to 4 and level 9 build downward from position 2, adding one lower position
			// per level: level 1 gives 2, 1, 0 and -1, and level 4 reaches -4. Levels 5 to 8 skip
			// this block and use only positions 5 and above.
			if (level <= 4 || level == 9) {
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, 2), 1);
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, 1), 1);
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, 0), 1);
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, -1), level == 1 ? 2 : 1);
				if (level >= 2) {
					ViewUtils.addNote(notes, Clef.getNoteAt(clef, -2), level == 2 ? 3 : 1);
				}
				if (level >= 3) {
					ViewUtils.addNote(notes, Clef.getNoteAt(clef, -3), level == 3 ? 3 : 1);
				}
				if (level >= 4) {
					ViewUtils.addNote(notes, Clef.getNoteAt(clef, -4), level == 4 ? 5 : 1);
				}
			}
			// Positions 3 and 4 fill the gap, so level 9, together with both other blocks, covers
			// every position from -4 to 12, 17 notes in all.
			if (level == 9) {
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, 3), 1);
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, 4), 1);
			}
			// Levels 5 to 8 start from positions 5 to 9 and add one higher position per level;
			// level 8 therefore holds positions 5 to 12, eight notes.
			if (level >= 5) {
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, 5), 1);
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, 6), 1);
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, 7), 1);
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, 8), 1);
				ViewUtils.addNote(notes, Clef.getNoteAt(clef, 9), level == 5 ? 3 : 1);
				if (level >= 6) {
					ViewUtils.addNote(notes, Clef.getNoteAt(clef, 10), level == 6 ? 3 : 1);
				}
				if (level >= 7) {
					ViewUtils.addNote(notes, Clef.getNoteAt(clef, 11), level == 7 ? 5 : 1);
				}
				if (level >= 8) {
					ViewUtils.addNote(notes, Clef.getNoteAt(clef, 12), level == 8 ? 6 : 1);
				}
			}
			availableNotesByClef.put(clef, notes);
			return;
		}
		// Key-signature groups use the extended 17-note list on their single clef at every level.
		if (type == 1 && group == 3) {
			availableNotesByClef.put(2, getStandardNotes(2, true));
		} else if (type == 1 && group == 7) {
			availableNotesByClef.put(4, getStandardNotes(4, true));
		} else if (type == 2 && group == 3) {
			availableNotesByClef.put(8, getStandardNotes(8, true));
		} else if (type == 2 && group == 7) {
			availableNotesByClef.put(9, getStandardNotes(9, true));
		} else if (type == 3 && group == 3) {
			availableNotesByClef.put(6, getStandardNotes(6, true));
		} else if (type == 3 && group == 6) {
			availableNotesByClef.put(7, getStandardNotes(7, true));
		} else if (type == 3 && group == 9) {
			availableNotesByClef.put(3, getStandardNotes(3, true));
		} else if (type == 1 && group == 8) {
			availableNotesByClef.put(2, getStandardNotes(2, level == 2 || level == 4));
			availableNotesByClef.put(4, getStandardNotes(4, level == 2 || level == 4));
		} else if (type == 2 && group == 4) {
			availableNotesByClef.put(2, getStandardNotes(2, level == 2 || level == 4));
			availableNotesByClef.put(8, getStandardNotes(8, level == 2 || level == 4));
		} else if (type == 2 && group == 8) {
			// Clefs 4 and 9 are extended at even levels; clefs 2 and 8 join from level 5 and are
			// extended only at 6 and 8, so level 5 holds four 9-note lists.
			availableNotesByClef.put(4, getStandardNotes(4, level == 2 || level == 4 || level == 6 || level ==8));
			availableNotesByClef.put(9, getStandardNotes(9, level == 2 || level == 4 || level == 6 || level ==8));
			if (level >= 5) {
				availableNotesByClef.put(2, getStandardNotes(2, level == 6 || level == 8));
				availableNotesByClef.put(8, getStandardNotes(8, level == 6 || level == 8));
			}
		} else if (type == 3 && group == 10) {
			availableNotesByClef.put(2, getStandardNotes(2, level == 2 || level == 4));
			availableNotesByClef.put(4, getStandardNotes(4, level == 2 || level == 4));
			availableNotesByClef.put(8, getStandardNotes(8, level == 2 || level == 4));
			availableNotesByClef.put(9, getStandardNotes(9, level == 2 || level == 4));
			availableNotesByClef.put(6, getStandardNotes(6, level == 2 || level == 4));
			availableNotesByClef.put(7, getStandardNotes(7, level == 2 || level == 4));
			availableNotesByClef.put(3, getStandardNotes(3, level == 2 || level == 4));
		} else if (type == 1 && group == 1) {
			final ArrayList<Note> notes = new ArrayList<>();
			ViewUtils.addNote(notes, new Note(5, 0, 4), 1);
			ViewUtils.addNote(notes, new Note(1, 0, 5), 1);
			if (level >= 2) {
				ViewUtils.addNote(notes, new Note(7, 0, 4), level == 2 ? 2 : 1);
			}
			if (level >= 3) {
				ViewUtils.addNote(notes, new Note(6, 0, 4), level == 3 ? 2 : 1);
			}
			if (level == 4 || level == 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(4, 0, 4), level == 4 ? 3 : 1);
			}
			if (level == 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(3, 0, 4), level == 5 ? 3 : 1);
			}
			if (level >= 6) {
				ViewUtils.addNote(notes, new Note(2, 0, 5), level == 6 ? 3 : 1);
			}
			if (level >= 7) {
				ViewUtils.addNote(notes, new Note(3, 0, 5), level == 7 ? 3 : 1);
			}
			if (level >= 8) {
				ViewUtils.addNote(notes, new Note(4, 0, 5), level == 8 ? 5 : 1);
			}
			availableNotesByClef.put(2, notes);
		} else if (type == 1 && group == 4) {
			final ArrayList<Note> notes = new ArrayList<>();
			if (level == 5) {
				ViewUtils.addNote(notes, new Note(1, 0, 5), 1);
				ViewUtils.addNote(notes, new Note(7, 0, 4), 1);
				ViewUtils.addNote(notes, new Note(6, 0, 4), 1);
				ViewUtils.addNote(notes, new Note(5, 0, 4), 1);
				ViewUtils.addNote(notes, new Note(4, 0, 4), 1);
				ViewUtils.addNote(notes, new Note(3, 0, 4), 1);
				ViewUtils.addNote(notes, new Note(2, 0, 4), 1);
			}
			if (level <= 5) {
				ViewUtils.addNote(notes, new Note(1, 0, 4), 1);
				ViewUtils.addNote(notes, new Note(7, 0, 3), 1);
				ViewUtils.addNote(notes, new Note(6, 0, 3), 1);
				ViewUtils.addNote(notes, new Note(5, 0, 3), level == 1 ? 2 : 1);
				if (level >= 2) {
					ViewUtils.addNote(notes, new Note(4, 0, 3), level == 2 ? 3 : 1);
				}
				if (level >= 3) {
					ViewUtils.addNote(notes, new Note(3, 0, 3), level == 3 ? 3 : 1);
				}
				if (level >= 4) {
					ViewUtils.addNote(notes, new Note(2, 0, 3), level == 4 ? 5 : 1);
				}
			}
			if (level == 12) {
				ViewUtils.addNote(notes, new Note(1, 0, 5), 1);
				ViewUtils.addNote(notes, new Note(2, 0, 5), 1);
				ViewUtils.addNote(notes, new Note(3, 0, 5), 1);
				ViewUtils.addNote(notes, new Note(4, 0, 5), 1);
				ViewUtils.addNote(notes, new Note(5, 0, 5), 1);
			}
			if (level >= 6) {
				ViewUtils.addNote(notes, new Note(6, 0, 5), 1);
				ViewUtils.addNote(notes, new Note(7, 0, 5), 1);
				ViewUtils.addNote(notes, new Note(1, 0, 6), 1);
				ViewUtils.addNote(notes, new Note(2, 0, 6), level == 6 ? 2 : 1);
				if (level >= 7) {
					ViewUtils.addNote(notes, new Note(3, 0, 6), level == 7 ? 3 : 1);
				}
				if (level >= 8) {
					ViewUtils.addNote(notes, new Note(4, 0, 6), level == 8 ? 3 : 1);
				}
				if (level >= 9) {
					ViewUtils.addNote(notes, new Note(5, 0, 6), level == 9 ? 5 : 1);
				}
				if (level >= 10) {
					ViewUtils.addNote(notes, new Note(6, 0, 6), level == 10 ? 6 : 1);
				}
				if (level >= 11) {
					ViewUtils.addNote(notes, new Note(7, 0, 6), level == 11 ? 7 : 1);
				}
			}
			availableNotesByClef.put(2, notes);
		} else if (type == 1 && group == 5) {
			final ArrayList<Note> notes = new ArrayList<>();
			ViewUtils.addNote(notes, new Note(1, 0, 3), 1);
			if (level <= 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(5, 0, 2), 1);
			}
			if ((level >= 2 && level <= 6) || level == 9) {
				ViewUtils.addNote(notes, new Note(7, 0, 2), level == 2 ? 2 : 1);
			}
			if ((level >= 3 && level <= 5) || level == 9) {
				ViewUtils.addNote(notes, new Note(6, 0, 2), level == 3 ? 2 : 1);
			}
			if (level >= 4) {
				ViewUtils.addNote(notes, new Note(2, 0, 3), level == 4 ? 3 : 1);
			}
			if (level >= 5) {
				ViewUtils.addNote(notes, new Note(3, 0, 3), level == 5 ? 3 : 1);
			}
			if (level >= 6) {
				ViewUtils.addNote(notes, new Note(4, 0, 3), level == 6 ? 3 : 1);
			}
			if (level >= 7) {
				ViewUtils.addNote(notes, new Note(5, 0, 3), level == 7 ? 3 : 1);
			}
			if (level >= 8) {
				ViewUtils.addNote(notes, new Note(6, 0, 3), level == 8 ? 3 : 1);
			}
			availableNotesByClef.put(4, notes);
		} else if (type == 2 && group == 1) {
			final ArrayList<Note> notes = new ArrayList<>();
			ViewUtils.addNote(notes, new Note(1, 0, 4), 1);
			if (level <= 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(5, 0, 3), 1);
			}
			if (level >= 2) {
				ViewUtils.addNote(notes, new Note(7, 0, 3), level == 2 ? 2 : 1);
			}
			if ((level >= 3 && level <=6) || level == 9) {
				ViewUtils.addNote(notes, new Note(6, 0, 3), level == 3 ? 2 : 1);
			}
			if (level == 4 || level == 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(4, 0, 3), level == 4 ? 3 : 1);
			}
			if (level >= 5) {
				ViewUtils.addNote(notes, new Note(2, 0, 4), level == 5 ? 3 : 1);
			}
			if (level >= 6) {
				ViewUtils.addNote(notes, new Note(3, 0, 4), level == 6 ? 3 : 1);
			}
			if (level >= 7) {
				ViewUtils.addNote(notes, new Note(4, 0, 4), level == 7 ? 3 : 1);
			}
			if (level >= 8) {
				ViewUtils.addNote(notes, new Note(5, 0, 4), level == 8 ? 3 : 1);
			}
			availableNotesByClef.put(8, notes);
		} else if (type == 2 && group == 5) {
			ArrayList<Note> notes = new ArrayList<>();
			ViewUtils.addNote(notes, new Note(1, 0, 4), 1);
			ViewUtils.addNote(notes, new Note(5, 0, 3), 1);
			if (level >= 2) {
				ViewUtils.addNote(notes, new Note(7, 0, 3), level == 2 ? 2 : 1);
			}
			if (level >= 3) {
				ViewUtils.addNote(notes, new Note(6, 0, 3), level == 3 ? 2 : 1);
			}
			if ((level >= 4 && level <= 6) || level == 9) {
				ViewUtils.addNote(notes, new Note(4, 0, 3), level == 4 ? 3 : 1);
			}
			if (level == 5 || level == 6 || level == 9) {
				ViewUtils.addNote(notes, new Note(3, 0, 3), level == 5 ? 3 : 1);
			}
			if (level == 6 || level == 9) {
				ViewUtils.addNote(notes, new Note(2, 0, 3), level == 6 ? 5 : 1);
			}
			if (level >= 7) {
				ViewUtils.addNote(notes, new Note(2, 0, 4), level == 7 ? 3 : 1);
			}
			if (level >= 8) {
				ViewUtils.addNote(notes, new Note(3, 0, 4), level == 8 ? 3 : 1);
			}
			availableNotesByClef.put(9, notes);
		} else if (type == 3 && group == 1) {
			final ArrayList<Note> notes = new ArrayList<>();
			ViewUtils.addNote(notes, new Note(5, 0, 4), 1);
			if (level <= 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(1, 0, 4), 1);
			}
			if (level >= 2) {
				ViewUtils.addNote(notes, new Note(4, 0, 4), level == 2 ? 2 : 1);
			}
			if ((level >= 3 && level <= 6) || level == 9) {
				ViewUtils.addNote(notes, new Note(3, 0, 4), level == 3 ? 2 : 1);
			}
			if (level == 4 || level == 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(2, 0, 4), level == 4 ? 3 : 1);
			}
			if (level >= 5) {
				ViewUtils.addNote(notes, new Note(6, 0, 4), level == 5 ? 3 : 1);
			}
			if (level >= 6) {
				ViewUtils.addNote(notes, new Note(7, 0, 4), level == 6 ? 3 : 1);
			}
			if (level >= 7) {
				ViewUtils.addNote(notes, new Note(1, 0, 5), level == 7 ? 3 : 1);
			}
			if (level >= 8) {
				ViewUtils.addNote(notes, new Note(2, 0, 5), level == 8 ? 3 : 1);
			}
			availableNotesByClef.put(6, notes);
		} else if (type == 3 && group == 4) {
			final ArrayList<Note> notes = new ArrayList<>();
			ViewUtils.addNote(notes, new Note(1, 0, 4), 1);
			ViewUtils.addNote(notes, new Note(4, 0, 4), 1);
			if (level >= 2) {
				ViewUtils.addNote(notes, new Note(3, 0, 4), level == 2 ? 2 : 1);
			}
			if (level >= 3) {
				ViewUtils.addNote(notes, new Note(2, 0, 4), level == 3 ? 2 : 1);
			}
			if (level == 4 || level == 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(7, 0, 3), level == 4 ? 3 : 1);
			}
			if (level == 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(6, 0, 3), level == 5 ? 3 : 1);
			}
			if (level >= 6) {
				ViewUtils.addNote(notes, new Note(5, 0, 4), level == 6 ? 3 : 1);
			}
			if (level >= 7) {
				ViewUtils.addNote(notes, new Note(6, 0, 4), level == 7 ? 3 : 1);
			}
			if (level >= 8) {
				ViewUtils.addNote(notes, new Note(7, 0, 4), level == 8 ? 5 : 1);
			}
			availableNotesByClef.put(7, notes);
		} else if (type == 3 && group == 7) {
			final ArrayList<Note> notes = new ArrayList<>();
			ViewUtils.addNote(notes, new Note(4, 0, 3), 1);
			if (level <= 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(1, 0, 3), 1);
			}
			if (level >= 2) {
				ViewUtils.addNote(notes, new Note(3, 0, 3), level == 2 ? 2 : 1);
			}
			if ((level >= 3 && level <= 6) || level == 9) {
				ViewUtils.addNote(notes, new Note(2, 0, 3), level == 3 ? 2 : 1);
			}
			if (level >= 4) {
				ViewUtils.addNote(notes, new Note(5, 0, 3), level == 4 ? 3 : 1);
			}
			if (level == 5 || level == 9) {
				ViewUtils.addNote(notes, new Note(7, 0, 2), level == 5 ? 3 : 1);
			}
			if (level >= 6) {
				ViewUtils.addNote(notes, new Note(6, 0, 3), level == 6 ? 3 : 1);
			}
			if (level >= 7) {
				ViewUtils.addNote(notes, new Note(7, 0, 3), level == 7 ? 3 : 1);
			}
			if (level >= 8) {
				ViewUtils.addNote(notes, new Note(1, 0, 4), level == 8 ? 3 : 1);
			}
			availableNotesByClef.put(3, notes);
		}
	}

	/**
	 * Returns a new list of positions 0 to 8 from Clef.getNoteAt, nine notes; with extended set,
	 * positions -1 to -4 and 9 to 12 are appended for 17. Notes go in with notes.add rather than
	 * ViewUtils.addNote, so no per-note final argument is set.
	 */
	private static ArrayList<Note> getStandardNotes(final int clef, final boolean extended) {
		ArrayList<Note> notes = new ArrayList<>();
		notes.add(Clef.getNoteAt(clef, 0));
		notes.add(Clef.getNoteAt(clef, 1));
		notes.add(Clef.getNoteAt(clef, 2));
		notes.add(Clef.getNoteAt(clef, 3));
		notes.add(Clef.getNoteAt(clef, 4));
		notes.add(Clef.getNoteAt(clef, 5));
		notes.add(Clef.getNoteAt(clef, 6));
		notes.add(Clef.getNoteAt(clef, 7));
		notes.add(Clef.getNoteAt(clef, 8));
		if (extended) {
			notes.add(Clef.getNoteAt(clef, -1));
			notes.add(Clef.getNoteAt(clef, -2));
			notes.add(Clef.getNoteAt(clef, -3));
			notes.add(Clef.getNoteAt(clef, -4));
			notes.add(Clef.getNoteAt(clef, 9));
			notes.add(Clef.getNoteAt(clef, 10));
			notes.add(Clef.getNoteAt(clef, 11));
			notes.add(Clef.getNoteAt(clef, 12));
		}
		return notes;
	}
}
