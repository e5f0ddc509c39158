// Stand-in for the JavaFX 1.x runtime (served by no registry): a script function value. Calling it
// runs its owner's invoke$ with the function's number.
package com.sun.javafx.functions;

import com.sun.javafx.runtime.FXObject;

public class Function1<R, A1> {
    private final FXObject owner;
    private final int number;

    public Function1(FXObject owner, int number) {
        this.owner = owner;
        this.number = number;
    }

    @SuppressWarnings("unchecked")
    public R invoke$(Object arg1, Object arg2, Object[] rest) {
        return (R) owner.invoke$(number, arg1, arg2, rest);
    }
}
