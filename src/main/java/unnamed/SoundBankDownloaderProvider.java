package unnamed;

/**
 * The sound banks' downloader of the process (the sound bank screen and its actions reach it
 * through the app container; made on first use).
 */
public final class SoundBankDownloaderProvider {
    private SoundBankDownloaderProvider() {
    }

    private static SoundBankDownloader downloader;

    public static synchronized SoundBankDownloader get(AppContainer container) {
        if (downloader == null) {
            downloader = new SoundBankDownloader();
        }
        return downloader;
    }
}
