/*
 * Records a copied or cut selection of custom program content. The selection is either references
 * by UID to a program, chapter or drill, or a quick drill string, plus flags that widen it to all
 * chapters, all drills or all quick drills. The kind of selection is not stored; each is-predicate
 * infers it from which fields are null and which flags are set. Each matches method adds UID
 * equality on top of its predicate.
 */
package com.zalberio.completemusicreadingtrainer;

public class CustomProgramClipBoard {
  public boolean copied;
  public String programUID;
  public String chapterUID;
  public String drillUID;
  public boolean programFlag;
  public boolean chapterFlag;
  public String drillString;
  public boolean drillFlag;

  /**
   * Used for program, chapter and drill selections; drillString stays null and drillFlag false, so
   * every quick drill predicate is false for such an object.
   */
  public CustomProgramClipBoard(boolean copied, String programUID,
      String chapterUID, String drillUID, boolean programFlag,
      boolean chapterFlag) {
    this.copied = copied;
    this.programUID = programUID;
    this.chapterUID = chapterUID;
    this.drillUID = drillUID;
    this.programFlag = programFlag;
    this.chapterFlag = chapterFlag;
  }

  /**
   * Used for quick drills; all UIDs stay null, so every program, chapter and drill predicate is
   * false for such an object.
   */
  public CustomProgramClipBoard(boolean copied, String drillString,
      boolean drillFlag) {
    this.copied = copied;
    this.drillString = drillString;
    this.drillFlag = drillFlag;
  }

  public boolean isNotCopied() {
    return !this.copied;
  }

  public boolean isCopied() {
    return this.copied;
  }

  /**
   * A program UID on its own, together with programFlag, means every chapter of that program.
   */
  public boolean isProgramCopy() {
    return this.programUID != null && this.chapterUID == null &&
        this.drillUID == null && this.programFlag;
  }

  public boolean matchesProgram(String programUID) {
    return this.isProgramCopy() && this.programUID.equals(programUID);
  }

  public boolean isDrillStringCopy() {
    return this.drillString != null;
  }

  public boolean matchesDrillString(String string) {
    return this.isDrillStringCopy() && this.drillString.equals(string);
  }

  /**
   * Only the program and drill UIDs are checked, so a chapter UID may also be set;
   * matchesDrillInChapter compares that as well.
   */
  public boolean isDrillCopy() {
    return this.programUID != null && this.drillUID != null;
  }

  public boolean matchesDrill(String programUID, String drillUID) {
    return this.isDrillCopy() && this.programUID.equals(programUID) &&
        this.drillUID.equals(drillUID);
  }

  /**
   * Unlike isChapterCopy, the chapter UID may be null here, which stands for a program without
   * chapters.
   */
  public boolean isChapterFlagged() {
    return this.programUID != null && this.drillUID == null &&
        this.chapterFlag;
  }

  /**
   * The chapter comparison handles null: a stored null matches only a null argument. Example: a
   * flagged selection with a null chapter matches (p, null) but not (p, "c1").
   * matchesChapterWithFlag has the same body.
   */
  public boolean matchesFlaggedChapter(String programUID, String chapterUID) {
    return this.isChapterFlagged() && this.programUID.equals(programUID) &&
        (this.chapterUID == null ? chapterUID == null :
            this.chapterUID.equals(chapterUID));
  }

  public boolean matchesChapterWithFlag(String programUID, String chapterUID) {
    return this.isChapterFlagged() && this.programUID.equals(programUID) &&
        (this.chapterUID == null ? chapterUID == null :
            this.chapterUID.equals(chapterUID));
  }

  /**
   * A single-chapter selection needs the flag off, so it never overlaps isChapterFlagged.
   */
  public boolean isChapterCopy() {
    return this.programUID != null && this.chapterUID != null &&
        this.drillUID == null && !this.chapterFlag;
  }

  public boolean matchesChapterProgram(String programUID) {
    return this.isChapterCopy() && this.programUID.equals(programUID);
  }

  public boolean matchesChapter(String programUID, String chapterUID) {
    return this.isChapterCopy() && this.programUID.equals(programUID) &&
        this.chapterUID.equals(chapterUID);
  }

  /**
   * Only the quick drill constructor can set drillFlag, and together with a null string it means
   * all quick drills.
   */
  public boolean isDrillFlagged() {
    return this.drillString == null && this.drillFlag;
  }

  /**
   * Like matchesDrill, but keyed on the chapter instead of the drill UID, with the same null rule
   * as matchesFlaggedChapter.
   */
  public boolean matchesDrillInChapter(String programUID, String chapterUID) {
    return this.isDrillCopy() && this.programUID.equals(programUID) &&
        (this.chapterUID == null ? chapterUID == null :
            this.chapterUID.equals(chapterUID));
  }


  // The newest version's names for the same clipboard (MiscUtils' paste and move of chapters and
  // drills); each hands on to the member above. The first flag is true for a cut.

  public boolean isCut() {
    return this.copied;
  }

  public String getProgramUid() {
    return this.programUID;
  }

  public String getChapterUid() {
    return this.chapterUID;
  }

  public String getDrillUid() {
    return this.drillUID;
  }

  /** The key (drill string) of one copied quick drill. */
  public String getQuickDrillKey() {
    return this.drillString;
  }

  /** All chapters of a program. */
  public boolean isAllChapters() {
    return this.isProgramCopy();
  }

  /** All drills of a chapter, or of a program without chapters. */
  public boolean isAllDrills() {
    return this.isChapterFlagged();
  }

  /** All quick custom drills. */
  public boolean isAllQuickDrills() {
    return this.isDrillFlagged();
  }

  /** One chapter. */
  public boolean isChapter() {
    return this.isChapterCopy();
  }

  /** One drill of a program. */
  public boolean isDrill() {
    return this.isDrillCopy();
  }

  /** One quick custom drill. */
  public boolean isQuickDrill() {
    return this.isDrillStringCopy();
  }
}
