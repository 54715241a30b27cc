/*
 * Holds one of several unrelated jobs in three untyped fields, picked by the constructor used. One
 * job is an HTTP exchange (connection is the RealCallState, client the Exchange, committed records
 * a noted failure). Another releases two media players held in cache and client, and another reads
 * and writes a string preference lazily. The last two are a bounded string cache whose flush task
 * is queued once, and a Compose mutable state. Each method casts the fields to the job it expects,
 * so calling a method meant for another job throws ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ExchangeHolder {
    /**
     * Holds the RealCallState, the preference key, the AtomicMarkableReference around the bounded
     * cache, or the MutableState, depending on the constructor.
     */
    public Object connection;
    /**
     * Holds the cached preference string, the AtomicReference slot for a pending flush task, or a
     * media player reference.
     */
    public Object cache;
    public Object client;
    /**
     * Set when a failure is noted or once the preference has been read, or holds the large flag.
     * Kind 3 starts it true.
     */
    public boolean committed;

    /**
     * Kind 3 creates a lock object and two empty lists and sets committed to true. Any other kind
     * wraps Placeholders.VALUE in a new mutable state, which publishState later overwrites.
     */
    public ExchangeHolder(byte kind) {
        switch (kind) {
            case 3:
                this.connection = new Object();
                this.cache = new ArrayList();
                this.client = new ArrayList();
                this.committed = true;
                break;
            default:
                this.connection = MutableStateFactory.createState(Placeholders.VALUE);
                break;
        }
    }

    /**
     * checkNotEmpty checks that the key is not empty. No preference is read until getPreference is
     * first called.
     */
    public ExchangeHolder(PreferenceSource preferenceSource, String key) {
        this.client = preferenceSource;
        CommonUtilsKt.checkNotEmpty(key);
        this.connection = key;
    }

    /**
     * large sets the cache bound: 8192 when true, 1024 otherwise. The mark starts false and is set
     * to true after a successful insert, and the task slot starts empty.
     */
    public ExchangeHolder(UserDataTask userDataTask, boolean large) {
        this.client = userDataTask;
        this.cache = new AtomicReference(null);
        this.committed = large;
        this.connection = new AtomicMarkableReference(new BoundedCache(large ? 8192 : 1024), false);
    }

    public ExchangeHolder() {
    }

    /**
     * A set bit 8 or bit 4 in mask turns off its half of the finish flags. A clear bit 8 goes to
     * the first flag when alternate is false and to the fourth when it is true; a clear bit 4 goes
     * to the second or the third. Example: mask 4 with alternate false gives flags (true, false,
     * false, false).
     */
    public static final IOException finishExchange(ExchangeHolder exchangeHolder, boolean alternate, IOException error, int mask) {
        boolean bit4Clear = (mask & 4) == 0;
        boolean bit8Clear = (mask & 8) == 0;
        // A non-null error is noted on the connection before finish runs.
        if (error != null) {
            exchangeHolder.noteFailure(error);
        }
        if (bit8Clear) {
            EventListenerHolder eventListenerHolder = ((RealCallState) exchangeHolder.connection).eventListener;
            if (error != null) {
                eventListenerHolder.getClass();
            } else {
                eventListenerHolder.getClass();
            }
        }
        if (bit4Clear) {
            EventListenerHolder eventListenerHolder = ((RealCallState) exchangeHolder.connection).eventListener;
            if (error != null) {
                eventListenerHolder.getClass();
            } else {
                eventListenerHolder.getClass();
            }
        }
        return ((RealCallState) exchangeHolder.connection).finish(exchangeHolder, bit8Clear && !alternate, bit4Clear && !alternate, bit4Clear && alternate, bit8Clear && alternate, error);
    }

    /**
     * Clears cache or client if either points at this player, and removes all four listeners so
     * that no callback arrives after release.
     */
    public final void releasePlayer(MediaPlayer mediaPlayer) {
        if (((MediaPlayer) this.cache) == mediaPlayer) {
            this.cache = null;
        }
        if (((MediaPlayer) this.client) == mediaPlayer) {
            this.client = null;
        }
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnErrorListener(null);
        boolean playing = false;
        // isPlaying can throw IllegalStateException in some player states. That case counts as not
        // playing and goes straight to stop and release.
        try {
            playing = mediaPlayer.isPlaying();
        } catch (IllegalStateException ignored) {
        }
        if (!playing) {
            stopAndRelease(mediaPlayer);
            return;
        }
        // A playing player is muted right away and handed with this holder to a coroutine in the
        // app scope, instead of being stopped here.
        mediaPlayer.setVolume(0.0f, 0.0f);
        AppContainer app = AppContainer.shared;
        if (app != null) {
            BuildersKt.launch(app.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockRunner(this, mediaPlayer, null, (byte) 10));
        } else {
            // The shared app container must already be set, or this call throws.
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
    }

    /**
     * Succeeds only when the exchange's connection is a RealConnection. Otherwise it calls
     * Logger2.fail and returns null.
     */
    public final RealConnection findTunnelConnection() {
        ConnectionBase connection = ((Exchange) this.client).getConnection();
        RealConnection realConnection = connection instanceof RealConnection ? (RealConnection) connection : null;
        if (realConnection != null) {
            return realConnection;
        }
        Logger2.fail("no connection for CONNECT tunnels");
        return null;
    }

    public final ResponseBodyHolder openResponseBody(HttpResponse httpResponse) throws IOException {
        try {
            // The Content-Type header may be missing. The raw request source is wrapped together
            // with this holder and the exchange's content length.
            String contentType = (String) httpResponse.headers.get("Content-Type");
            if (contentType == null) {
                contentType = null;
            }
            long contentLength = ((Exchange) this.client).contentLength(httpResponse);
            SourceWrapper source = new SourceWrapper(this, ((Exchange) this.client).createRequest(httpResponse), contentLength, false);
            return new ResponseBodyHolder(contentType, contentLength, new BufferedSourceAdapter(source));
        } catch (IOException e) {
            ((RealCallState) this.connection).eventListener.getClass();
            // An IOException while opening the body is noted as a failure and rethrown unchanged.
            noteFailure(e);
            throw e;
        }
    }

    /**
     * A null builder is returned as it is. Otherwise its exchange field is set to this holder
     * before it is returned.
     */
    public final Builder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            Builder builder = ((Exchange) this.client).readResponseHeaders(expectContinue);
            if (builder != null) {
                builder.exchange = this;
            }
            return builder;
        } catch (IOException e) {
            ((RealCallState) this.connection).eventListener.getClass();
            noteFailure(e);
            throw e;
        }
    }

    /**
     * Drops the references in cache and client first, so this holder never keeps a released
     * player. stop may throw IllegalStateException, which is ignored so that release still runs.
     */
    public final void stopAndRelease(MediaPlayer mediaPlayer) {
        if (((MediaPlayer) this.cache) == mediaPlayer) {
            this.cache = null;
        }
        if (((MediaPlayer) this.client) == mediaPlayer) {
            this.client = null;
        }
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        mediaPlayer.release();
    }

    /**
     * The insert and setting the mark happen together under this holder's lock. When insert
     * returns false, the method returns false and schedules nothing.
     */
    public final boolean tryInsert(String key, String value) {
        synchronized (this) {
            if (!((BoundedCache) ((AtomicMarkableReference) this.connection).getReference()).insert(key, value)) {
                return false;
            }
            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) this.connection;
            atomicMarkableReference.set((BoundedCache) atomicMarkableReference.getReference(), true);
        }
        // At most one flush task waits at a time. The loop installs the new runnable only into an
        // empty slot and returns true without submitting if another task is already there. It
        // retries only when compareAndSet fails but the slot reads empty again.
        DismissRunnable dismissRunnable = new DismissRunnable(this, (byte) 26);
        AtomicReference atomicReference = (AtomicReference) this.cache;
        while (!atomicReference.compareAndSet(null, dismissRunnable)) {
            if (atomicReference.get() != null) {
                return true;
            }
        }
        // Only the thread that claimed the slot submits the runnable to the session's task queue.
        TaskQueue taskQueue = (TaskQueue) ((CustomTabsSession) ((UserDataTask) this.client).session).executor;
        taskQueue.submit(dismissRunnable);
        return true;
    }

    public final void publishState(PreviewState connectionState) {
        ((MutableState) this.connection).setValue(connectionState);
    }

    public final void noteFailure(IOException error) {
        // Marks the holder as failed before the connection records the failure for this call.
        this.committed = true;
        ((Exchange) this.client).getConnection().onFailure((RealCallState) this.connection, error);
    }

    /**
     * Works only once per call; a second call reaches Logger2.fail. The call timeout is exited
     * before the checks, even if they then fail. Under the call lock it needs a connection,
     * neither the request nor the response done, the call not canceled, and the call available;
     * otherwise it throws IllegalStateException. It then claims the connection by clearing
     * available and marking both directions done.
     */
    public final WebSocketStreams acquireUpgradeSocket() throws SocketException {
        if (!((RealCallState) this.connection).upgradeRequested) {
            ((RealCallState) this.connection).upgradeRequested = true;
            ((RealCallState) this.connection).timeout.exit();
            synchronized (((RealCallState) this.connection)) {
                if (!(((RealCallState) this.connection).connection != null)) {
                    throw new IllegalStateException("Check failed.");
                } else if (!((RealCallState) this.connection).requestDone && !((RealCallState) this.connection).responseDone) {
                    if (!((RealCallState) this.connection).canceled) {
                        if (((RealCallState) this.connection).available) {
                            ((RealCallState) this.connection).available = false;
                            ((RealCallState) this.connection).requestDone = true;
                            ((RealCallState) this.connection).responseDone = true;
                        } else {
                            throw new IllegalStateException("Check failed.");
                        }
                    } else {
                        throw new IllegalStateException("Check failed.");
                    }
                } else {
                    throw new IllegalStateException("Check failed.");
                }
            }
            RealConnection realConnection = (RealConnection) ((Exchange) this.client).getConnection();
            // A socket read timeout of 0 turns the timeout off, so reads on the upgraded socket
            // block until data arrives.
            realConnection.socket.setSoTimeout(0);
            realConnection.upgrade();
            return new WebSocketStreams(this);
        }
        Logger2.fail("Check failed.");
        return null;
    }

    /**
     * Reads SharedPreferences only on the first call. Because committed is then set, a missing
     * key, cached as null, is not read again.
     */
    public final String getPreference() {
        if (!this.committed) {
            this.committed = true;
            this.cache = ((PreferenceSource) this.client).sharedPreferences().getString((String) this.connection, null);
        }
        return (String) this.cache;
    }

    /**
     * apply saves without waiting for the disk write. The cache is updated at once, so
     * getPreference returns the new value without another read.
     */
    public final void setPreference(String value) {
        SharedPreferences.Editor edit = ((PreferenceSource) this.client).sharedPreferences().edit();
        edit.putString((String) this.connection, value);
        edit.apply();
        this.cache = value;
    }
}
