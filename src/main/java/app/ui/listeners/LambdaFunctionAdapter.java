/*
 * Adapts a Kotlin Function1 to java.util.function.Function by calling it and casting the result to
 * String. The index is stored, but every branch of every method does the same thing.
 */
package app.ui.listeners;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/*
Wraps a Kotlin function as a Function whose result is cast to String.
 */
public final class LambdaFunctionAdapter implements Function {

    public final int index;
    public final Function1 mapper;

    public LambdaFunctionAdapter(Function1 mapper2, int index) {
        this.index = index;
        this.mapper = mapper2;
    }

    @Override
    public Object apply(Object obj) {
        // A non-String result makes the cast throw ClassCastException; a null result passes
        // through as null.
        switch (index) {
            case 0 : {
                Function1 function1 = this.mapper;
                return (String) function1.invoke(obj);
            }
            default : {
                Function1 function1 = this.mapper;
                return (String) function1.invoke(obj);
            }
        }
    }

    @Override
    public Function andThen(Function after) {
        switch (index) {
            case 0 : {
                return Function.super.andThen(after);
            }
            default : {
                return Function.super.andThen(after);
            }
        }
    }
    @Override
    public Function compose(Function before) {
        switch (index) {
            case 0 : {
                return Function.super.compose(before);
            }
            default : {
                return Function.super.compose(before);
            }
        }
    }
}
