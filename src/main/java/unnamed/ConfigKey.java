/*
 * Gathers unrelated small behaviours in one final class, where the kind byte given to the
 * constructor picks the branch taken by supply and get. Static helpers map action kinds to a unit
 * note and a base octave, and convert between scale steps, pitch codes and step indices. Static
 * logging methods build app activate and deactivate events from a session record. They check the
 * shared CrashGuard.disabled set first and send failures to CrashGuard.handleThrowable rather than
 * throwing. The other interface methods cover several roles: a node factory, a JSON store
 * serializer for SessionConfig, a socket adapter factory, a Compose decoration box and an elapsed
 * clock, plus identity mappings and empty hooks.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.os.Bundle;
import android.os.SystemClock;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.OffsetMapping;
import com.facebook.appevents.internal.SessionInfo;
import java.util.function.Supplier;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public final class ConfigKey implements DecorationBox, Closeable2, NodeFactory, PairMatcher, CharFilter, SocketAdapterFactory, CoroutineContext.Key, Startable, StoreSerializer, Supplier, ElapsedClock, OffsetMapping, ResultSink, MetricRecorder, TagSource, BufferResetter {
  /**
   * NONE has kind 0, and logDeactivate calls its flushDeactivate when it clamps a negative
   * duration; none of these constants has kind 13, so get takes its default branch for every one
   * of them.
   */
  public static final ConfigKey NONE = new ConfigKey((byte)0);
  /**
   * Nineteen ascending thresholds; logDeactivate reports how many of them lie strictly below the
   * time since the last session, so the bucket runs from 0 to 19.
   */
  public static final long[] SESSION_QUANTA = { 300000L, 900000L, 1800000L, 3600000L, 21600000L, 43200000L, 86400000L, 172800000L, 259200000L, 604800000L, 1209600000L, 1814400000L, 2419200000L, 5184000000L, 7776000000L, 10368000000L, 12960000000L, 15552000000L, 31536000000L };
  public static final ConfigKey KIND_1 = new ConfigKey((byte)1);
  public static final ConfigKey KIND_2 = new ConfigKey((byte)2);
  public static final ConfigKey KIND_3 = new ConfigKey((byte)3);
  public static final ConfigKey KIND_4 = new ConfigKey((byte)4);
  public static final ConfigKey KIND_5 = new ConfigKey((byte)5);
  public static final ConfigKey KIND_6 = new ConfigKey((byte)6);
  /**
   * Store default returned by getDefaultValue, with all five fields null.
   */
  public static final SessionConfig EMPTY_CONFIG = new SessionConfig(null, null, null, null, null);
  public static final ConfigKey KIND_7 = new ConfigKey((byte)7);
  public static final ConfigKey KIND_22 = new ConfigKey((byte)22);
  public static final ConfigKey KIND_23 = new ConfigKey((byte)23);
  public static final ConfigKey KIND_24 = new ConfigKey((byte)24);
  public static final ConfigKey KIND_25 = new ConfigKey((byte)25);
  public static final ConfigKey KIND_26 = new ConfigKey((byte)26);
  public static final ConfigKey KIND_27 = new ConfigKey((byte)27);
  public static final ConfigKey KIND_28 = new ConfigKey((byte)28);
  public static final ConfigKey KIND_29 = new ConfigKey((byte)29);
  public final byte kind;
  public ConfigKey(final byte kind) {
    this.kind = kind;
  }
  /**
   * The tables are indexed by number - 1, so a number of 0 or one beyond the table count throws
   * ArrayIndexOutOfBoundsException.
   */
  public static int[] getDigitTable(final ActionKind actionKind) {
    return ActionKind.DIGIT_TABLES[actionKind.number - 1];
  }
  public static int[] getOtherTable(final ActionKind actionKind) {
    return ActionKind.OTHER_TABLES[actionKind.number - 1];
  }
  /**
   * Turns a scale step counted from the kind's unit note into a pitch: position is the wrapped
   * 1..7 degree and octave is the group's base plus the floor of (step + degree - 1) / 7. With a
   * unit number of 5 and step 3, position 8 wraps to 1 and shifted 7 gives base + 1; with step -5,
   * position 0 becomes 7 and shifted -1 floors to base - 1.
   */
  public static int calcDate(final ActionKind actionKind, final int step) {
    final byte degree = getUnit(actionKind).number;
    int position;
    // Moves the position up by whole weeks until it is at least 1.
    for (position = degree + step; position < 1; position += 7) {
    }
    // And down by whole weeks until it is at most 7: the weeks go to the octave below.
    position = (position - 1) % 7 + 1;
    final int unitOffset = degree - 1;
    final int base;
    // Ordinals 0, 1 and 5 use base 4, ordinals 2–4 use base 2 and ordinals 6–8 use base 3; toIndex
    // repeats this grouping, so the two must change together. Any other ordinal goes to
    // throwInternalError, and the return after it only ends the method.
    switch (actionKind.ordinal()) {
    case 0:
    case 1:
    case 5:
      base = 4;
      break;
    case 2:
    case 3:
    case 4:
      base = 2;
      break;
    case 6:
    case 7:
    case 8:
      base = 3;
      break;
    default:
      TypeDispatcher.throwInternalError();
      return 0;
    }
    final int shifted = step + unitOffset;
    // Floor division by 7, also for negative values.
    final int octave = (shifted < 0 ? (shifted + 1) / 7 - 1 : shifted / 7) + base;
    return PitchUtils.fromDegree(position, Accidental.NATURAL, octave);
  }
  /**
   * Gives each of the nine ordinals its unit note; calcDate and toIndex count steps from this
   * note.
   */
  public static PitchName getUnit(final ActionKind actionKind) {
    switch (actionKind.ordinal()) {
    case 0:
      return PitchName.G;
    case 1:
      return PitchName.E;
    case 2:
      return PitchName.B;
    case 3:
      return PitchName.G;
    case 4:
      return PitchName.E;
    case 5:
      return PitchName.C;
    case 6:
      return PitchName.A;
    case 7:
      return PitchName.F;
    case 8:
      return PitchName.D;
    default:
      TypeDispatcher.throwInternalError();
      return null;
    }
  }
  /**
   * Counts diatonic steps from the unit note in the base octave, seven per octave: a pitch whose
   * number is 2 above the unit, in octave base + 1, gives 7 + 2 = 9.
   */
  public static int toIndex(final ActionKind actionKind, final PitchName pitch, final int octave) {
    final int offset = pitch.number - getUnit(actionKind).number;
    final int base;
    switch (actionKind.ordinal()) {
    case 0:
    case 1:
    case 5:
      base = 4;
      break;
    case 2:
    case 3:
    case 4:
      base = 2;
      break;
    case 6:
    case 7:
    case 8:
      base = 3;
      break;
    default:
      TypeDispatcher.throwInternalError();
      return 0;
    }
    return (octave - base) * 7 + offset;
  }
  /**
   * Takes code / 100 as the octave and CalendarUtils.pitchOf(code) as the pitch, so a code of 452
   * lands in octave 4.
   */
  public static int fromIndex(final ActionKind actionKind, final int code) {
    return toIndex(actionKind, CalendarUtils.pitchOf(code), code / 100);
  }
  /**
   * Logs the activate event with an "Unclassified" launch source and then asks for a flush unless
   * the flush mode is 2. Nothing runs while this class is in the disabled set, and a throwable is
   * handed to CrashGuard instead of propagating.
   */
  public static final void logActivate(final String name, final String id) {
    final Set disabled = CrashGuard.disabled;
    if (!disabled.contains(ConfigKey.class)) {
      try {
        final Bundle bundle = new Bundle();
        bundle.putString("fb_mobile_launch_source", "Unclassified");
        final EventLogger eventLogger = new EventLogger(name, id);
        final Executors2 executors = Executors2.INSTANCE;
        // The event is logged only when app events are enabled, but the flush below is still
        // attempted.
        if (AppEventsState.isEnabled()) {
          eventLogger.logEvent("fb_mobile_activate_app", bundle);
        }
        if (MutableStateFactory.getFlushMode() != 2 && !disabled.contains(eventLogger)) {
          try {
            EventSender.flush(1);
          }
          catch (final Throwable t) {
            // A flush failure is charged to the logger instance; the outer catch charges this
            // class.
            CrashGuard.handleThrowable(eventLogger, t);
          }
        }
      }
      catch (final Throwable t2) {
        CrashGuard.handleThrowable(ConfigKey.class, t2);
      }
    }
  }
  /**
   * Builds the deactivate event from a session record. A negative gap or length is set to zero
   * after a flushDeactivate call, the gap is bucketed against SESSION_QUANTA, and the length goes
   * out as a timed value divided by 1000. A null session or a disabled class returns at once, and
   * other throwables reach CrashGuard.
   */
  public static final void logDeactivate(final String name, final SessionInfo session, final String id) {
    final Set disabled = CrashGuard.disabled;
    if (disabled.contains(ConfigKey.class) || session == null) {
      return;
    }
    long sinceLastSession;
    Throwable error;
    try {
      final Long lastResume = (Long)session.lastResume;
      // A missing lastResume counts as a zero gap, which falls in bucket 0.
      sinceLastSession = lastResume == null ? 0L : lastResume;
    }
    catch (final Throwable t) {
      CrashGuard.handleThrowable(ConfigKey.class, t);
      return;
    }
    final ConfigKey none = ConfigKey.NONE;
    try {
      if (sinceLastSession < 0L) {
        none.flushDeactivate();
        sinceLastSession = 0L;
      }
      final Long startTime = (Long)session.startTime;
      final Long endTime = (Long)session.endTime;
      long sessionLength;
      if (endTime == null) {
        sessionLength = 0L;
      }
      else {
        // A null startTime with a non-null endTime fails on unboxing here, and the outer catch
        // reports it.
        sessionLength = endTime.longValue() - startTime;
      }
      if (sessionLength < 0L) {
        none.flushDeactivate();
        sessionLength = 0L;
      }
      final Bundle bundle = new Bundle();
      bundle.putInt("fb_mobile_app_interruptions", session.interruptions);
      final Locale root = Locale.ROOT;
      final boolean guarded = disabled.contains(ConfigKey.class);
      int quanta = 0;
      if (!guarded) {
        int index = 0;
        try {
          // A gap of 1000000 passes 300000 and 900000 and stops at 1800000, giving
          // session_quanta_2. A gap above every threshold stops at the cap of 19, so the array is
          // never read past its end.
          while (index < 19 && ConfigKey.SESSION_QUANTA[index] < sinceLastSession) {
            index++;
          }
          // If this class is in the disabled set, or the loop throws, quanta stays 0.
          quanta = index;
        }
        catch (final Throwable t) {
          CrashGuard.handleThrowable(ConfigKey.class, t);
        }
      }
      bundle.putString("fb_mobile_time_between_sessions",
          String.format(root, "session_quanta_%d", Arrays.copyOf(new Object[] { Integer.valueOf(quanta) }, 1)));
      final LaunchSource launchSource = (LaunchSource)session.source;
      bundle.putString("fb_mobile_launch_source", launchSource != null ? launchSource.toString() : "Unclassified");
      final Long logTime = (Long)session.endTime;
      // _logTime is endTime integer-divided by 1000, or 0 when there is no end time.
      bundle.putLong("_logTime", (logTime != null ? logTime.longValue() : 0L) / 1000L);
      final EventLogger eventLogger = new EventLogger(name, id);
      final double sessionSeconds = sessionLength / 1000.0;
      final Executors2 executors = Executors2.INSTANCE;
      // With app events disabled or the logger in the disabled set, nothing is logged.
      if (AppEventsState.isEnabled() && !CrashGuard.disabled.contains(eventLogger)) {
        try {
          EventLogger.logTimedEvent(eventLogger, "fb_mobile_deactivate_app", sessionSeconds, bundle, false, LifecycleTracker.getCurrentSessionId());
          return;
        }
        catch (final Throwable t) {
          CrashGuard.handleThrowable(eventLogger, t);
          return;
        }
      }
      return;
    }
    catch (final Throwable t) {
      error = t;
    }
    CrashGuard.handleThrowable(ConfigKey.class, error);
  }
  /**
   * Finds the SKU params class, its builder and the newBuilder, setType, setSkusList and build
   * methods by reflection, and returns null if any is missing. Otherwise it stores a new
   * BillingConfig in the shared BillingConfig.instance and reads it back, yielding null while
   * BillingConfig is in the disabled set.
   */
  public static BillingConfig createSkuParams() {
    final Class<?> paramsClass = ComposeHelpersKt.findClass("com.android.billingclient.api.SkuDetailsParams");
    final Class<?> builderClass = ComposeHelpersKt.findClass("com.android.billingclient.api.SkuDetailsParams$Builder");
    BillingConfig config = null;
    if (paramsClass != null && builderClass != null) {
      final Method publicMethod = ComposeHelpersKt.findPublicMethod(paramsClass, "newBuilder");
      final Method publicMethod2 = ComposeHelpersKt.findPublicMethod(builderClass, "setType", String.class);
      final Method publicMethod3 = ComposeHelpersKt.findPublicMethod(builderClass, "setSkusList", List.class);
      final Method publicMethod4 = ComposeHelpersKt.findPublicMethod(builderClass, "build");
      if (publicMethod != null && publicMethod2 != null && publicMethod3 != null && publicMethod4 != null) {
        final BillingConfig created = new BillingConfig(paramsClass, builderClass, publicMethod, publicMethod2, publicMethod3, publicMethod4);
        if (!CrashGuard.disabled.contains(BillingConfig.class)) {
          try {
            BillingConfig.instance = created;
          }
          catch (final Throwable t) {
            CrashGuard.handleThrowable(BillingConfig.class, t);
          }
        }
        if (!CrashGuard.disabled.contains(BillingConfig.class)) {
          try {
            config = BillingConfig.instance;
          }
          catch (final Throwable t) {
            CrashGuard.handleThrowable(BillingConfig.class, t);
          }
        }
      }
    }
    return config;
  }
  /**
   * Maps codes 1 to 9 to action kinds; zero, negatives and values above 9 give null, so callers
   * must check.
   */
  public static ActionKind fromCode(final int n) {
    switch (n) {
    default:
      return null;
    case 9:
      return ActionKind.C4;
    case 8:
      return ActionKind.C3;
    case 7:
      return ActionKind.C2;
    case 6:
      return ActionKind.C1;
    case 5:
      return ActionKind.F5;
    case 4:
      return ActionKind.F4;
    case 3:
      return ActionKind.F3;
    case 2:
      return ActionKind.G2;
    case 1:
      return ActionKind.G1;
    }
  }
  /**
   * Skipped while this instance is in the disabled set; any throwable goes to CrashGuard under
   * this instance.
   */
  public final void flushDeactivate() {
    if (CrashGuard.disabled.contains(this)) {
      return;
    }
    try {
      final ByteWrapper defaults = EventDefaults.instance;
      // Only acquires and releases the shared lock.
      synchronized (Executors2.lock) {
      }
    }
    catch (final Throwable t) {
      CrashGuard.handleThrowable(this, t);
    }
  }
  /**
   * Reads one flag, passing its default along with it. Kinds 22 and 23 give booleans with defaults
   * false and true, 24 narrows a long limit to int, 25, 27 and 28 give longs and 26 a boolean from
   * FeatureFlags. Any other kind, 29 included, gives the cache TTL long.
   */
  @Override
  public final Object supply() {
    switch (this.kind) {
    case 22: {
      ClientFlagRegistry.instance.get();
      final boolean enabled = (Boolean)ClientFlags.factory.createBoolean(5, "", false).get();
      return new Boolean(enabled);
    }
    case 23: {
      ClientFlagRegistry.instance.get();
      final boolean enabled = (Boolean)ClientFlags.factory.createBoolean(14, "", true).get();
      return new Boolean(enabled);
    }
    case 24: {
      final List flags = ConfigRegistry.flags;
      FlagRegistry.instance.get();
      return (int)((Long)FlagStore.factory.createLong(74, 1000L, "measurement.upload.max_error_events_per_day").get()).longValue();
    }
    case 25: {
      final List flags = ConfigRegistry.flags;
      FlagRegistry.instance.get();
      return (Long)FlagStore.factory.createLong(40, 120000L, "measurement.sgtm.batch.retry_interval").get();
    }
    case 26: {
      final List flags = ConfigRegistry.flags;
      final FeatureFlags featureFlags = (FeatureFlags)FeatureFlagRegistry.instance.delegate.value;
      return (Boolean)FeatureFlags.factory.createBoolean(3, "", false).get();
    }
    case 27: {
      final List flags = ConfigRegistry.flags;
      FlagRegistry.instance.get();
      return (Long)FlagStore.factory.createLong(27, 500L, "measurement.upload.minimum_delay").get();
    }
    case 28: {
      final List flags = ConfigRegistry.flags;
      FlagRegistry.instance.get();
      return (Long)FlagStore.factory.createLong(35, 5000L, "measurement.service_client.idle_disconnect_millis").get();
    }
    default: {
      final List flags = ConfigRegistry.flags;
      FlagRegistry.instance.get();
      return (Long)FlagStore.factory.createLong(66, 604800000L, "measurement.sdk.attribution.cache.ttl").get();
    }
    }
  }
  /**
   * True when the socket's class name starts with the given package prefix.
   */
  @Override
  public final boolean matchesSocket(final SSLSocket sslSocket) {
    return NumberUtils.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
  }
  @Override
  public final void start() {
  }
  @Override
  public final void onResult(final int n, final Serializable serializable) {
  }
  /**
   * Restart-group body: dirty is 32 when the composer reports this instance changed and 16
   * otherwise, merged with the caller's bits. shouldExecute gets whether dirty & 0x13 differs from
   * 0x12, plus the force bit dirty & 1. With caller bits 2 and no change, dirty is 18 (0x12), so
   * the first argument is false. A non-null scope gets a RestartLambda that calls decorate again.
   */
  @Override
  public final void decorate(final Function2 content, final Composer composer, final int changed) {
    composer.startRestartGroup(-2101003086);
    final int dirty = (composer.changed(this) ? 32 : 16) | changed;
    if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
      content.invoke(composer, 6);
    }
    else {
      composer.skipToGroupEnd();
    }
    final ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new RestartLambda((byte)13, changed, this, content));
    }
  }
  /**
   * Climbs from the socket's class through its superclasses to the one whose simple name is
   * OpenSSLSocketImpl and builds the adapter on it. Running past the top of the chain with no
   * match throws AssertionError naming the socket type.
   */
  @Override
  public final SocketAdapter createAdapter(final SSLSocket socket) throws NoSuchMethodException {
    final Class<?> socketClass = socket.getClass();
    Class<?> clazz = socketClass;
    while (!clazz.getSimpleName().equals("OpenSSLSocketImpl")) {
      clazz = clazz.getSuperclass();
      if (clazz == null) {
        throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
      }
    }
    return new OpenSslSocketAdapter(clazz);
  }
  @Override
  public final Object getDefaultValue() {
    return EMPTY_CONFIG;
  }
  /**
   * Kind 13 returns EmptyResult. Every other kind builds three rules: DEFAULT (30000, 86400000, no
   * constraints), HIGHEST (1000, 86400000, none) and VERY_LOW (86400000, 86400000, device idle).
   */
  @Override
  public final Object get() {
    switch (this.kind) {
    default: {
      final WallTimeClock setters = new WallTimeClock();
      final HashMap rules = new HashMap();
      final Set empty_SET = Collections.EMPTY_SET;
      if (empty_SET != null) {
        rules.put(Priority.DEFAULT, new PriorityRule(30000L, 86400000L, empty_SET));
        if (empty_SET != null) {
          rules.put(Priority.HIGHEST, new PriorityRule(1000L, 86400000L, empty_SET));
          if (empty_SET != null) {
            final Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(new Constraint[] { Constraint.DEVICE_IDLE })));
            if (unmodifiableSet != null) {
              rules.put(Priority.VERY_LOW, new PriorityRule(86400000L, 86400000L, unmodifiableSet));
              // The config is returned only if the rule map covers every Priority value; otherwise
              // the gap is reported and null comes back.
              if (rules.keySet().size() >= Priority.values().length) {
                return new PriorityConfig(setters, rules);
              }
              Logger2.report("Not all priorities have been configured");
              return null;
            }
            else {
              ResolveContext.throwNullPointer("Null flags");
            }
          }
          else {
            ResolveContext.throwNullPointer("Null flags");
          }
        }
        else {
          ResolveContext.throwNullPointer("Null flags");
        }
      }
      else {
        ResolveContext.throwNullPointer("Null flags");
      }
      return null;
    }
    case 13:
      return EmptyResult.INSTANCE;
    }
  }
  @Override
  public final NodeRef newRef(final NodeContext nodeContext, final int n) {
    return new NodeRefImpl(nodeContext, n);
  }
  /**
   * Casts the node to MutableNode and stores the value; the NodeRef argument is not read.
   */
  @Override
  public final void setValue(final NodeRef nodeRef, final KeyValueNode keyValueNode, final Object value) {
    ((MutableNode)keyValueNode).value = value;
  }
  @Override
  public final void reset(final ClearableBuffer buffer) {
    buffer.clear();
  }
  @Override
  public final String getTag() {
    return null;
  }
  @Override
  public final Strength keyStrength() {
    return Strength.STRONG;
  }
  @Override
  public final long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }
  /**
   * Encodes the SessionConfig as JSON with the default Json instance and writes the bytes in
   * TextCharsets.DEFAULT, the form readFrom expects.
   */
  @Override
  public final void writeTo(final Object o, final OutputSink sink) throws IOException {
    final SessionConfig config = (SessionConfig)o;
    final byte[] bytes = Json.Default.encodeToString((KSerializer)SessionConfig.Companion.serializer(), config).getBytes(TextCharsets.DEFAULT);
    sink.out.write(bytes);
  }
  @Override
  public final void stop() {
  }
  @Override
  public final Strength valueStrength() {
    return Strength.STRONG;
  }
  @Override
  public final KeyValueNode newNode(final NodeRef nodeRef, final Object key, final int hash, final KeyValueNode next) {
    // The new node starts without a value, and setValue fills it later.
    return new MutableNode(key, hash, (MutableNode)next);
  }
  /**
   * Reads the whole stream and decodes it with the charset and serializer that writeTo uses; any
   * Exception, malformed JSON included, is rethrown as ConfigParseException with the cause
   * attached.
   */
  @Override
  public final Object readFrom(final FileInputStream fileInputStream) throws ConfigParseException {
    try {
      final Json codec = Json.Default;
      final byte[] bytes = FileUtils.readBytes(fileInputStream);
      final String text = new String(bytes, TextCharsets.DEFAULT);
      final SerializersModule module = codec.getSerializersModule();
      return (SessionConfig)codec.decodeFromString((KSerializer)SessionConfig.Companion.serializer(), text);
    }
    catch (final Exception cause) {
      throw new ConfigParseException("Cannot parse session configs", cause);
    }
  }
  /**
   * Identity in both directions, so offsets need no translation.
   */
  @Override
  public final int originalToTransformed(final int n) {
    return n;
  }
  @Override
  public final void record(final String name, final long n) {
  }
  @Override
  public final boolean matches(final Object o, final Object other) {
    return false;
  }
  @Override
  public final int transformedToOriginal(final int n) {
    return n;
  }
  /**
   * Fetches the Executor registered under ExecutorQualifier and wraps it; a missing executor
   * throws NullPointerException.
   */
  @Override
  public final Object create(final BillingConfig billingConfig) {
    final Executor executor = (Executor)billingConfig.getDependency(new QualifiedKey(ExecutorQualifier.class, Executor.class));
    if (executor != null) {
      return new ExecutorProvider(executor);
    }
    throw new NullPointerException();
  }
  /**
   * Copies key, hash and value into a fresh node linked to the given next and leaves the original
   * untouched; either argument not being a MutableNode throws ClassCastException.
   */
  @Override
  public final KeyValueNode copy(final NodeRef nodeRef, final KeyValueNode original, final KeyValueNode next) {
    final MutableNode source = (MutableNode)original;
    final MutableNode newNext = (MutableNode)next;
    final MutableNode copied = new MutableNode(source.key, source.hash, newNext);
    copied.value = source.value;
    return copied;
  }

    /** Restart block of decorate: composes it again with the same arguments (updateScope). */
    record RestartLambda(byte kind, int changed, ConfigKey self, Function2 content) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // ORs in 1 before updateChangedFlags so the restarted call hands a set force bit to
            // shouldExecute.
            this.self.decorate(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Holder: the Facebook SDK's app-events flush under the name the launch event uses (the
     * measurement SDK's EventSender stand-in is another class); hands on to AppEventsState.flush.
     */
    private static final class EventSender {
        static void flush(int reason) {
            AppEventsState.flush(reason);
        }
    }
}
