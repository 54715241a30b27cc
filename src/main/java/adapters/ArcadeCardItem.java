package adapters;

import android.view.View;

/** An arcade level's card in a list: its texts, stars, icon, actions and lock. */
public class ArcadeCardItem {
  public String title;
  public String name;
  public String subtitle;
  public int count;
  public int icon;
  public View.OnClickListener onClick;
  public View.OnClickListener onStarClick;
  public boolean unlocked;
}
