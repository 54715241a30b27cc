package unnamed;

/**
 * The container's sound-bank downloader as AudioSessionHolder reaches it (get), made on first use
 * (AppContainer.getSoundBankDownloader()).
 */
public final class SoundBankDownloaders {
    private SoundBankDownloaders() {
    }

    public static SoundBankDownloader get(AppContainer container) {
        return container.getSoundBankDownloader();
    }
}
