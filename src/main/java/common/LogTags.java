package common;

/** The older version's (B's) log tag. */
public final class LogTags {

  private LogTags() {
  }

  public static final String TAG = "CMRT";
}
