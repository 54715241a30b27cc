package common;

/**
 * The older version's (B's) screen of editable cards under the name its custom-training list
 * implements: the cards controller's callbacks.CardCallback, whose one method that screen names
 * updateItemState.
 */
public interface ItemStateListener extends callbacks.CardCallback {

  @Override
  default void onCardAction(int cardIndex) {
  }
}
