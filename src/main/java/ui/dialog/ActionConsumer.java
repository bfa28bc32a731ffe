package ui.dialog;

import td.c_2;
import we.l_2;

/** Consumer that passes every item on to the wrapped function. */
public final class ActionConsumer implements c_2 {
    public final int kind;
    public final l_2 function;

    public ActionConsumer(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                this.function.invoke(obj);
                break;
        }
    }

}
