package app.ui;

/** Points at the home screen whose view was created last (HomeFragment keeps one in a static field). */
public final class HomeListener {
    public final HomeFragment fragment;

    public HomeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
