package adapters;

import com.zalberio.completetrainerapps.fragments.ItemClickListener;

/** A drill's card in a list of drills: its texts, stars, score, icon, colour, action and lock. */
public class DrillCardItem {
  public String title;
  public String name;
  public String subtitle;
  public int stars;
  public int totalStars;
  public int icon;
  public int starColor;
  public ItemClickListener listener;
  public boolean unlocked;
}
