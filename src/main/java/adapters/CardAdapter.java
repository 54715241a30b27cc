/*
 * Builds RecyclerView rows for three kinds of list, chosen by the kind field: arcade level cards
 * (0), drill cards (1) and leaderboard rows (2). onCreateViewHolder picks a layout from kind, and
 * for leaderboards also from the view type that getItemViewType derives from whether the item is
 * null. onBindViewHolder then casts the item to the class its kind implies and passes the row's
 * view to the screen's own binding helper. The list is kept as given and read on every call, so
 * its items must match kind.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalberio.completetrainerapps.fragments.ArcadeFragment;
import com.zalberio.completetrainerapps.fragments.DrillsFragment;

import java.util.List;

/**
 * The older version's (B's) card lists (kind 0: the arcade levels, kind 1: a chapter's drills, 2: a
 * leaderboard's places, null for the row of the next page loading);
 * each card is made from its card layout and filled as the screen fills its own cards.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {

  /** A card's view. */
  public static class CardHolder extends RecyclerView.ViewHolder {
    public CardHolder(android.view.View itemView) {
      super(itemView);
    }
  }

  public final List<?> items;
  public final int kind;

  public CardAdapter(List<?> items, int kind) {
    this.items = items;
    this.kind = kind;
  }

  @Override
  public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Leaderboard lists have two row layouts, and the view type chooses between them: a null item
    // gets the loading row.
    if (kind == 2) {
      return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(
          viewType == 1 ? com.zalberio.completemusicreadingtrainer.R.layout.leaderboard_loading_row : com.zalberio.completemusicreadingtrainer.R.layout.leaderboard_row, parent, false));
    }
    // Any kind other than 2 chooses its layout by kind alone, so every kind except 0 gets the
    // second layout.
    return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(kind == 0 ? 2131558452 : 2131558454, parent, false));
  }

  @Override
  public void onBindViewHolder(CardHolder holder, int position) {
    // Each branch casts to the item class its kind implies, so an item of the wrong class throws
    // ClassCastException.
    if (kind == 0) {
      ArcadeCardItem item = (ArcadeCardItem) items.get(position);
      // Both listeners are cast to the fragments' CardClickListener type, so they must be of that
      // type or null.
      ArcadeFragment.bindCardView(holder.itemView, item.title, item.name, item.subtitle, item.count,
          item.icon, (com.zalberio.completetrainerapps.fragments.CardClickListener) item.onClick,
          (com.zalberio.completetrainerapps.fragments.CardClickListener) item.onStarClick,
          item.unlocked, false, holder.itemView.getContext());
    } else if (kind == 2 && items.get(position) != null) {
      // This is reached only for a non-null item; the loading row has no entry and is left as
      // inflated.
      android.view.View row = holder.itemView;
      leaderboard.LeaderboardUtils.populateEntryViews((com.zalberio.completetrainerapps.api.data.LeaderboardEntry) items.get(position),
          row.findViewById(com.zalberio.completemusicreadingtrainer.R.id.leaderboard_row_rank), row.findViewById(com.zalberio.completemusicreadingtrainer.R.id.leaderboard_row_score),
          row.findViewById(com.zalberio.completemusicreadingtrainer.R.id.leaderboard_row_name), row.findViewById(com.zalberio.completemusicreadingtrainer.R.id.leaderboard_row_date),
          row.findViewById(com.zalberio.completemusicreadingtrainer.R.id.leaderboard_row_image));
    } else if (kind == 1) {
      DrillCardItem item = (DrillCardItem) items.get(position);
      DrillsFragment.bindDrillCard(holder.itemView, item.title, item.name, item.subtitle, item.stars,
          item.totalStars, item.icon, item.starColor, item.listener, item.unlocked, false,
          holder.itemView.getContext());
    }
  }

  /** A leaderboard's rows: 1 the row of the page loading (no place), 0 a place. */
  @Override
  public int getItemViewType(int position) {
    // For example, items [entry, null] in a kind-2 list give types 0 and 1, so the last row shows
    // the loading layout.
    return kind == 2 && items.get(position) == null ? 1 : 0;
  }

  @Override
  public int getItemCount() {
    // Null entries count as rows too.
    return items.size();
  }
}
