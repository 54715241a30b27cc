/*
 * Holds a final pair of a CustomProgram and a possibly null CustomProgramChapter for use as a
 * value. Equality needs the same CustomProgram instance plus chapters matched through sm2.u. The
 * hash is 31 times the program hash plus the chapter hash, with 0 for a null chapter.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

public final class CustomProgramAndChapter {
    public final CustomProgram customProgram;
    public final CustomProgramChapter chapter;

    // Forces initialization of both companion objects
    static {
        CustomProgramChapter.Companion chapterDrillCompanion = CustomProgramChapter.Companion;
        CustomProgram.Companion customProgramCompanion = CustomProgram.Companion;
    }

    public CustomProgramAndChapter(CustomProgram customProgram, CustomProgramChapter chapter) {
        this.customProgram = customProgram;
        this.chapter = chapter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomProgramAndChapter)) {
            return false;
        }
        CustomProgramAndChapter customProgramAndChapter = (CustomProgramAndChapter) obj;
        // Programs are compared by reference, not by equals.
        if (this.customProgram != customProgramAndChapter.customProgram) {
            return false;
        }
        return sm2.u(this.chapter, customProgramAndChapter.chapter);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.customProgram.hashCode() * 31;
        CustomProgramChapter chapterDrill = this.chapter;
        // A program hash of 10 and no chapter give 310.
        return hashCode + (chapterDrill == null ? 0 : chapterDrill.hashCode());
    }

    @Override
    public final String toString() {
        return "CustomProgramAndChapter(customProgram=" + this.customProgram + ", chapter=" + this.chapter + ")";
    }
}
