package common;

/** The older version's (B's) log tag. */
public class LogTags {

  protected LogTags() {
  }

  public static final String TAG = "CMRT";

  /** The app's package name. */
  public static final String packageName = "com.zalberio.completemusicreadingtrainer";
}
