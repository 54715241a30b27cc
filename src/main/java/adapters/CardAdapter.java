package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalberio.completetrainerapps.fragments.ArcadeFragment;
import com.zalberio.completetrainerapps.fragments.DrillsFragment;

import java.util.List;

/**
 * The older version's (B's) card lists (kind 0: the arcade levels, kind 1: a chapter's drills);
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
    return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(kind == 0 ? 2131558452 : 2131558454, parent, false));
  }

  @Override
  public void onBindViewHolder(CardHolder holder, int position) {
    if (kind == 0) {
      ArcadeCardItem item = (ArcadeCardItem) items.get(position);
      ArcadeFragment.bindCardView(holder.itemView, item.title, item.name, item.subtitle, item.count,
          item.icon, (com.zalberio.completetrainerapps.fragments.CardClickListener) item.onClick,
          (com.zalberio.completetrainerapps.fragments.CardClickListener) item.onStarClick,
          item.unlocked, false, holder.itemView.getContext());
    } else if (kind == 1) {
      DrillCardItem item = (DrillCardItem) items.get(position);
      DrillsFragment.bindDrillCard(holder.itemView, item.title, item.name, item.subtitle, item.stars,
          item.totalStars, item.icon, item.starColor, item.listener, item.unlocked, false,
          holder.itemView.getContext());
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
