package unnamed

import android.content.res.Resources
import com.zalberio.completetrainerapps.api.data.CustomProgram

/**
 * A program's state to be written by CustomProgramRepository.logProgramUpdate: a copy of the
 * program, of its scores when they are to be written too (null leaves the stored ones), and what
 * the drills' stored titles are made with (the settings' state and the app's resources), all
 * taken when the write is asked for.
 */
class ProgramUpdate(
    val programId: String,
    val program: CustomProgram,
    val progress: ChapterCache?,
    val appState: Any?,
    val resources: Resources
)
