package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

/**
 * A drill start held while a warning asks first (AppHelper.launchDrill's arguments); resume()
 * starts it again (the warning, once shown, does not ask again). It is the first commit's
 * GoToDrillAction (the same start as a bound reference), which action() gives.
 */
public final class PendingDrillLaunch {
    public final int drillNumber;
    public final String id;
    public final int indexIfExisting;
    public final CustomProgram customProgram;
    public final CustomProgramChapter customProgramChapter;
    public final CustomProgramDrill customProgramQuestion;
    public final String customDrillUID;
    public final String customDrill;
    public final boolean isPreview;

    public PendingDrillLaunch(int drillNumber, String id, int indexIfExisting, CustomProgram customProgram,
            CustomProgramChapter customProgramChapter, CustomProgramDrill customProgramQuestion, String customDrillUID,
            String customDrill, boolean isPreview) {
        this.drillNumber = drillNumber;
        this.id = id;
        this.indexIfExisting = indexIfExisting;
        this.customProgram = customProgram;
        this.customProgramChapter = customProgramChapter;
        this.customProgramQuestion = customProgramQuestion;
        this.customDrillUID = customDrillUID;
        this.customDrill = customDrill;
        this.isPreview = isPreview;
    }

    public GoToDrillAction action() {
        return new GoToDrillAction(drillNumber, id, indexIfExisting, customProgram, customProgramChapter, customProgramQuestion,
                customDrillUID, customDrill, isPreview);
    }

    public void resume() {
        action().perform();
    }
}
