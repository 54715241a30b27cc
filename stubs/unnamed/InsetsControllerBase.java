// Stand-in (see InsetsController): the system UI visibility flag of the decor view.
package unnamed;

import android.view.View;
import android.view.Window;

public class InsetsControllerBase extends InsetsController {
    public final Window window;

    public InsetsControllerBase(Window window) {
        this.window = window;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        View decor = this.window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
