package unnamed;

/**
 * The state of a note on the staff. The order is relied on (StaffRenderer.drawNote: 0 not yet
 * answered, 1 answered correctly, 2 answered wrongly).
 */
public enum AnswerState {
    NOT_YET_ANSWERED,
    ANSWERED_CORRECTLY,
    ANSWERED_WRONGLY
}
