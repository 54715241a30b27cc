/*
 * Appendable builder for ek values, keeping text in r and range records in t. Plain appends add
 * characters only. Appending an ek copies its text and shifts each of its ranges by the length the
 * builder had before the append. f opens a range at the current end and pushes it on stack s; e
 * pops ranges back to a given index, ending each at the current length. g converts every recorded
 * range and returns a new ek with the text and that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ck implements Appendable {
    /**
     * The text built so far; every offset in the ranges refers to it.
     */
    public final StringBuilder r;
    /**
     * Stack of ranges opened by f and not yet closed; f returns an index into it.
     */
    public final ArrayList s;
    /**
     * Every range in insertion order, open or closed; g converts each one.
     */
    public final ArrayList t;

    public ck(final int capacity) {
        this.r = new StringBuilder(capacity);
        this.s = new ArrayList();
        this.t = new ArrayList();
    }

    public final void a(final lu4 style, final int start, final int end) {
        // Adds a range with explicit bounds directly, without touching the open stack.
        this.t.add(new bk(style, start, end, 8));
    }

    @Override
    public final Appendable append(final CharSequence text) {
        // An ek appended through Appendable keeps its ranges via b. Any other text is copied as
        // plain characters.
        if (text instanceof ek) {
            this.b((ek) text);
            return this;
        }
        this.r.append(text);
        return this;
    }

    public final void b(final ek annotated) {
        final StringBuilder builder = this.r;
        final int length = builder.length();
        builder.append(annotated.s);
        final List ranges = annotated.r;
        if (ranges != null) {
            for (int size = ranges.size(), i = 0; i < size; ++i) {
                final dk range = (dk) ranges.get(i);
                // Offsets are shifted by the prior length. With 10 characters already present, a
                // range of 2 to 5 becomes 12 to 15.
                this.t.add(new bk(range.b + length, range.c + length, range.a, range.d));
            }
        }
    }

    public final void c(final CharSequence text, final int start, final int end) {
        final StringBuilder builder = this.r;
        if (text instanceof ek) {
            final ek annotated = (ek) text;
            final int length = builder.length();
            builder.append(annotated.s, start, end);
            // The ranges fk.a returns for start..end are shifted by the pre-append length, as in
            // b.
            final List ranges = fk.a(annotated, start, end, null);
            if (ranges != null) {
                for (int size = ranges.size(), i = 0; i < size; ++i) {
                    final dk range = (dk) ranges.get(i);
                    this.t.add(new bk(range.b + length, range.c + length, range.a, range.d));
                }
            }
            return;
        }
        builder.append(text, start, end);
    }

    public final void d(final String text) {
        this.r.append(text);
    }

    public final void e(final int index) {
        final ArrayList open = this.s;
        if (index >= open.size()) {
            // An index at or past the stack size goes to aj2.b with a message naming both numbers.
            aj2.b(index + " should be less than " + open.size());
        }
        // Ranges are popped from the top down to and including index, each ending at the current
        // length. With three open ranges, index 1 closes the last two.
        while (open.size() - 1 >= index) {
            if (open.isEmpty()) {
                aj2.b("Nothing to pop.");
            }
            ((bk) open.remove(open.size() - 1)).c = this.r.length();
        }
    }

    public final int f(final lu4 style) {
        // The range starts at the current length with 0 as its end until e closes it. It goes into
        // both the stack and t, so g sees it even if it is never closed.
        final bk range = new bk(style, this.r.length(), 0, 12);
        final ArrayList open = this.s;
        open.add(range);
        this.t.add(range);
        return open.size() - 1;
    }

    public final ek g() {
        final StringBuilder builder = this.r;
        final String text = builder.toString();
        final ArrayList ranges = this.t;
        final ArrayList list = new ArrayList(ranges.size());
        for (int size = ranges.size(), i = 0; i < size; ++i) {
            // Each bk is converted by its a method, given the final text length.
            list.add(((bk) ranges.get(i)).a(builder.length()));
        }
        return new ek(text, list);
    }

    @Override
    public final Appendable append(final CharSequence text, final int start, final int end) {
        this.c(text, start, end);
        return this;
    }

    @Override
    public final Appendable append(final char c) {
        this.r.append(c);
        return this;
    }

    public ck() {
        // Uses 16 as the initial capacity.
        this(16);
    }

    public ck(final ek annotated) {
        this();
        // Starts with a copy of annotated's text and its ranges.
        this.b(annotated);
    }
}
