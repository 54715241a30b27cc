// Stand-in for androidx.core's AutofillIdCompat (androidx.core is an AAR; see README "Stand-ins").
package androidx.core.view.autofill;

/** A view's autofill id (android.view.autofill.AutofillId on API 26+), held as an Object. */
public final class AutofillIdCompat {
    private final Object wrapped;

    public AutofillIdCompat(Object autofillId) {
        this.wrapped = autofillId;
    }

    public Object toAutofillId() {
        return wrapped;
    }
}
