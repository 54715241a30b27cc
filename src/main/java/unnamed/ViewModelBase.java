package unnamed;

/** The other name of BaseViewModel (LevelChapterViewModel and the Kotlin view models extend it). */
public abstract class ViewModelBase extends BaseViewModel {
    public ViewModelBase() {
    }
}
