package unnamed;

/**
 * Build-wide configuration read from many places.
 */
public final class ModeConfig {

    /**
     * The edition this build is: the Complete Music Reading Trainer.
     */
    public static final AppEdition edition = AppEdition.CMRT;

    private ModeConfig() {
    }
}
