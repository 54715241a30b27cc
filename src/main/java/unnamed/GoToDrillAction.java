/*
 * A no-argument Kotlin function reference that captures every value needed to open one drill. When
 * invoked, it passes them unchanged to AppHelper.launchDrill. The fields are fixed at
 * construction, so each call launches with the same program, chapter, drill, tags and double-tap
 * setting. perform makes the same call without returning a result.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoToDrillAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public final CustomProgramDrill $drill;
    public final CustomProgram $customProgram;
    public final CustomProgramChapter $chapter;
    public final boolean $doubleTapMode;
    public final int $programId;
    public final String $programName;
    public final int $chapterId;
    public final String $sourceTag;
    public final String $targetTag;

    public GoToDrillAction(int programId, String programName, int chapterId, CustomProgram customProgram, CustomProgramChapter chapter, CustomProgramDrill drill, String sourceTag, String targetTag, boolean doubleTapMode) {
        // The arity 0, the owner UiHelpers, and the name and JVM signature strings are the
        // metadata FunctionReferenceImpl keeps for reflection and for equality between references;
        // the trailing 0 is passed as its flags.
        super(0, UiHelpers.class, "_goToDrill", "goToDrill$_goToDrill(ILjava/lang/String;ILcom/zalberio/completetrainerapps/api/data/CustomProgram;Lcom/zalberio/completetrainerapps/api/data/CustomProgramChapter;Lcom/zalberio/completetrainerapps/api/data/CustomProgramDrill;Ljava/lang/String;Ljava/lang/String;Z)V", 0);
        this.$programId = programId;
        this.$programName = programName;
        this.$chapterId = chapterId;
        this.$customProgram = customProgram;
        this.$chapter = chapter;
        this.$drill = drill;
        this.$sourceTag = sourceTag;
        this.$targetTag = targetTag;
        this.$doubleTapMode = doubleTapMode;
    }

    @Override
    public final Object invoke() {
        int programId = this.$programId;
        String programName = this.$programName;
        int chapterId = this.$chapterId;
        CustomProgram customProgram = this.$customProgram;
        CustomProgramChapter chapter = this.$chapter;
        CustomProgramDrill drill = this.$drill;
        String sourceTag = this.$sourceTag;
        String targetTag = this.$targetTag;
        boolean doubleTapMode = this.$doubleTapMode;
        // The arguments keep the constructor's order: program id and name, chapter id, program
        // object, chapter, drill, the two tags, then the mode flag.
        AppHelper.launchDrill(programId, programName, chapterId, customProgram, chapter, drill, sourceTag, targetTag, doubleTapMode);
        // Function0 must return an Object, so Unit stands in for the missing result.
        return Unit.INSTANCE;
    }

    /** Holder: invoke, as StartupTask names it. */
    public final void perform() {
        invoke();
    }
}
