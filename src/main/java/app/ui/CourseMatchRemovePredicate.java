package app.ui;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/** Hands a Kotlin predicate to removeIf: an entry is removed when the target returns true. */
public final class CourseMatchRemovePredicate implements Predicate<Object> {
    public final int id;
    public final Function1 target;

    public CourseMatchRemovePredicate(Function1 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) target.invoke(obj)).booleanValue();
    }
}
