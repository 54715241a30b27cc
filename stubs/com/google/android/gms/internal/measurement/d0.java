// R8-merged class (a bag) under the name the older version's (B's) code makes it by: an event to
// log (its origin is unused; j0_2 runs it).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class d0 {
    public final j0_2 measurement;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean userProperty;

    public d0(j0_2 measurement, String origin, String name, Bundle params, boolean userProperty) {
        this.measurement = measurement;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.userProperty = userProperty;
    }
}
