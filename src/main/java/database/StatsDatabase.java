package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The older version's (B's) statistics store, GlobalStats.db: one row per answer of a drill (when,
 * the statistics type it counts for, that is its clef's number, the note and octave asked, right or
 * wrong, the response time in ms). The statistics screen reads it by period and by note, exports
 * the file and imports one.
 */
public class StatsDatabase extends SQLiteOpenHelper {

  public static final String NAME = "GlobalStats.db";
  private static final long DAY = 24L * 60 * 60 * 1000;
  private static StatsDatabase instance;
  private final Context context;

  private StatsDatabase(Context context) {
    super(context, NAME, null, 1);
    this.context = context;
    // No write-ahead log: the database file itself holds every answer written, as the screen's
    // export copies that one file.
    setWriteAheadLoggingEnabled(false);
  }

  /** The store of the app (made again for another application object). */
  public static synchronized StatsDatabase getInstance(Context context) {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    if (instance == null || instance.context != app) {
      instance = new StatsDatabase(app);
    }
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE answers (time INTEGER NOT NULL, type INTEGER NOT NULL, note INTEGER NOT NULL,"
        + " octave INTEGER NOT NULL, correct INTEGER NOT NULL, responseTime INTEGER NOT NULL)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /** Records an answer given now for the statistics type (the clef) and the note asked. */
  public void addAnswer(int type, int note, int octave, boolean correct, int responseTime) {
    ContentValues values = new ContentValues();
    values.put("time", System.currentTimeMillis());
    values.put("type", type);
    values.put("note", note);
    values.put("octave", octave);
    values.put("correct", correct ? 1 : 0);
    values.put("responseTime", responseTime);
    getWritableDatabase().insert("answers", null, values);
  }

  /**
   * The answers of the type in [from, to): element 0 the whole period, then one element per day
   * (per month when the period is longer than 31 days), oldest first. Empty when a bound is -1.
   */
  public ArrayList<HashMap<String, Object>> getStatistics(int type, long from, long to) {
    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    if (from < 0 || to < 0) {
      return list;
    }
    list.add(query(type, from, to, null, null));
    boolean byMonth = to - from > 31 * DAY + 60 * 60 * 1000;
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(from);
    while (calendar.getTimeInMillis() < to) {
      long start = calendar.getTimeInMillis();
      calendar.add(byMonth ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
      list.add(query(type, start, Math.min(to, calendar.getTimeInMillis()), null, null));
    }
    return list;
  }

  /** The answers of the type in [from, to) by note asked ("note", "octave" and the counts), lowest first. */
  public HashMap<Integer, HashMap<String, Object>> getSummaryStatistics(int type, long from, long to) {
    LinkedHashMap<Integer, HashMap<String, Object>> notes = new LinkedHashMap<>();
    if (from < 0 || to < 0) {
      return notes;
    }
    Cursor cursor = getReadableDatabase().rawQuery("SELECT DISTINCT note, octave FROM answers WHERE type = ? AND time >= ? AND time < ?"
        + " ORDER BY octave, note", new String[] {String.valueOf(type), String.valueOf(from), String.valueOf(to)});
    try {
      while (cursor.moveToNext()) {
        int note = cursor.getInt(0);
        int octave = cursor.getInt(1);
        HashMap<String, Object> row = query(type, from, to, note, octave);
        row.put("note", note);
        row.put("octave", octave);
        notes.put(octave * 7 + note, row);
      }
    } finally {
      cursor.close();
    }
    return notes;
  }

  private HashMap<String, Object> query(int type, long from, long to, Integer note, Integer octave) {
    String sql = "SELECT COUNT(*), SUM(correct), AVG(responseTime) FROM answers WHERE type = ? AND time >= ? AND time < ?";
    String[] args;
    if (note == null) {
      args = new String[] {String.valueOf(type), String.valueOf(from), String.valueOf(to)};
    } else {
      sql += " AND note = ? AND octave = ?";
      args = new String[] {String.valueOf(type), String.valueOf(from), String.valueOf(to), String.valueOf(note), String.valueOf(octave)};
    }
    Cursor cursor = getReadableDatabase().rawQuery(sql, args);
    try {
      cursor.moveToFirst();
      int questions = cursor.getInt(0);
      int correct = cursor.getInt(1);
      HashMap<String, Object> row = new HashMap<>();
      row.put("numberOfQuestions", questions);
      row.put("numberOfCorrectQuestions", correct);
      row.put("percentageOfCorrectQuestions", questions == 0 ? 0f : correct * 100f / questions);
      row.put("averageResponseTime", (int) Math.round(cursor.getDouble(2)));
      return row;
    } finally {
      cursor.close();
    }
  }

  /**
   * Puts the database file the uri names in place of this one, when it holds this store's table;
   * false (this store kept) otherwise.
   */
  public synchronized boolean importDatabase(Context context, Uri uri) throws IOException {
    File target = context.getDatabasePath(NAME);
    File copy = new File(target.getPath() + ".import");
    try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
      byte[] buffer = new byte[8192];
      for (int length; (length = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, length);
      }
    }
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
         Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", "answers"})) {
      if (!cursor.moveToFirst()) {
        copy.delete();
        return false;
      }
    } catch (RuntimeException e) {
      copy.delete();
      return false;
    }
    close();
    return copy.renameTo(target);
  }
}
