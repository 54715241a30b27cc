package common;

/** The older version's (B's) log tag. */
public class LogTags {

  protected LogTags() {
  }

  public static final String TAG = "CMRT";

  /** The same tag (the name some files read it by). */
  public static final String tag = TAG;

  /** The app's package name. */
  public static final String packageName = "com.zalberio.completemusicreadingtrainer";
}
