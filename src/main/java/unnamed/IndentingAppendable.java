/*
 * Writes to the wrapped Appendable with two spaces before every line. atLineStart carries from one
 * call to the next whether the next character begins a line. The indent is therefore written just
 * before that character rather than right after a newline, so text ending in a newline leaves no
 * trailing indent.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public final Appendable target;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable appendable) {
        this.target = appendable;
    }

    @Override
    public final Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) {
            csq = "";
        }
        if (this.atLineStart) {
            this.atLineStart = false;
            this.target.append("  ");
        }
        // The loop stops before the last character. For "a\nb\n" it writes the indent, "a\n",
        // another indent, then "b\n", and leaves atLineStart true for the next call.
        for (int i = start; i < end - 1; i++) {
            if (csq.charAt(i) == '\n') {
                this.target.append(csq, start, i + 1);
                this.target.append("  ");
                start = i + 1;
            }
        }
        boolean endsWithNewline = false;
        if (csq.length() > 0 && csq.charAt(end - 1) == '\n') {
            endsWithNewline = true;
        }
        this.atLineStart = endsWithNewline;
        this.target.append(csq, start, end);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        boolean endsWithNewline = false;
        if (this.atLineStart) {
            this.atLineStart = false;
            this.target.append("  ");
        }
        if (c == '\n') {
            endsWithNewline = true;
        }
        this.atLineStart = endsWithNewline;
        this.target.append(c);
        return this;
    }
}
