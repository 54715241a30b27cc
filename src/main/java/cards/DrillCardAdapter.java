package cards;

import android.app.Activity;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import actions.ActionListener;
import actions.ActionResult;
import callbacks.CardCallback;

/**
 * The older version's (B's) controller of a screen's editable cards: the cards are the children of
 * one column (cards), or of two (first, second: the first holds the first half, rounded up). A
 * card's look: faded when it was cut, its actions (the views tagged "actions") shown in edit mode,
 * its paste buttons (tagged "paste") while something can be pasted, highlighted when selected.
 */
public class DrillCardAdapter {

  private final CardCallback callback;
  private final View scrollView;
  private final LinearLayout cards, first, second;

  public DrillCardAdapter(Activity activity, CardCallback callback, View scrollView,
                          LinearLayout cards, LinearLayout first, LinearLayout second) {
    this.callback = callback;
    this.scrollView = scrollView;
    this.cards = cards;
    this.first = first;
    this.second = second;
  }

  private boolean twoColumns() {
    return second != null && first != null;
  }

  public int getCardCount() {
    return twoColumns() ? first.getChildCount() + second.getChildCount() : cards.getChildCount();
  }

  public View getCardView(int index) {
    if (!twoColumns()) {
      return cards.getChildAt(index);
    }
    return index < first.getChildCount() ? first.getChildAt(index) : second.getChildAt(index - first.getChildCount());
  }

  private ArrayList<View> allCards() {
    ArrayList<View> all = new ArrayList<>();
    for (int i = 0; i < getCardCount(); i++) {
      all.add(getCardView(i));
    }
    return all;
  }

  private void layOut(ArrayList<View> all) {
    if (!twoColumns()) {
      cards.removeAllViews();
      for (View card : all) {
        cards.addView(card);
      }
      return;
    }
    first.removeAllViews();
    second.removeAllViews();
    for (int i = 0; i < all.size(); i++) {
      (i < (all.size() + 1) / 2 ? first : second).addView(all.get(i));
    }
  }

  public void insertCard(View card, int index) {
    ArrayList<View> all = allCards();
    all.add(Math.min(index, all.size()), card);
    layOut(all);
  }

  public void moveCard(int from, int to) {
    ArrayList<View> all = allCards();
    all.add(to, all.remove(from));
    layOut(all);
  }

  /** Sets the card's look (see the class). */
  public void updateCard(int index, boolean editMode, boolean pasting, boolean cut) {
    View card = getCardView(index);
    if (card == null) {
      return;
    }
    card.setAlpha(cut ? 0.5f : 1f);
    setVisible(card, "actions", editMode);
    setVisible(card, "paste", editMode && pasting);
  }

  public void setCardState(int index, boolean editMode, boolean pasting, boolean cut) {
    updateCard(index, editMode, pasting, cut);
  }

  private static void setVisible(View view, Object tag, boolean visible) {
    if (tag.equals(view.getTag())) {
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        setVisible(((ViewGroup) view).getChildAt(i), tag, visible);
      }
    }
  }

  /** Highlights the card (none when null). */
  public void select(View card) {
    for (View each : allCards()) {
      each.setSelected(each == card);
    }
  }

  public void clearSelection() {
    select(null);
  }

  /** Every card's look follows the screen's state again (the screen's card callback). */
  public void update(Object unused) {
    for (int i = 0; i < getCardCount(); i++) {
      CardCallback.update(callback, i);
    }
  }

  public void animateLayout() {
    animateLayoutWithListener(null);
  }

  /** The same, the cards moving to their new look; the listener hears of the animation. */
  public void animateLayoutWithListener(ActionListener listener) {
    beginTransition(listener);
    update(null);
  }

  /** The cards' next changes are animated; the listener (may be null) hears of the animation. */
  private void beginTransition(ActionListener listener) {
    Transition transition = new AutoTransition();
    if (listener != null) {
      transition.addListener(new Transition.TransitionListener() {
        @Override
        public void onTransitionStart(Transition t) {
          listener.onStart(new ActionResult(t));
        }

        @Override
        public void onTransitionEnd(Transition t) {
          listener.onEnd(new ActionResult(t));
        }

        @Override
        public void onTransitionCancel(Transition t) {
          listener.onCancel(new ActionResult(t));
        }

        @Override
        public void onTransitionPause(Transition t) {
          listener.onPause();
        }

        @Override
        public void onTransitionResume(Transition t) {
          listener.onResume();
        }
      });
    }
    ViewGroup root = (ViewGroup) (scrollView instanceof ViewGroup ? scrollView : cards);
    TransitionManager.beginDelayedTransition(root, transition);
  }

  /** Every card's look follows the screen's edit mode (the screen's card callback). */
  public void toggleEditMode() {
    update(null);
  }

  /** The same, the cards moving to their new look; the listener hears of the animation. */
  public void toggleEditModeAnimated(animation.ActionListener listener) {
    Transition transition = new AutoTransition();
    transition.addListener(new Transition.TransitionListener() {
      @Override
      public void onTransitionStart(Transition t) {
        listener.onStart(new animation.ActionResult(t));
      }

      @Override
      public void onTransitionEnd(Transition t) {
        listener.onComplete(new animation.ActionResult(t));
      }

      @Override
      public void onTransitionCancel(Transition t) {
        listener.onCancel();
      }

      @Override
      public void onTransitionPause(Transition t) {
        listener.onPause(new animation.ActionResult(t));
      }

      @Override
      public void onTransitionResume(Transition t) {
      }
    });
    ViewGroup root = (ViewGroup) (scrollView instanceof ViewGroup ? scrollView : cards);
    TransitionManager.beginDelayedTransition(root, transition);
    update(null);
  }

  /** Takes the card away (the others close up); animate: the cards move to their places. */
  public void removeCard(int index, boolean animate, ActionListener listener) {
    ArrayList<View> all = allCards();
    all.remove(index);
    if (animate) {
      beginTransition(listener);
    }
    layOut(all);
  }

  // The names B's program screens call the controller by.

  public View getCard(int index) {
    return getCardView(index);
  }

  /** Every card's look follows the screen's state again. */
  public void refresh() {
    update(null);
  }

  /** Highlights the card (none when null); every card's look follows the screen's state again. */
  public void markSelected(View card) {
    select(card);
    update(null);
  }
}
