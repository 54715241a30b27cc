package unnamed;

/**
 * The app's sound bank downloader (SoundBankDownloader: the banks, their downloads and the
 * random bank), made on first use; the drills change the random bank through it.
 */
public final class SoundBankRotators {
    private static SoundBankDownloader downloader;

    private SoundBankRotators() {
    }

    public static synchronized SoundBankDownloader of(AppContainer app) {
        if (downloader == null) {
            downloader = new SoundBankDownloader();
        }
        return downloader;
    }
}
