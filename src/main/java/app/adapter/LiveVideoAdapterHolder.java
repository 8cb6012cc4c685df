package app.adapter;

import android.view.ViewGroup;

/** A live video row that is not live yet: its parent list gives the "not live now" toast a context. */
public final class LiveVideoAdapterHolder {
    public final ViewGroup parent;

    public LiveVideoAdapterHolder(ViewGroup parent) {
        this.parent = parent;
    }
}
