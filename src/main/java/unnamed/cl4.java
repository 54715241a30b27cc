/*
 * uk4 implementation that stores a bl4 as JSON. g gives a default bl4 from r.a(null). n encodes
 * with bl4's serializer through co2.d and writes the bytes, in the sj0.a charset, to output.r. r
 * reads the whole stream and decodes it with the same charset and serializer.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import kotlinx.serialization.KSerializer;

public final class cl4 implements uk4 {
    public final ml4 r;

    public cl4(final ml4 r) {
        this.r = r;
    }

    @Override
    public final Object g() {
        return new bl4(this.r.a(null), null, null);
    }

    @Override
    public final void n(final Object o, final xg5 output) throws IOException {
        final bl4 data = (bl4) o;
        final byte[] bytes = co2.d.b((KSerializer) bl4.Companion.serializer(), data).getBytes(sj0.a);
        output.r.write(bytes);
    }

    @Override
    public final Object r(final FileInputStream stream) throws bw0 {
        try {
            final co2 json = co2.d;
            final byte[] bytes = u41.U(stream);
            final String s = new String(bytes, sj0.a);
            final ym0 module = json.b;
            return (bl4) json.a((KSerializer) bl4.Companion.serializer(), s);
        }
        catch (Exception ex) {
            // Any failure, not only IOException, becomes a bw0 that keeps the original cause.
            throw new bw0("Cannot parse session data", ex);
        }
    }
}
