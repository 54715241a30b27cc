package leaderboard;

import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberio.completetrainerapps.api.data.LeaderboardEntry;

import java.util.Date;

/** The older version's (B's) leaderboards' places as its screens show them. */
public final class LeaderboardUtils {

  private LeaderboardUtils() {
  }

  /** Makes a place ready to show: its initial (the name's first letter, upper case) when the server gave none. */
  public static void prepareEntry(LeaderboardEntry entry) {
    if (entry.initial == null && entry.userName != null && !entry.userName.isEmpty()) {
      entry.initial = entry.userName.substring(0, 1).toUpperCase();
    }
  }

  /**
   * Shows a place: its rank (when there is a view for it), score, user's name, date and picture
   * (the avatar's colour: avatars are not downloaded by this version's screens here).
   */
  public static void populateEntryViews(LeaderboardEntry entry, TextView rank, TextView score, TextView name, TextView date, ImageView picture) {
    if (rank != null) {
      rank.setText(String.valueOf(entry.rank));
    }
    score.setText(String.valueOf(entry.score));
    name.setText(entry.userName);
    date.setText(entry.datetime > 0 ? DateFormat.getDateFormat(date.getContext()).format(new Date(entry.datetime)) : "");
    picture.setImageDrawable(new ColorDrawable(0xFF000000 | (entry.userId * 0x9E3779B1 >>> 8)));
    picture.setContentDescription(entry.initial);
  }
}
