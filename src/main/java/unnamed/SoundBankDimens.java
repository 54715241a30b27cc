package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class SoundBankDimens {
    public static final Length listBottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private SoundBankDimens() {
    }
}
