/*
 * Adapts a Kotlin Function1 to an RxJava Consumer.
 */
package ui.dialog;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/** Consumer that passes every item on to the wrapped function. */
public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public ActionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Every kind value takes the default branch, so accept always invokes the wrapped function
        // with the item.
        switch (this.kind) {
            default:
                this.function.invoke(obj);
                break;
        }
    }

}
