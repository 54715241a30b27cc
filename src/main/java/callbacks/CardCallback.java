package callbacks;

/**
 * The older version's (B's) screen of editable cards, as its cards controller calls it: a card's
 * look follows the screen's state (edit mode, what is being pasted, what was cut). The screens
 * name that one method onCardAction, updateDrillState, updateChapterState, updateDrillCard or
 * updateItemState; update calls it under all of them (the others do nothing).
 */
public interface CardCallback {

  void onCardAction(int cardIndex);

  default void updateDrillState(int cardIndex) {
  }

  default void updateChapterState(int cardIndex) {
  }

  default void updateDrillCard(int cardIndex) {
  }

  default void updateItemState(int cardIndex) {
  }

  static void update(CardCallback callback, int cardIndex) {
    callback.onCardAction(cardIndex);
    callback.updateDrillState(cardIndex);
    callback.updateChapterState(cardIndex);
    callback.updateDrillCard(cardIndex);
    callback.updateItemState(cardIndex);
  }
}
