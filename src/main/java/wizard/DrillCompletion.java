package wizard;

import android.content.Context;

import java.util.ArrayList;

/**
 * A tutorial wizard of the older version (B): its pages, made from their ids, and the drill it
 * comes before. The id of a page is its class's name in lower case ("wizard_drill_1_1_1_2" is the
 * page Wizard_Drill_1_1_1_2). Pages are numbered from 1.
 */
public class DrillCompletion {

  private static final String PAGES = "com.zalberio.completetrainerapps.displayonce.pages.";

  public final ArrayList<String> wizardIds;
  /** The same list, under the name B's drill screen reads it by. */
  public final ArrayList<String> wizardIDs;
  public final int drillNumber;

  /**
   * The drills that come with a wizard ("wizard_drill_<level>_<chapter>_<drill>"): those whose
   * pages are in the app (the page classes Wizard_Drill_<level>_<chapter>_<drill>_<page>).
   */
  public static final String[] availableWizards = {"wizard_drill_1_1_1", "wizard_drill_1_5_1", "wizard_drill_2_1_1",
      "wizard_drill_2_5_1", "wizard_drill_3_1_1", "wizard_drill_3_4_1", "wizard_drill_3_7_1"};

  /** The most pages a drill's wizard has. */
  private static final int MAX_PAGES = 4;

  /**
   * The wizard of a classic drill: its pages not shown yet (all of them when force is set, from the
   * drill screen's menu); null when there is none.
   */
  public static DrillCompletion forDrill(levels.DrillCode drill, Context context, boolean force) {
    String id = "wizard_drill_" + drill.level + "_" + drill.stage + "_" + drill.drillIndex;
    ArrayList<String> ids = new ArrayList<>();
    if (arrays.ArrayUtils.contains(availableWizards, id)) {
      for (int page = 1; page <= MAX_PAGES; page++) {
        String pageId = id + "_" + page;
        if (exists(pageId) && (force || !overlays.OverlayHelper.hasBeenDisplayed(pageId))) {
          ids.add(pageId);
        }
      }
    }
    return ids.isEmpty() ? null : new DrillCompletion(context, ids, drill.number);
  }

  public static DrillCompletion forStandardDrill(levels.DrillCode drill, Context context, boolean force) {
    return forDrill(drill, context, force);
  }

  /** The wizard of an arcade drill: none of the app's pages is the arcade's, so null. */
  public static DrillCompletion forArcadeDrill(unnamed.ArcadeDrill drill, Context context, boolean force) {
    return null;
  }

  private static boolean exists(String id) {
    try {
      makePage(id);
      return true;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }
  private final ArrayList<WizardPage> pages = new ArrayList<>();

  /** Throws IllegalArgumentException for an id no page has. */
  public DrillCompletion(Context context, ArrayList<String> wizardIds, int drillNumber) {
    this.wizardIds = this.wizardIDs = new ArrayList<>(wizardIds);
    this.drillNumber = drillNumber;
    for (String id : wizardIds) {
      pages.add(makePage(id));
    }
  }

  static WizardPage makePage(String id) {
    StringBuilder name = new StringBuilder();
    for (String part : id.split("_")) {
      if (name.length() > 0) {
        name.append('_');
      }
      if (!part.isEmpty()) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    try {
      return (WizardPage) Class.forName(PAGES + name).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new IllegalArgumentException("No wizard page " + id, e);
    }
  }

  public int getPageCount() {
    return pages.size();
  }

  public int getNumberOfPages() {
    return getPageCount();
  }

  /** Page number n (1 to the page count); null out of that range. */
  public WizardPage getPage(int n) {
    return n >= 1 && n <= pages.size() ? pages.get(n - 1) : null;
  }
}
