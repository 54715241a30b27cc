package unnamed;

/** STAND-IN: the state a toggle area composes over (CommonUtilsKt.renderToggle, AppUiUtils.showToggle). */
public interface MutableState2 {
}
