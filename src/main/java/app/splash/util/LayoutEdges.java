package app.splash.util;

import android.widget.RelativeLayout;

public class LayoutEdges {

  /**
   * Resolve the coordinate of a RelativeLayout edge.
   *
   * 1 → top, 2 → bottom, 3 → left, 4 → right
   * Any other value → 0
   */
  public static int resolveEdge(RelativeLayout layout, int edge) {
    // Views report 0 for all four edges until laid out, and the values are relative to the parent.
    switch (edge) {
      case 2:
        return layout.getBottom();

      case 3:
        return layout.getLeft();

      case 1:
        return layout.getTop();

      case 4:
        return layout.getRight();

      default:
        return 0;
    }
  }
}
