package unnamed;

import androidx.compose.foundation.text.input.InputTransformation;

/**
 * Input rules of the sign-in fields (the first commit names them, their bodies are not in it):
 * an e-mail address takes no white space; a user name stays on one line. Chosen from the fields'
 * purpose: the e-mail pattern (android.util.Patterns) never matches white space, and the name is
 * trimmed and shown on one line.
 */
public final class InputFilters {
    private InputFilters() {
    }

    public static final InputTransformation email = buffer -> {
        String text = buffer.toString();
        String filtered = text.replaceAll("\\s", "");
        if (!filtered.equals(text)) {
            buffer.replace(0, buffer.getLength(), filtered);
        }
    };

    public static final InputTransformation username = buffer -> {
        String text = buffer.toString();
        String filtered = text.replaceAll("[\\r\\n]", "");
        if (!filtered.equals(text)) {
            buffer.replace(0, buffer.getLength(), filtered);
        }
    };
}
