/*
 * Fills an Intent with a type string, a request-code value and a copied ResultReceiver. It also
 * holds a fixed set of codes built from 7 and 20.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;

import java.util.Set;

public abstract class ResultReceiverUtil {
    public static final Set codes;
    public static final boolean enabled = true;

    public static void putResultReceiver(ResultReceiver resultReceiver, Intent intent, String type) {
        resultReceiver.getClass();
        intent.putExtra("TYPE", type);
        // enabled is always true, so ACTIVITY_REQUEST_CODE is always 1.
        intent.putExtra("ACTIVITY_REQUEST_CODE", enabled?1:0);

        Parcel obtain = Parcel.obtain();
        obtain.getClass();

        // copy the receiver through a parcel so the intent carries a plain ResultReceiver
        resultReceiver.writeToParcel(obtain, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what was just written.
        obtain.setDataPosition(0);
        ResultReceiver resultReceiver2 = ResultReceiver.CREATOR.createFromParcel(obtain);
        obtain.recycle();
        intent.putExtra("RESULT_RECEIVER", resultReceiver2);
        // setFlags replaces any flags already set on the intent.
        intent.setFlags(65536);
    }

    static {
        Set values = sy.x0(new Integer[]{7, 20});
        codes = values;
    }
}
