/*
 * Holds the settings for a splash screen as a mutable, serializable bean: animation choices,
 * durations, logo and title resources, colors, sizes, title text and font, and an image URL. The
 * constructor fills every field through resetToDefaults, so a new instance is fully populated
 * before any setter runs. Calling resetToDefaults again discards all changes. Other code reads the
 * values through the getters; for example, SubtitleMode picks its mode from getImageUrl.
 */
package app.splash.config;

import app.splash.SplashDefaults;
import com.daimajia.androidanimations.library.Techniques;

import java.io.Serializable;

public class SplashConfig implements Serializable {


    private int pauseDuration;


    private int exitDuration;


    /**
     * The default values of revealEdgeX (4) and revealEdgeY (2) fall inside the 1-to-4 range that
     * LayoutEdges.resolveEdge maps to layout edges, where 4 is right and 2 is bottom; any other
     * value yields 0 there.
     */
    private int revealEdgeX;


    private int startDuration;


    private Techniques enterAnimation;
    private Techniques startAnimation;


    private int logoResId;
    private int titleResId;


    private int backgroundColor;
    /**
     * The defaults for textColor and iconTint are android.R.color.white, which is a color resource
     * id and not a packed color value. The backgroundColor default is a literal int.
     */
    private int textColor;
    private int iconTint;
    private int revealEdgeY;
    private int fitMode;


    private int logoWidth;
    private int logoHeight;
    private float textSize;


    private String titleFont;
    private String title;
    private String imageUrl;


    /**
     * Because resetToDefaults runs here, no field is left at Java's zero or null value. getTitle,
     * getTitleFont and getImageUrl return non-null strings unless a setter is given null.
     */
    public SplashConfig() {
        resetToDefaults();
    }

    public void setEnterAnimation(Techniques enterAnimation) {
        this.enterAnimation = enterAnimation;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setRevealEdgeX(int revealEdgeX) {
        this.revealEdgeX = revealEdgeX;
    }

    public void setRevealEdgeY(int revealEdgeY) {
        this.revealEdgeY = revealEdgeY;
    }

    public void setTitleFont(String titleFont) {
        this.titleFont = titleFont;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getStartDuration() {
        return startDuration;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public Techniques getStartAnimation() {
        return startAnimation;
    }

    public int getPauseDuration() {
        return pauseDuration;
    }

    public int getExitDuration() {
        return exitDuration;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public Techniques getEnterAnimation() {
        return enterAnimation;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconTint() {
        return iconTint;
    }

    public int getFitMode() {
        return fitMode;
    }

    public int getRevealEdgeX() {
        return revealEdgeX;
    }

    public int getRevealEdgeY() {
        return revealEdgeY;
    }

    public String getTitleFont() {
        return titleFont;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Assigns all 21 fields. pauseDuration, exitDuration, titleResId, iconTint, fitMode,
     * logoWidth, logoHeight and imageUrl have no setter, so a constructed instance keeps the
     * values written here.
     */
    public void resetToDefaults() {
        startDuration = 2000;
        revealEdgeX = 4;
        revealEdgeY = 2;
        logoResId = SplashDefaults.logoResId;
        backgroundColor = 17629184;
        startAnimation = Techniques.FadeInDown;
        fadeDuration = 2000;
        // With this empty string, SubtitleMode.resolveSubtitleMode returns 2; a non-empty URL
        // would make it return 1.
        imageUrl = "";
        fitMode = 2;
        iconTint = android.R.color.white;
        titleResId = SplashDefaults.titleResId;
        logoWidth = 400;
        logoHeight = 400;
        exitDuration = 2000;
        pauseDuration = 2000;
        title = "Awesome Splash Screen";
        displayDuration = 1500;
        enterAnimation = Techniques.SlideInUp;
        textSize = 40;
        textColor = android.R.color.white;
        titleFont = "";
    }


    private int fadeDuration;


    private int displayDuration;


    public void setStartDuration(int startDuration) {
        this.startDuration = startDuration;
    }


    public void setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
    }


    public void setStartAnimation(Techniques startAnimation) {
        this.startAnimation = startAnimation;
    }


    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }
}
