package unnamed;

/**
 * Holder: the process's sound-bank downloader as the sound-bank screen's view model reaches it
 * (SoundBankDownloaderProvider.get).
 */
public final class DownloaderProvider {
    private DownloaderProvider() {
    }

    public static SoundBankDownloader from(AppContainer container) {
        return SoundBankDownloaderProvider.get(container);
    }
}
