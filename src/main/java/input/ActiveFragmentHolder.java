package input;

/** A connected instrument's note input (MIDI): the screen its notes go to (null none). */
public class ActiveFragmentHolder {

  public core.ResultListener listener;
}
