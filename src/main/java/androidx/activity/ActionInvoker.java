/*
 * Runs one of two fixed actions on invoke and returns null: a nonzero type clicks the item button
 * of an ItemHolder.Inner target, and zero calls reportFullyDrawn on a ComponentActivity target.
 */
package androidx.activity;

import app.adapter.ItemHolder;

import app.callback.Action;

/**
 * Performs one of two actions on {@code target}, chosen by {@code type}.
 */
public final class ActionInvoker implements Action {
    public final int type;
    public final Object target;

    @Override
    public final Object invoke() {
        if (this.type != 0) {
            ((ItemHolder.Inner) this.target).binding.itemButton.performClick();
        } else {
            ((ComponentActivity) this.target).reportFullyDrawn();
        }
        return null;
    }

    public ActionInvoker(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
