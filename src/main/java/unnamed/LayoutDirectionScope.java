package unnamed;

public interface LayoutDirectionScope extends DisplayMetricsHolder {
   boolean isAttached();

   LayoutDirection getLayoutDirection();
}
