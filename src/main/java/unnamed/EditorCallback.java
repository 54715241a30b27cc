package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The custom-program editor's buttons: 0 the header's close, 1 and 3 cancel (wide and narrow
 * layouts), 2, 4 and 6 save (the buttons and the header's done), 5 a tap on the image picker's
 * scrim (it closes), 7 the program's image (the picker opens).
 */
public final class EditorCallback implements Function0<Unit> {
    public final CustomProgramViewModel2 viewModel;
    public final byte kind;

    public EditorCallback(CustomProgramViewModel2 viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 3:
                this.viewModel.cancel();
                break;
            case 5:
                this.viewModel.closeImagePicker();
                break;
            case 7:
                this.viewModel.openImagePicker();
                break;
            default:
                this.viewModel.save();
                break;
        }
        return Unit.INSTANCE;
    }
}
