package legacy;

/**
 * A drill of the older version's (B's) first numbering (1 to 110), as its results screen reads
 * one: its number and its options (0 unset: the screen takes 31). B's drill screen makes no such
 * drill any more; the tree keeps no options of them.
 */
public class OldDrill {

  public final int number;
  public int options;

  public OldDrill(int number) {
    this.number = number;
  }
}
