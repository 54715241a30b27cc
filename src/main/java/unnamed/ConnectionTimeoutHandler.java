/*
 * Handles two kinds of Handler message for the connection records kept in the qs6 map, always
 * while holding a lock on that map. A message with what 0 carries a jp6 key, and its record is
 * dropped once it has no connections left. A message with what 1 carries an oq6 timeout: a record
 * still waiting in state 3 moves to state 2 and is then notified outside the lock. Any other what
 * returns false, so the Handler treats the message as unhandled.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ConnectionTimeoutHandler implements Handler.Callback {
    public final qs6 connections;

    public ConnectionTimeoutHandler(qs6 connections) {
        this.connections = connections;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                return false;
            }
            qs6 connections = this.connections;
            or6 record;
            int bindCount;
            ArrayList list;
            ComponentName name;
            synchronized (connections.a) {
                oq6 timeout = (oq6) message.obj;
                jp6 key = timeout.a;
                record = (or6) connections.a.get(key);
                bindCount = -1;
                list = null;
                // Acts only if the map still holds the same record the timeout was created for and
                // that record is still in state 3; a replaced record, or one no longer in state 3,
                // makes the timeout a no-op.
                if (record != null && record == timeout.b && record.t == 3) {
                    String keyString = key.toString();
                    // 47 is the length of the log prefix, so the builder never has to grow.
                    int capacity = keyString.length() + 47;
                    // The new Exception attaches a stack trace to the log entry without being
                    // thrown.
                    Log.e("GmsClientSupervisor",
                            new StringBuilder(capacity).append("Timeout waiting for ServiceConnection callback ")
                            .append(keyString).toString(), new Exception());
                    name = record.x;
                    if (name == null) {
                        name = null;
                    }
                    if (name == null) {
                        // A record with no component name gets this placeholder, which is then
                        // stored back in x.
                        name = new ComponentName("com.google.android.gms", "unknown");
                    }
                    connections.e(record);
                    record.v = null;
                    record.x = name;
                    record.t = 2;
                    // s is incremented and the new value is passed to c; e.g. an s of 4 becomes 5.
                    bindCount = record.s + 1;
                    record.s = bindCount;
                    // Entries are copied while the lock is held, so c can iterate a stable list
                    // after the lock is released.
                    list = new ArrayList<>(record.r.size());
                    for (Map.Entry entry : (Set<Map.Entry>) record.r.entrySet()) {
                        list.add(new AbstractMap.SimpleImmutableEntry((ServiceConnection) entry.getKey(),
                                (ServiceConnection) entry.getValue()));
                    }
                } else {
                    name = null;
                    record = null;
                }
            }
            // c is called outside the synchronized block; record is null here when the timeout was
            // ignored.
            if (record != null) {
                record.c(list, bindCount, name);
            }
            return true;
        }
        qs6 connections = this.connections;
        synchronized (connections.a) {
            jp6 key = (jp6) message.obj;
            or6 record = (or6) connections.a.get(key);
            // Records that still hold connections stay in the map; when the u flag is set, b runs
            // before the record is removed.
            if (record != null && record.r.isEmpty()) {
                if (record.u) {
                    record.b();
                }
                connections.a.remove(key);
            }
        }
        return true;
    }
}
