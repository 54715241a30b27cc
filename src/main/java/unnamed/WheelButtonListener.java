package unnamed;

/** What a note wheel button does when pressed (StaffViews.staff: the drill answers with its note). */
public interface WheelButtonListener {
    void onPressed();
}
