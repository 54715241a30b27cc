package unnamed;

/** STAND-IN: the foundation pager's interval-content lambda (kind 15 of an R8-merged class): the latest page content, key and page count, as its derived state computes them. */
public class ItemProviderLambda implements kotlin.jvm.functions.Function0<Object> {
    public final StateRef content;
    public final StateRef key;
    public final kotlin.jvm.functions.Function0 pageCount;
    public final byte kind;

    public ItemProviderLambda(StateRef content, StateRef key, kotlin.jvm.functions.Function0 pageCount, byte kind) {
        this.content = content;
        this.key = key;
        this.pageCount = pageCount;
        this.kind = kind;
    }

    public Object invoke() {
        return this.content.getValue();
    }
}
