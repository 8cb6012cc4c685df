package app.binding;

import android.widget.LinearLayout;

/**
 * A wrapper for a view hierarchy that has an associated container.
 */
public final class TypedLayoutHolder {
  public final int viewType;
  public final LinearLayout container;

  /**
   * viewType is stored as given with no range check, and container is not checked for null.
   */
  public TypedLayoutHolder(LinearLayout container, int viewType) {
    this.viewType = viewType;
    this.container = container;
  }
}
