package app.splash.util;

import app.splash.config.SplashConfig;

public class SubtitleMode {

  /**
   * Determine subtitle rendering mode
   *
   * If imageUrl is empty → 2
   * Otherwise → 1
   */
  public static int resolveSubtitleMode(SplashConfig config) {
    String imageUrl = config.getImageUrl();

    // A null imageUrl throws NullPointerException here; only empty selects 2.
    return imageUrl.isEmpty()
      ? 2
      : 1;
  }
}
