// Stand-in for Compose UI's androidx.compose.ui.text.AnnotatedString (Compose UI cannot be had here;
// see README "Stand-ins"): a text with styles and annotations on ranges of it, and the Builder
// that makes one. The code reads the text and the range list as fields, so they are public.
package androidx.compose.ui.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AnnotatedString implements CharSequence {
    public final String text;
    /** The text again, under the name the code's inlined reads use (SwitchLambda's text field commands). */
    public final String string;
    /** The styles and annotations over ranges of the text; null when there are none. */
    public final List<Range<? extends Annotation>> annotations;

    public AnnotatedString(String text, List<Range<? extends Annotation>> annotations) {
        this.text = text;
        this.string = text;
        this.annotations = annotations == null || annotations.isEmpty() ? null : annotations;
    }

    public AnnotatedString(String text) {
        this(text, null);
    }

    public String getText() {
        return this.text;
    }

    /** The character styles and their ranges, in the order they were added. */
    @SuppressWarnings("unchecked")
    public List<Range<SpanStyle>> getSpanStyles() {
        if (this.annotations == null) {
            return Collections.emptyList();
        }
        List<Range<SpanStyle>> result = new ArrayList<>();
        for (Range<? extends Annotation> range : this.annotations) {
            if (range.item instanceof SpanStyle) {
                result.add((Range<SpanStyle>) range);
            }
        }
        return result;
    }

    /** The annotations of other kinds (string annotations, links) under tag that meet start..end. */
    public List<Range<? extends Annotation>> getAnnotations(String tag, int start, int end) {
        List<Range<? extends Annotation>> result = new ArrayList<>();
        if (this.annotations != null) {
            for (Range<? extends Annotation> range : this.annotations) {
                if (!(range.item instanceof SpanStyle) && range.tag.equals(tag)
                        && AnnotatedStringKt.intersect(start, end, range.start, range.end)) {
                    result.add(range);
                }
            }
        }
        return result;
    }

    @Override
    public int length() {
        return this.text.length();
    }

    @Override
    public char charAt(int index) {
        return this.text.charAt(index);
    }

    /** The part of the text from start to end, with the ranges cut to it. */
    @Override
    public AnnotatedString subSequence(int start, int end) {
        if (start > end) {
            throw new IllegalArgumentException("start (" + start + ") should be less or equal to end (" + end + ")");
        }
        if (start == 0 && end == this.text.length()) {
            return this;
        }
        List<Range<? extends Annotation>> ranges = new ArrayList<>();
        if (this.annotations != null) {
            for (Range<? extends Annotation> range : this.annotations) {
                if (AnnotatedStringKt.intersect(start, end, range.start, range.end)) {
                    ranges.add(new Range<>(range.item, Math.max(start, range.start) - start,
                            Math.min(end, range.end) - start, range.tag));
                }
            }
        }
        return new AnnotatedString(this.text.substring(start, end), ranges);
    }

    @Override
    public String toString() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotatedString)) {
            return false;
        }
        AnnotatedString s = (AnnotatedString) other;
        return s.text.equals(this.text) && Objects.equals(s.annotations, this.annotations);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode() * 31 + Objects.hashCode(this.annotations);
    }

    /** What a range of an annotated string carries: a SpanStyle, or another kind of annotation. */
    public interface Annotation {
    }

    /** An item over start (inclusive) to end (exclusive); tag names the kind of annotation. */
    public static final class Range<T> {
        public final T item;
        public final int start;
        public final int end;
        public final String tag;

        public Range(T item, int start, int end, String tag) {
            if (start > end) {
                throw new IllegalArgumentException("Reversed range is not supported");
            }
            this.item = item;
            this.start = start;
            this.end = end;
            this.tag = tag;
        }

        public Range(T item, int start, int end) {
            this(item, start, end, "");
        }

        /** The constructor in the shape the code calls it: the bounds first. */
        public Range(int start, int end, T item, String tag) {
            this(item, start, end, tag);
        }

        public T getItem() {
            return this.item;
        }

        public int getStart() {
            return this.start;
        }

        public int getEnd() {
            return this.end;
        }

        public String getTag() {
            return this.tag;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Range)) {
                return false;
            }
            Range<?> r = (Range<?>) other;
            return Objects.equals(r.item, this.item) && r.start == this.start && r.end == this.end && r.tag.equals(this.tag);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.item, this.start, this.end, this.tag);
        }

        @Override
        public String toString() {
            return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
        }
    }

    /**
     * Builds an annotated string: text appended piece by piece, styles added over ranges or pushed
     * and popped around what is appended between. The text and the ranges made so far are fields.
     */
    public static final class Builder implements Appendable {
        public final StringBuilder text;
        /** Every range added or pushed, in that order; a pushed range is open until popped. */
        public final ArrayList<MutableRange<? extends Annotation>> annotations = new ArrayList<>();
        private final ArrayList<MutableRange<? extends Annotation>> styleStack = new ArrayList<>();

        public Builder(int capacity) {
            this.text = new StringBuilder(capacity);
        }

        public Builder() {
            this(16);
        }

        public Builder(String text) {
            this();
            append(text);
        }

        public Builder(AnnotatedString text) {
            this();
            append(text);
        }

        public int getLength() {
            return this.text.length();
        }

        public void append(String text) {
            this.text.append(text);
        }

        /** Appends the text with its ranges moved along. */
        public void append(AnnotatedString text) {
            int start = this.text.length();
            this.text.append(text.text);
            if (text.annotations != null) {
                for (Range<? extends Annotation> range : text.annotations) {
                    this.annotations.add(new MutableRange<>(range.item, start + range.start, start + range.end, range.tag));
                }
            }
        }

        @Override
        public Builder append(CharSequence text) {
            if (text instanceof AnnotatedString) {
                append((AnnotatedString) text);
            } else {
                this.text.append(text);
            }
            return this;
        }

        @Override
        public Builder append(CharSequence text, int start, int end) {
            if (text instanceof AnnotatedString) {
                append(((AnnotatedString) text).subSequence(start, end));
            } else {
                this.text.append(text, start, end);
            }
            return this;
        }

        @Override
        public Builder append(char c) {
            this.text.append(c);
            return this;
        }

        public void addStyle(SpanStyle style, int start, int end) {
            this.annotations.add(new MutableRange<>(style, start, end, ""));
        }

        /** A style over everything appended until the matching pop; returns the index to pop to. */
        public int pushStyle(SpanStyle style) {
            MutableRange<SpanStyle> range = new MutableRange<>(style, this.text.length(), Integer.MIN_VALUE, "");
            this.styleStack.add(range);
            this.annotations.add(range);
            return this.styleStack.size() - 1;
        }

        /** Ends the last pushed style here. */
        public void pop() {
            if (this.styleStack.isEmpty()) {
                throw new IllegalStateException("Nothing to pop.");
            }
            this.styleStack.remove(this.styleStack.size() - 1).end = this.text.length();
        }

        /** Ends the style pushed at index and every one pushed after it here. */
        public void pop(int index) {
            if (index >= this.styleStack.size()) {
                throw new IllegalStateException(index + " should be less than " + this.styleStack.size());
            }
            while (this.styleStack.size() - 1 >= index) {
                pop();
            }
        }

        public AnnotatedString toAnnotatedString() {
            List<Range<? extends Annotation>> ranges = new ArrayList<>(this.annotations.size());
            for (MutableRange<? extends Annotation> range : this.annotations) {
                ranges.add(range.toRange(this.text.length()));
            }
            return new AnnotatedString(this.text.toString(), ranges);
        }

        /** A range still being built: a pushed one has no end until it is popped. */
        public static final class MutableRange<T> {
            public final T item;
            public final int start;
            public int end;
            public final String tag;

            public MutableRange(T item, int start, int end, String tag) {
                this.item = item;
                this.start = start;
                this.end = end;
                this.tag = tag;
            }

            /** The constructor in the shape the code calls it: the bounds first. */
            public MutableRange(int start, int end, T item, String tag) {
                this(item, start, end, tag);
            }

            /** The finished range; an open one ends at defaultEnd. */
            public Range<T> toRange(int defaultEnd) {
                int finalEnd = this.end == Integer.MIN_VALUE ? defaultEnd : this.end;
                if (finalEnd == Integer.MIN_VALUE) {
                    throw new IllegalStateException("Item.end should be set first");
                }
                return new Range<>(this.item, this.start, finalEnd, this.tag);
            }
        }
    }
}
