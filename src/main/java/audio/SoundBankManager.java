package audio;

import java.util.Random;

/**
 * The older version's (B's) sound banks of the note previews: the bank in use (its number). The
 * banks themselves (downloads, samples) are not in the tree; the previews play the one tone of
 * PreviewPlayer, so there is the one bank, 0, and a random choice keeps it.
 */
public class SoundBankManager {

  /** The banks installed (their numbers). */
  public final int[] installed = {0};

  public int currentSoundBank;

  private final Random random = new Random();

  /** Chooses one of the installed banks at random. */
  public void randomize() {
    currentSoundBank = installed[random.nextInt(installed.length)];
  }
}
