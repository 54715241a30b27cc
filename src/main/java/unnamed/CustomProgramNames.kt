package unnamed

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter
import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard
import com.zalberio.completetrainerapps.api.data.APIUser
import com.zalberio.completetrainerapps.api.data.CustomProgram
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill
import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore
import com.zalberio.completetrainerapps.api.data.CustomProgramScores

// Holders: the names the Kotlin code calls custom programs' members by (B's CustomProgram,
// CustomProgramDrill, CustomProgramScores, CustomProgramDrillScore; A's CustomProgramChapter and
// CustomProgramClipBoard); each hands on to the canonical member (docs/names.md). Which member is
// which in CustomProgramRepository comes from A's CustomProgramHelper, the older version of the
// repository.

fun CustomProgram.findChapter(chapterUid: String?): CustomProgramChapter? = getChapter(chapterUid)

fun CustomProgram.findDrill(drillUid: String?): CustomProgramDrill? = getDrill(drillUid)

/** The 1-based number of the chapter: the position just after it (0 when it is not there). */
fun CustomProgram.indexAfterChapter(chapterUid: String): Int = getChapterNumber(chapterUid)

/** The 1-based number of the drill: the position just after it (0 when it is not there). */
fun CustomProgram.indexAfterDrill(drillUid: String): Int = getDrillNumber(drillUid)

fun CustomProgramChapter.indexAfterDrill(drillUid: String): Int = getDrillNumber(drillUid)

fun CustomProgramChapter.findDrill(drillUid: String?): CustomProgramDrill? = getDrill(drillUid)

/** A program's scores by drill (A's and B's CustomProgramScores). */
typealias ChapterCache = CustomProgramScores

/** A drill's score (B's CustomProgramDrillScore). */
typealias ChapterCacheEntry = CustomProgramDrillScore

/** What the custom-program editor copied or flagged (A's CustomProgramClipBoard). */
typealias ClipboardState = CustomProgramClipBoard

/** The signed-in user (B's APIUser). */
typealias User = APIUser

/** A program's scores holding a copy of the given ones (an empty map for none). */
fun ChapterCache(scores: Map<String, CustomProgramDrillScore>?): CustomProgramScores {
    val cache = CustomProgramScores()
    if (scores != null) {
        cache.scores.putAll(scores)
    }
    return cache
}

fun CustomProgramScores.putScore(drillId: String, score: CustomProgramDrillScore) = setScore(drillId, score)

fun CustomProgramScores.scoreFor(drillId: String): CustomProgramDrillScore? = getScore(drillId)

/** The stars of the drill's best run (A's getStars). */
val CustomProgramDrillScore.count: Int get() = stars

/** The drill's score (A's getScore). */
val CustomProgramDrillScore.correct: Int get() = score

/** The scoring version the score was made under (A's removeStaleScores). */
val CustomProgramDrillScore.timestamp: Long get() = scoringVersion

var CustomProgram.id: String
    get() = getUID()
    set(value) = setUID(value)

var CustomProgram.title: String?
    get() = name
    set(value) = setName(value)

var CustomProgram.colorIndex: Int
    get() = color
    set(value) = setColor(value)

var CustomProgram.iconName: String?
    get() = image
    set(value) = setImage(value)

var CustomProgram.hasChapters: Boolean
    get() = isWithChapters()
    set(value) = setWithChapters(value)

/** A program whose drills are scored (A's applyDrillDefaults: 48 questions when none are set). */
var CustomProgram.featured: Boolean
    get() = isScoringEnabled()
    set(value) = setScoringEnabled(value)

var CustomProgram.scoringEnabled: Boolean
    get() = isScoringEnabled()
    set(value) = setScoringEnabled(value)

var CustomProgram.leaderboardsEnabled: Boolean
    get() = leaderboards
    set(value) = setLeaderboardsEnabled(value)

var CustomProgram.progressiveUnlock: Boolean
    get() = progressiveUnlocking
    set(value) = setProgressiveUnlocking(value)

var CustomProgram.ownerId: Int
    get() = getCreator()
    set(value) = setCreator(value)

/** The time the scores were last reset (A's resetScores). */
var CustomProgram.lastUpdated: Long
    get() = getScoresResetId()
    set(value) = setScoresResetId(value)

/** The scores' sync id, -1 for "to be synced" (A's resetScores). */
var CustomProgram.syncedAt: Long
    get() = getScoresSyncId()
    set(value) = setScoresSyncId(value)

fun CustomProgram.isHidden(): Boolean = isMarkedForDeletion()

/** Stars are given (A: areStarsEnabled). */
fun CustomProgram.isScored(): Boolean = areStarsEnabled()

/** Stars lead from chapter to chapter (A: isProgressionEnabled). */
fun CustomProgram.hasLeaderboard(): Boolean = isProgressionEnabled()

/** Chapters open one after the other (A: isProgressivelyUnlocked). */
fun CustomProgram.isMultiStar(): Boolean = isProgressivelyUnlocked()

/** The stars a drill needs (A: getRequiredStars). */
fun CustomProgram.getThreshold(): Int = getRequiredStars()

fun CustomProgram.markUpdated() = setVersion()

val CustomProgramChapter.id: String get() = getUID()

val CustomProgramChapter.title: String? get() = getName()

var CustomProgramDrill.id: String
    get() = getUID()
    set(value) = setUID(value)

/** The drill's scoring version: a score made under an older one is stale (A's removeStaleScores). */
val CustomProgramDrill.timestamp: Long get() = scoringVersion

fun CustomProgramDrill.toDrill(): CustomDrill = getCustomDrill()

var CustomProgramDrill.serialized: String?
    get() = getCustomDrillString()
    set(value) = setCustomDrillString(value)

val CustomProgramClipBoard.programId: String? get() = programUID

val CustomProgramClipBoard.chapterId: String? get() = chapterUID

val CustomProgramClipBoard.drillId: String? get() = drillUID

/** A copied drill's settings text. */
val CustomProgramClipBoard.key: String? get() = drillString
