// Stand-in for an enum of status codes UiHelpers.codeOf looks a code up in (see README
// "Stand-ins"; nothing calls it, and the code names no constant but Unknown).
package unnamed;

public enum CodeEnum {
    Unknown(-1);

    public final int code;

    CodeEnum(int code) {
        this.code = code;
    }
}
