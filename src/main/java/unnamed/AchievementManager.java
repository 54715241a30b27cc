/*
 * Keeps achievement progress and unlock times in PreferenceStore, and its constants also implement
 * window bounds lookup, a weak-value node factory, a text encoder and a flag supplier.
 * checkAchievements clears the per-slot answered and correct flags and the tutorial flag, then
 * recomputes achievements from stored statistics through unlock and addProgress. Both of those
 * write a status and a Unix-second timestamp under the achievement's key. Every change they make
 * ends in scheduleUpload, which needs AppContainer.shared to be set. logCodelessEvent and
 * updateParameters prepare event bundles, with CrashGuard catching their failures.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AchievementManager implements BoundsProvider, NodeFactory, ModeEncoder, CharFilter {
    public AchievementManager(byte type) {
        this.type = type;
    }

    /**
     * The instance logCodelessEvent uses to run updateParameters; its type byte plays no part
     * there.
     */
    public static final AchievementManager ZERO_TYPE = new AchievementManager(((byte) 0));

    public static final AchievementManager TWO_TYPE = new AchievementManager(((byte) 2));

    public static final AchievementManager THREE_TYPE = new AchievementManager(((byte) 3));

    public static final Rect2 EMPTY_BOUNDS = new Rect2(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

    public static final AchievementManager FIVE_TYPE = new AchievementManager(((byte) 5));

    public static final AchievementManager SIX_TYPE = new AchievementManager(((byte) 6));

    public static final AchievementManager START = new AchievementManager(((byte) 7));

    public static final AchievementManager TWENTY_THREE_TYPE = new AchievementManager(((byte) 23));

    public static final AchievementManager TWENTY_FOUR_TYPE = new AchievementManager(((byte) 24));

    public static final AchievementManager TWENTY_FIVE_TYPE = new AchievementManager(((byte) 25));

    public static final AchievementManager TWENTY_SIX_TYPE = new AchievementManager(((byte) 26));

    public static final AchievementManager TWENTY_SEVEN_TYPE = new AchievementManager(((byte) 27));

    public static final AchievementManager TWENTY_EIGHT_TYPE = new AchievementManager(((byte) 28));

    public static final AchievementManager TWENTY_NINE_TYPE = new AchievementManager(((byte) 29));

    /**
     * Read only by supply and toString. 7 gives START its name, 23 to 28 each pick a flag in
     * supply, and every other value falls through to the string flag.
     */
    public final byte type;

    /**
     * Needs AppContainer.shared to be set whenever a stored statistic leads to an unlock or
     * progress change, because each of those schedules an upload. A null step count for any
     * chapter or step logs an error and returns at once, so achievements checked after that point
     * are left as they were.
     */
    public static void checkAchievements() {
        Dispatchers coroutineDispatcher2 = Dispatchers.INSTANCE;
        // These resets come first, so they take effect even when a later null step count ends the
        // method early.
        ChooserRunner.setAnswered(1, false);
        ChooserRunner.setCorrect(1, false);
        ChooserRunner.setAnswered(2, false);
        ChooserRunner.setCorrect(2, false);
        ChooserRunner.setAnswered(3, false);
        ChooserRunner.setCorrect(3, false);
        ChooserRunner.setTutorialDone(false);
        // Repeat calls on an already unlocked achievement only touch its timestamp, and only when
        // the stored time lies after now.
        if (ChooserRunner.getStarredCount() > 0) {
            unlock(Achievement.EVERY_JOURNEY_HAS_A_BEGINNING, false);
        }
        int fiveStarsCompletion = ((Number) PreferenceStore.get(PreferenceKeys.fiveStarsCompletion, new Object[0], null, 6)).intValue();
        Achievement achievement = Achievement.THIS_IS_NOT_LUCK;
        if (fiveStarsCompletion > 0) {
            unlock(Achievement.TO_ERR_IS_HUMAN_IM_NOT, false);
        }
        // Walks chapters 1 to 3 and, inside each, steps 1 to getStepCount. A count below 1 skips
        // that chapter's steps.
        for (int chapterNumber = 1; ; chapterNumber++) {
            Number stepsInChapter = CardRules.getStepCount(chapterNumber);
            if (stepsInChapter == null) {
                Logger2.error("Required value was null.");
                return;
            }
            int stepsInChapterCount = stepsInChapter.intValue();
            if (1 <= stepsInChapterCount) {
                int counter = 1;
                while (true) {
                    // A single step at 100 or more completion is enough to unlock the
                    // chapter-ending achievement. The same step is then checked for perfection.
                    if (ChooserRunner.getCompletion(chapterNumber, counter) >= 100) {
                        unlock(Achievement.EVERY_CHAPTER_HAS_AN_ENDING, false);
                    }
                    if (ChooserRunner.getPerfection(chapterNumber, counter) >= 100) {
                        unlock(Achievement.PERFECTION_IS_OF_THIS_WORLD, false);
                        // Ends the step scan for this chapter at the first perfect step, so later
                        // steps of this chapter are not checked for completion here.
                        break;
                    }
                    if (counter == stepsInChapterCount) {
                        break;
                    }
                    counter++;
                }
            }
            if (chapterNumber == 3) {
                break;
            }
        }
        // Set once any drill's time bonus reaches 1200. After that the question loops still run,
        // but they skip the preference reads.
        boolean allScoresHigh = false;
        for (int chapterNumber2 = 1; ; chapterNumber2++) {
            Number stepsInChapter2 = CardRules.getStepCount(chapterNumber2);
            if (stepsInChapter2 == null) {
                Logger2.error("Required value was null.");
                return;
            }
            int stepsInChapter2Count = stepsInChapter2.intValue();
            if (1 <= stepsInChapter2Count) {
                int counter2 = 1;
                while (true) {
                    Number question = CardRules.getStep(chapterNumber2, counter2);
                    if (question == null) {
                        Logger2.error("Required value was null.");
                        return;
                    }
                    int questionCount = question.intValue();
                    if (1 <= questionCount) {
                        int questionCounter = 1;
                        while (true) {
                            // Packs chapter, step and question into one drill id. For example,
                            // chapter 2, step 3, question 4 gives 20000 + 300 + 4 = 20304. Ids
                            // stay distinct only while steps and questions stay below 100.
                            int questionId = counter2 * 100 + chapterNumber2 * 10000 + questionCounter;
                            if (!allScoresHigh) {
                                AppEdition appEdition = ModeConfig.edition;
                                int questionAnsweredCorrectlyInARow = ((Number) PreferenceStore.get(PreferenceKeys.starsByDrill, new Object[]{questionId}, null, 6)).intValue();
                                int questionAnsweredCorrectly = ((Number) PreferenceStore.get(PreferenceKeys.scoreByDrill, new Object[]{questionId}, null, 6)).intValue();
                                int questionAnsweredCorrectlyInARow2 = ((Number) PreferenceStore.get(PreferenceKeys.timeBonusByDrill, new Object[]{questionId}, null, 6)).intValue();
                                int questionAnsweredCorrectlyInARow3 = ((Number) PreferenceStore.get(PreferenceKeys.numberOfQuestionsByDrill, new Object[]{questionId}, null, 6)).intValue();
                                int questionAnsweredCorrectlyInARow4 = ((Number) PreferenceStore.get(PreferenceKeys.numberOfCorrectQuestionsByDrill, new Object[]{questionId}, null, 6)).intValue();
                                int questionAnsweredCorrectlyInARow5 = ((Number) PreferenceStore.get(PreferenceKeys.averageResponseTimeByDrill, new Object[]{questionId}, null, 6)).intValue();
                                int questionAnsweredCorrectlyInARow6 = ((Number) PreferenceStore.get(PreferenceKeys.minimumResponseTimeByDrill, new Object[]{questionId}, null, 6)).intValue();
                                int questionAnsweredCorrectlyInARow7 = ((Number) PreferenceStore.get(PreferenceKeys.maximumResponseTimeByDrill, new Object[]{questionId}, null, 6)).intValue();
                                // The time bonus is the value compared here. A single drill at
                                // 1200 or more is enough for LUCKY_LUKE.
                                if (questionAnsweredCorrectlyInARow2 >= 1200) {
                                    allScoresHigh = true;
                                }
                            }
                            if (questionCounter == questionCount) {
                                break;
                            }
                            questionCounter++;
                        }
                    }
                    if (counter2 == stepsInChapter2Count) {
                        break;
                    }
                    counter2++;
                }
            }
            if (chapterNumber2 == 3) {
                break;
            }
        }
        if (allScoresHigh) {
            unlock(Achievement.LUCKY_LUKE, false);
        }
        int questionsAnsweredCorrectly = ((Number) PreferenceStore.get(PreferenceKeys.questionsAnsweredCorrectly, new Object[0], null, 6)).intValue();
        if (questionsAnsweredCorrectly > 0) {
            // Each tier gets the correct-answer count capped at its own limit, and addProgress
            // caps it again at the achievement's threshold. For example, 150 correct answers pass
            // 100 to PRACTICE and 150 to each of the four higher tiers.
            addProgress(Achievement.PRACTICE, Math.min(questionsAnsweredCorrectly, 100), false);
            addProgress(Achievement.ADDITIONAL_PRACTICE, Math.min(questionsAnsweredCorrectly, 200), false);
            addProgress(Achievement.FURTHER_PRACTICE, Math.min(questionsAnsweredCorrectly, 500), false);
            addProgress(Achievement.AND_EVEN_FURTHER_PRACTICE, Math.min(questionsAnsweredCorrectly, 1000), false);
            addProgress(Achievement.MAKES_PERFECT, Math.min(questionsAnsweredCorrectly, 2000), false);
        }
        // The streak count unlocks THIS_IS_NOT_LUCK at 100 or more, and TWO_HEADED_COIN as well at
        // 200 or more.
        int questionsAnsweredCorrectlyInARow8 = ((Number) PreferenceStore.get(PreferenceKeys.questionsAnsweredCorrectlyInARow, new Object[0], null, 6)).intValue();
        if (questionsAnsweredCorrectlyInARow8 >= 100) {
            // achievement was set to THIS_IS_NOT_LUCK near the top of the method.
            unlock(achievement, false);
        }
        if (questionsAnsweredCorrectlyInARow8 >= 200) {
            unlock(Achievement.TWO_HEADED_COIN, false);
        }
        Dispatchers coroutineDispatcher22 = Dispatchers.INSTANCE;
    }

    /**
     * Maps 0 to 17 onto UNISON through EIGHTEENTH in order, so the interval's ordinal is index + 1
     * (4 gives FIFTH). A negative or larger index returns null, which callers must handle.
     */
    public static Interval intervalOf(int index) {
        switch (index) {
            case 0:
                return Interval.UNISON;
            case 1:
                return Interval.SECOND;
            case 2:
                return Interval.THIRD;
            case 3:
                return Interval.FOURTH;
            case 4:
                return Interval.FIFTH;
            case 5:
                return Interval.SIXTH;
            case 6:
                return Interval.SEVENTH;
            case 7:
                return Interval.OCTAVE;
            case 8:
                return Interval.NINTH;
            case 9:
                return Interval.TENTH;
            case 10:
                return Interval.ELEVENTH;
            case 11:
                return Interval.TWELFTH;
            case 12:
                return Interval.THIRTEENTH;
            case 13:
                return Interval.FOURTEENTH;
            case 14:
                return Interval.FIFTEENTH;
            case 15:
                return Interval.SIXTEENTH;
            case 16:
                return Interval.SEVENTEENTH;
            case 17:
                return Interval.EIGHTEENTH;
            default:
                return null;
        }
    }

    @Override
    public final Object supply() {
        // The result type depends on type: Boolean for 23, 24 and 27, Integer for 25 and 26, Long
        // for 28, and String for every other value. Callers must cast according to the constant
        // they use.
        switch (this.type) {
            case 23: {
                FlagWarmup.warmup.get();
                boolean v = (Boolean) FlagProvider.provider.getBoolean(7, "", false).get();
                return new Boolean(v);
            }
            case 24: {
                FlagValues value2 = (FlagValues) FlagHolder.holder.store.source;
                boolean v2 = (Boolean) FlagValues.enabled.get();
                return new Boolean(v2);
            }
            case 25: {
                List registry2 = FlagRegistry.registry;
                LongFlagWarmup.warmup.get();
                // The Long from the flag is narrowed to int, so a value outside the int range
                // would wrap.
                return (int) ((Long) LongFlagProvider.provider.getLong(79, 10L, "measurement.upload.max_realtime_events_per_day").get()).longValue();
            }
            case 26: {
                List registry = FlagRegistry.registry;
                LongFlagWarmup.warmup.get();
                return (int) ((Long) LongFlagProvider.provider.getLong(52, 5000L, "measurement.sgtm.upload.max_queued_batches").get()).longValue();
            }
            case 27: {
                List registry3 = FlagRegistry.registry;
                BooleanFlag value5 = (BooleanFlag) BooleanFlagHolder.holder.store.source;
                return (Boolean) BooleanFlag.provider.getBoolean(5, "", true).get();
            }
            case 28: {
                List registry4 = FlagRegistry.registry;
                LongFlagWarmup.warmup.get();
                return (Long) LongFlagProvider.provider.getLong(33, 604800000L, "measurement.upload.refresh_blacklisted_config_interval").get();
            }
            default: {
                List registry5 = FlagRegistry.registry;
                StringFlagWarmup.warmup.get();
                return (String) StringFlagProvider.provider.getString(5, "measurement.test.string_flag", "---").get();
            }
        }
    }

    @Override
    public final String toString() {
        // Only START (type 7) has a readable name. Every other constant falls back to
        // Object.toString, which gives the class name and a hash.
        switch (type) {
            case 7:
                return "Start";
            default:
                return super.toString();
        }
    }

    // Reads the bounds from the hidden Configuration.windowConfiguration and falls back when reflection fails.
    @Override
    public final Rect currentWindowBounds(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
            declaredField.setAccessible(true);
            Object windowConfiguration = declaredField.get(configuration);
            // Null parameter types and null arguments select and call the no-argument getBounds.
            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", (Class<?>[]) null).invoke(windowConfiguration, (Object[]) null);
            Rect rect = (Rect) bounds;
            // Returns a copy, so a caller can change the Rect without changing the configuration's
            // own bounds object.
            return new Rect(rect);
        } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Only the four reflective exceptions caught here switch to the fallback provider. A
            // failed cast, or a null windowConfiguration, reaches the caller instead.
            Log.w(BoundsProviderCompanion.TAG, e);
            return ParameterResolver.fallbackBounds.currentWindowBounds(activity);
        }
    }

    /**
     * Returns null once the node's key reference has been cleared, so the entry is dropped rather
     * than copied. Otherwise the new node keeps the key, depth and value, joins the same reference
     * queue and links to the given next node.
     */
    @Override
    public final KeyValueNode copy(NodeRef nodeRef, KeyValueNode keyValueNode, KeyValueNode keyValueNode2) {
        NodeRefImpl nodeRefImpl = (NodeRefImpl) nodeRef;
        WeakKeyValueNode weakKeyValueNode = (WeakKeyValueNode) keyValueNode;
        WeakKeyValueNode weakKeyValueNode2 = (WeakKeyValueNode) keyValueNode2;
        if (weakKeyValueNode.get() == null) {
            return null;
        }
        ReferenceQueue referenceQueue = nodeRefImpl.queue;
        int i = weakKeyValueNode.depth;
        Object obj = weakKeyValueNode.value;
        WeakKeyValueNode weakKeyValueNode3 = new WeakKeyValueNode(referenceQueue, weakKeyValueNode.get(), i, weakKeyValueNode2);
        weakKeyValueNode3.value = obj;
        return weakKeyValueNode3;
    }

    /**
     * Ignores all four arguments and always returns 0.
     */
    public final int getDefaultValue(int extras, int rand, int name, int uri) {
        return 0;
    }

    // NodeFactory interface method implementation
    @Override
    public final NodeRef newRef(NodeContext directBufferSize, int remaining) {
        // Each call creates a fresh NodeRefImpl from the context and the int; nothing is reused
        // between calls.
        NodeRefImpl arrayBase = new NodeRefImpl(directBufferSize, remaining);
        return arrayBase;
    }

    // NodeFactory interface method implementation
    @Override
    public final void setValue(NodeRef ar, KeyValueNode lhs, Object rhs) {
        // Stores the value directly on the node. A ref that is not a NodeRefImpl, or a node that
        // is not a WeakKeyValueNode, throws ClassCastException.
        NodeRefImpl au = (NodeRefImpl) ar;
        ((WeakKeyValueNode) lhs).value = rhs;
    }

    /**
     * Copies the string into a new ByteBuffer2 and hands that buffer to TrieCodec.decode, so each
     * call uses its own buffer.
     */
    public static DecodedNode parseJson(String jsonString) {
        TrieKey prefix = TrieCodec.key;
        ByteBuffer2 data = new ByteBuffer2();
        data.write(jsonString);
        DecodedNode node = TrieCodec.decode(data, false);
        return node;
    }

    /**
     * Returns at once when AchievementManager.class is listed in CrashGuard.crashingObjects.
     * Parameters are collected on the calling thread and adjusted by updateParameters. The bundle
     * is then handed to DeviceLocale's executor for logging. Any Throwable along the way goes to
     * CrashGuard instead of the caller.
     */
    public static final void logCodelessEvent(CodelessEventMapping mapping, View rootView, View hostView) {
        if (CrashGuard.crashingObjects.contains(AchievementManager.class)) {
            return;
        }
        try {
            String eventName = mapping.eventName;
            ParameterResolver resolver = en0.resolver;
            Bundle bundle = ParameterResolver.getParameters(mapping, rootView, hostView);
            ZERO_TYPE.updateParameters(bundle);
            DeviceLocale.getExecutor().execute(new EventLogTask(eventName, bundle, (byte) 7));
        } catch (Throwable e) {
            CrashGuard.handleThrowable(AchievementManager.class, e);
        }
    }

    /**
     * Changes the bundle in place. When a _valueToSum string is present, it is replaced by a
     * double read with the device locale's number format, or by 0.0 when nothing matches.
     * _is_fb_codeless is then set to "1". The whole method is skipped while this instance is in
     * crashingObjects.
     */
    public final void updateParameters(Bundle bundle) {
        if (!CrashGuard.crashingObjects.contains(this)) {
            try {
                String string = bundle.getString("_valueToSum");
                if (string != null) {
                    double d = 0.0;
                    try {
                        Matcher matcher = Pattern.compile("", Pattern.MULTILINE).matcher(string);
                        if (matcher.find()) {
                            String s = matcher.group(0);
                            Locale locale = null;
                            try {
                                locale = DeviceLocale.getContext().getResources().getConfiguration().locale;
                            } catch (Exception e) {
                                // the default locale is used below
                            }
                            if (locale == null) {
                                locale = Locale.getDefault();
                            }
                            // NumberFormat.parse reads the longest number at the start of the text
                            // and ignores whatever follows it.
                            Number number = NumberFormat.getNumberInstance(locale).parse(s);
                            d = number.doubleValue();
                        }
                    } catch (ParseException e) {
                        // an unparsable value is reported as 0
                    }
                    bundle.putDouble("_valueToSum", d);
                }
                bundle.putString("_is_fb_codeless", "1");
            } catch (Throwable e) {
                CrashGuard.handleThrowable(this, e);
            }
        }
    }

    /**
     * Status below 1 counts as locked. In that case status becomes 1 and the time becomes the
     * current Unix second. A notification coroutine is launched only when showNotification is set,
     * an upload is scheduled, and the method returns true. For an achievement that is already
     * unlocked it returns false, and it rewrites the time only when the stored time lies after
     * now, so the earliest time is kept.
     */
    public static boolean unlock(final Achievement achievement, boolean showNotification) {
        long lastUpdated = System.currentTimeMillis() / 1000L;
        PreferenceStore methodInvoker = PreferenceKeys.achievementStatus;
        String q = achievement.key;
        if (((Number) PreferenceStore.get(methodInvoker, new Object[]{q}, null, 6)).intValue() < 1) {
            Dispatchers coroutineDispatcher2 = Dispatchers.INSTANCE;
            // Writes status 1. isComplete treats that as complete for threshold achievements only
            // when their threshold is 1.
            PreferenceStore.set(methodInvoker, new Object[]{q}, null, 1, 10);
            setUnlockTime(achievement, lastUpdated);
            if (showNotification) {
                AppContainer appContainer = AppContainer.shared;
                if (appContainer == null) {
                    // throw null stops the method even if throwUninitialized returns, so launch is
                    // never reached with a null container.
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                BuildersKt.launch(appContainer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScopedBlock(achievement, null, ((byte) 1)));
            }
            scheduleUpload();
            return true;
        }
        if (lastUpdated < getUnlockTime(achievement)) {
            Dispatchers coroutineDispatcher22 = Dispatchers.INSTANCE;
            setUnlockTime(achievement, lastUpdated);
            scheduleUpload();
        }
        return false;
    }

    // NodeFactory interface method implementation
    @Override
    public final Strength keyStrength() {
        Strength rs = Strength.STRONG;
        return rs;
    }

    // NodeFactory interface method implementation
    @Override
    public final Strength valueStrength() {
        Strength rs = Strength.WEAK;
        return rs;
    }

    /**
     * Reads at widths.index and appends one or two chars. A digit pair consumes two input chars,
     * an extended or plain char consumes one, and a mode switch consumes none.
     */
    @Override
    public final void encode(final TextCursor widths) {
        int o;
        final String msgText = widths.text;
        int length = widths.index;
        final int length2 = msgText.length();
        // o counts the consecutive digits starting at the cursor; below, it only matters whether o
        // reaches 2.
        if (length < length2) {
            char charAt = msgText.charAt(length);
            o = 0;
            // count the consecutive digits starting at the cursor
            while (ResourceCloser.isDigit(charAt) && length < length2) {
                o++;
                if (++length < length2) {
                    charAt = msgText.charAt(length);
                }
            }
        }
        else {
            o = 0;
        }
        if (o >= 2) {
            int first = msgText.charAt(widths.index);
            int second = msgText.charAt(widths.index + 1);
            if (!ResourceCloser.isDigit((char) first) || !ResourceCloser.isDigit((char) second)) {
                throw new IllegalArgumentException("not digits: " + (char) first + (char) second);
            }
            // Subtracting 48 turns the character codes of '0' to '9' into 0 to 9.
            first -= 48;
            second -= 48;
            // Two digits become one char. For example, '4' and '7' give 4 * 10 + 7 + 130 = 177,
            // and index moves past both digits.
            widths.append((char) (second + first * 10 + 130));
            widths.index += 2;
            return;
        }
        final int currentChar = widths.currentChar();
        // A getMode result from 1 to 5 appends that mode's marker char and stores the mode in
        // widths.mark, leaving index where it is. Any other non-zero result logs an error and
        // returns with nothing appended.
        final int mode = ResourceCloser.getMode(msgText, widths.index, 0);
        if (mode != 0) {
            switch (mode) {
                case 5: {
                    widths.append('\u00e7');
                    break;
                }
                case 4: {
                    widths.append('\u00f0');
                    break;
                }
                case 3: {
                    widths.append('\u00ee');
                    break;
                }
                case 2: {
                    widths.append('\u00ef');
                    break;
                }
                case 1: {
                    widths.append('\u00e6');
                    break;
                }
                default: {
                    Logger2.error("Illegal mode: " + mode);
                    return;
                }
            }
            widths.mark = mode;
        }
        else if (ResourceCloser.isExtended((char) currentChar)) {
            widths.append('\u00eb');
            // A char accepted by isExtended is written as the 0xEB marker followed by its value
            // minus 127; for example, 200 becomes 73.
            widths.append((char) (currentChar - 127));
            ++widths.index;
        }
        else {
            // Every other char is written as its value plus one, so 'A' (65) becomes 66.
            widths.append((char) (currentChar + 1));
            ++widths.index;
        }
    }

    /**
     * Each new node is registered on the ref's reference queue with the given key, hash and next
     * node.
     */
    @Override
    public KeyValueNode newNode(NodeRef self, Object key, int hash, KeyValueNode next) {
        NodeRefImpl current = (NodeRefImpl) self;
        WeakKeyValueNode nextCast = (WeakKeyValueNode) next;
        return new WeakKeyValueNode(current.queue, key, hash, nextCast);
    }

    /**
     * Builds er.instance on first use from the device context's components, under a lock on this
     * object, and reads it under the same lock. The null check makes the method throw rather than
     * return null.
     */
    public final er getInstance() {
        er result;
        synchronized (this) {
            if (er.instance == null) {
                en0 components = en0.create(DeviceLocale.getContext());
                er.instance = new er(components, new CanvasTransform((byte) 21));
            }
            result = er.instance;
            if (result == null) {
                GraphRequestUtils.throwUninitialized("instance");
                throw null;
            }
        }
        return result;
    }

    /**
     * Stores the time under the achievement's key. unlock and addProgress pass Unix seconds.
     */
    public static void setUnlockTime(Achievement achievement, long unixTime) {
        PreferenceStore methodInvoker = PreferenceKeys.achievementLastUpdated;
        String a = achievement.key;
        PreferenceStore.set(methodInvoker, new Object[]{a}, null, unixTime, 10);
    }

    /**
     * Reads back the value setUnlockTime stored for this key, in the same seconds unit.
     */
    public static long getUnlockTime(Achievement achievement) {
        String a = achievement.key;
        return ((Number) PreferenceStore.get(PreferenceKeys.achievementLastUpdated, new Object[]{a}, null, 6)).longValue();
    }

    /**
     * Threshold achievements count as complete once their status reaches the threshold, for
     * example 100 of 100. Achievements with a threshold of 0 or less count as complete at any
     * status above 0, which unlock writes.
     */
    public static boolean isComplete(Achievement achievement) {
        short threshold;
        PreferenceStore methodInvoker = PreferenceKeys.achievementStatus;
        String a = achievement.key;
        int intValue = ((Number) PreferenceStore.get(methodInvoker, new Object[]{a}, null, 6)).intValue();
        threshold = achievement.threshold;
        return threshold > 0 ? intValue >= threshold : intValue > 0;
    }

    /** Holder: isComplete under the name the achievements screen (AppUtil) calls it by. */
    public static boolean isUnlocked(Achievement achievement) {
        return isComplete(achievement);
    }

    /** Holder: getUnlockTime under the name the achievements screen (AppUtil) calls it by. */
    public static long getUpdateTime(Achievement achievement) {
        return getUnlockTime(achievement);
    }

    /**
     * Launches a StartupActionTask on the shared scope without waiting for it. With no shared
     * container it throws, so every unlock or progress change needs AppContainer.shared set first.
     */
    public static void scheduleUpload() {
        AppContainer instance = AppContainer.shared;
        if (instance != null) {
            BuildersKt.launch(instance.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupActionTask(2, null, (byte) 0));
        } else {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
    }

    /**
     * Reads the stored status only for threshold achievements. Achievements with a threshold of 0
     * or less always report 0, even after unlock has set their status to 1.
     */
    public static int getProgress(Achievement achievement) {
        int intValue;
        short threshold = achievement.threshold;
        if (threshold > 0) {
            String k = achievement.key;
            intValue = ((Number) PreferenceStore.get(PreferenceKeys.achievementStatus, new Object[]{k}, null, 6)).intValue();
        } else {
            intValue = 0;
        }
        return intValue;
    }

    /**
     * Stores progress capped at the threshold and only ever raises it. With threshold 100 and 40
     * stored, a call with 150 stores 100 and returns true, and a second call with 150 finds 100
     * not above 100 and returns false. Zero, negative or lower values change nothing. Achievements
     * with a threshold of 0 or less never move, because min is then at most 0 and getProgress
     * reports 0.
     */
    public static boolean addProgress(Achievement achievement, int newProgress, boolean showNotification) {
        long lastUpdated = System.currentTimeMillis() / 1000L;

        if (newProgress != 0) {
            int progress2 = getProgress(achievement);
            short threshold = achievement.threshold;
            int min = Math.min(newProgress, threshold);
            if (min > progress2) {
                Dispatchers coroutineDispatcher2 = Dispatchers.INSTANCE;
                PreferenceStore methodInvoker = PreferenceKeys.achievementStatus;
                String q = achievement.key;
                PreferenceStore.set(methodInvoker, new Object[]{q}, null, min, 10);
                setUnlockTime(achievement, lastUpdated);
                // The notification is launched only on the call that reaches the threshold, and
                // only when it is requested.
                if (min == threshold && showNotification) {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    BuildersKt.launch(appContainer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScopedBlock(achievement, null, ((byte) 1)));
                }
                scheduleUpload();
                return true;
            }
            // Once an achievement is complete, a stored time after now is pulled back to now, as
            // unlock does.
            if (min == threshold && lastUpdated < getUnlockTime(achievement)) {
                Dispatchers coroutineDispatcher22 = Dispatchers.INSTANCE;
                setUnlockTime(achievement, lastUpdated);
                scheduleUpload();
            }
        }
        return false;
    }
}
