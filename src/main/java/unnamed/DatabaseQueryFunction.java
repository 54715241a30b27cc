/*
 * Runs one of two queries against the event database, chosen by kind and invoked with an
 * SQLiteDatabase. Kind 0 answers whether any event is stored under the filter's context, and
 * returns FALSE when the context has no id. Any other kind gathers up to the store's limit of
 * events, first for the filter's own source and then for the other sources. It then loads their
 * metadata rows in one query, rebuilds each event's payload with them and returns the list.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class DatabaseQueryFunction implements Function1 {
   public final byte kind;
   public final EventStore store;
   public final TransportEvent filter;

   @Override
   public Object invoke(Object object) {
      byte kind = this.kind;
      TransportEvent filter = this.filter;
      EventStore store = this.store;
      switch (kind) {
         case 0: {
            SQLiteDatabase db = (SQLiteDatabase) object;
            Long contextId = EventStore.findContextId(db, filter);
            if (contextId == null) {
               return Boolean.FALSE;
            } else {
               // LIMIT 1 stops at the first matching row, and the cursor is closed even if
               // moveToNext throws.
               Cursor cursor = store.getDatabase().rawQuery(
                     "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                     new String[]{contextId.toString()});
               try {
                  return cursor.moveToNext();
               } finally {
                  cursor.close();
               }
            }
         }
         default: {
            SQLiteDatabase db = (SQLiteDatabase) object;
            QueryConfig config = store.config;
            ArrayList results = store.queryEvents(db, filter, config.limit);
            for (EventSource other : EventSource.values()) {
               if (other == filter.source) continue;
               // Each other source only fills the room left: with a limit of 100 and 60 events
               // found, the next source gets up to 40. The loop stops once the limit is reached.
               int remaining = config.limit - results.size();
               if (remaining <= 0) break;
               TransportEvent subFilter = filter.withSource(other);
               results.addAll(store.queryEvents(db, subFilter, remaining));
            }
            HashMap idMap = new HashMap<>();
            // Builds a comma-separated id list; ids 4, 7 and 9 give event_id IN (4,7,9).
            StringBuilder sb = new StringBuilder("event_id IN (");
            for (int i = 0; i < results.size(); i++) {
               EventRecord r = (EventRecord) results.get(i);
               sb.append(r.id);
               if (i < results.size() - 1) {
                  sb.append(',');
               }
            }
            sb.append(')');
            Cursor cursor = db.query("event_metadata",
                  new String[]{"event_id", "name", "value"},
                  sb.toString(), null, null, null, null);
            try {
               while (cursor.moveToNext()) {
                  long eventId = cursor.getLong(0);
                  // Metadata rows are grouped into one set per event id.
                  Set<MetadataEntry> set = (Set<MetadataEntry>) idMap.get(eventId);
                  if (set == null) {
                     set = new HashSet<MetadataEntry>();
                     idMap.put(eventId, set);
                  }
                  set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
               }
            } finally {
               cursor.close();
            }
            ListIterator iterator = results.listIterator();
            while (iterator.hasNext()) {
               EventRecord record = (EventRecord) iterator.next();
               long id = record.id;
               // Events without metadata rows stay as queried. The others are replaced in place by
               // a record with the same id and filter but a payload that carries the extra
               // name-value pairs.
               if (idMap.containsKey(id)) {
                  EventBuilder builder = record.payload.newBuilder();
                  for (MetadataEntry entry : (Set<MetadataEntry>) idMap.get(id)) {
                     builder.add(entry.key, entry.value);
                  }
                  TransportEvent tf = record.filter;
                  EventPayload payload = builder.build();
                  iterator.set(new EventRecord(id, tf, payload));
               }
            }
            return results;
         }
      }
   }

   public DatabaseQueryFunction(EventStore store, TransportEvent filter, byte kind) {
      this.kind = kind;
      this.store = store;
      this.filter = filter;
   }
}
