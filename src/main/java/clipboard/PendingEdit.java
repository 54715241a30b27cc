package clipboard;

import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard;

/**
 * The older version's (B's) name for A's clipboard of the custom programs (what was copied or cut:
 * a program, a chapter, a program's drill, a quick drill by its uid, or all quick drills), with
 * B's names for its members: cut (not copied), a single quick drill (the drill's uid as A's drill
 * string), all quick drills (no string, the flag set), a program's drill, a chapter's drills.
 */
public class PendingEdit extends CustomProgramClipBoard implements Cloneable {

  public final boolean cut;

  /** The same (the name B's program screens read). */
  public final boolean isCut;

  /** A quick drill (its uid) or, with no uid and the flag set, all quick drills. */
  public PendingEdit(String quickDrillUid, boolean cut, boolean allQuickDrills) {
    super(!cut, quickDrillUid, allQuickDrills);
    this.cut = this.isCut = cut;
  }

  /** A program, a chapter of it, or a drill of it (a chapter's drills: chapterFlag). */
  public PendingEdit(boolean cut, String programUid, String chapterUid, String drillUid, boolean programFlag, boolean chapterFlag) {
    super(!cut, programUid, chapterUid, drillUid, programFlag, chapterFlag);
    this.cut = this.isCut = cut;
  }

  public boolean isCut() {
    return cut;
  }

  public boolean isSingleQuickDrill() {
    return isDrillStringCopy();
  }

  public boolean isSingleLibraryDrill() {
    return isDrillStringCopy();
  }

  public boolean isAllQuickDrills() {
    return isDrillFlagged();
  }

  public boolean isLibraryDrillList() {
    return isDrillFlagged();
  }

  public boolean hasDrill(String quickDrillUid) {
    return matchesDrillString(quickDrillUid);
  }

  /** Whether it is the program's drill (matchesDrill). */
  public boolean contains(String programUid, String drillUid) {
    return matchesDrill(programUid, drillUid);
  }

  public boolean isSingleDrill() {
    return isDrillCopy();
  }

  public boolean isAllDrills() {
    return isChapterFlagged();
  }

  public boolean isDrillList() {
    return isChapterFlagged();
  }

  public boolean isProgramEdit() {
    return isProgramCopy();
  }

  public boolean isChapterEdit() {
    return isChapterCopy();
  }

  /** Whether what is held comes from the program's chapter (its drills, or a drill in it). */
  public boolean isSource(String programUid, String chapterUid) {
    return matchesFlaggedChapter(programUid, chapterUid) || matchesChapter(programUid, chapterUid);
  }

  @Override
  public PendingEdit clone() {
    try {
      return (PendingEdit) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
