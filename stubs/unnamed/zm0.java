package unnamed;

import android.content.Context;

/** STAND-IN for a component factory that reads a library's version from the context (named zm0). */
public final class zm0 {
    public final String name;
    public final kt1 extractor;
    public final byte kind;

    public zm0(String name, kt1 extractor, byte kind) {
        this.name = name;
        this.extractor = extractor;
        this.kind = kind;
    }

    public Object create(Context context) {
        return new u60(this.name, this.extractor.extract(context));
    }
}
