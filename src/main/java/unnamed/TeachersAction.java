package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The side menu's "For teachers" row (MainMenuBuilder, kind 29): opens the teachers' page through
 * the menu's link opener (the address the toolbar menu's teachers item opens,
 * TensorUtils.handleMenuAction).
 */
public final class TeachersAction implements Function0 {
    public static final String TEACHERS_URL = "https://teacher.school.example";

    public final Function1 openLink;
    public final byte kind;

    public TeachersAction(Function1 openLink, byte kind) {
        this.openLink = openLink;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        openLink.invoke(TEACHERS_URL);
        return Unit.INSTANCE;
    }
}
