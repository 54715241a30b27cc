package unnamed;

/**
 * Holder: the process's sound-bank downloader as AudioSessionHolder reaches it
 * (SoundBankDownloaderProvider.get, made on first use).
 */
public final class SoundBankDownloaders {
    private SoundBankDownloaders() {
    }

    public static SoundBankDownloader get(AppContainer container) {
        return SoundBankDownloaderProvider.get(container);
    }
}
