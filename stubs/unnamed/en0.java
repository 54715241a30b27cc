package unnamed;

import android.content.Context;

/**
 * STAND-IN (R8 name): Play services' ClientSettings as AchievementManager makes it for a context
 * (create); resolver: the Facebook SDK's codeless parameter resolver read beside it.
 */
public class en0 {
    public static final ParameterResolver resolver = new ParameterResolver();
    public final String packageName;

    public en0(String packageName) {
        this.packageName = packageName;
    }

    public static en0 create(Context context) {
        return new en0(context.getPackageName());
    }
}
