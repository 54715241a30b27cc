package unnamed;

/** STAND-IN for the text context menu's autofill item (SwitchLambda kinds 25 and 28): its key, label and icon attribute. */
public final class AutofillKind {
    public static final AutofillKind Autofill = new AutofillKind("Autofill", android.R.string.autofill, 0);

    public final Object key;
    public final int labelRes;
    public final int iconAttr;

    private AutofillKind(Object key, int labelRes, int iconAttr) {
        this.key = key;
        this.labelRes = labelRes;
        this.iconAttr = iconAttr;
    }
}
