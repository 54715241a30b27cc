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
  public final int drillNumber;
  private final ArrayList<WizardPage> pages = new ArrayList<>();

  /** Throws IllegalArgumentException for an id no page has. */
  public DrillCompletion(Context context, ArrayList<String> wizardIds, int drillNumber) {
    this.wizardIds = new ArrayList<>(wizardIds);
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
