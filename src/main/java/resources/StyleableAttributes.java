package resources;

import com.zalberio.completemusicreadingtrainer.R;

/**
 * The attribute arrays the older version's (B's) custom views read (declared in
 * res/values/attrs_older.xml, in the index order the views read), under the names the views use.
 */
public final class StyleableAttributes {

  private StyleableAttributes() {
  }

  public static final int[] STAFF_VIEW = R.styleable.StaffView;
  public static final int[] noteChooserView = R.styleable.NoteChooserView;
  public static final int[] LineGraphView = R.styleable.LineGraphView;
}
