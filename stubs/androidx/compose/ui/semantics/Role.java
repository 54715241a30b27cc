// Stand-in for Compose UI's androidx.compose.ui.semantics.Role (Compose UI cannot be had here; see
// README "Stand-ins"): what kind of control an element is, told to accessibility; the code holds
// it boxed.
package androidx.compose.ui.semantics;

public final class Role {
    public static final int Button = 0;
    public static final int Checkbox = 1;
    public static final int Switch = 2;
    public static final int RadioButton = 3;
    public static final int Tab = 4;
    public static final int Image = 5;
    public static final int DropdownList = 6;

    public final int value;

    public Role(int value) {
        this.value = value;
    }

    public static Role box(int value) {
        return new Role(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Role && ((Role) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
