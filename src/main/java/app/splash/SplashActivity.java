/*
 * Builds the splash screen in code and runs its animations as a chain. onCreate has the subclass
 * fill a fresh SplashConfig. It then creates a full-screen RelativeLayout holding a centred logo
 * with the title below it, and all three start invisible. Once the layout is measured, reveal
 * uncovers the background with a growing circle. Each animation's end starts the next step, from
 * the reveal to the logo to the title, and the title's end calls animationsFinished. Every step
 * reads the shared config.
 */
package app.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.YoYo;

import app.splash.config.SplashConfig;
import app.splash.util.LayoutEdges;
import app.splash.util.SubtitleMode;

/**
 * Base of the splash screen. initSplash(config) fills a new SplashConfig; the screen then reveals
 * its background from the configured corner, plays the logo, then the title, and calls
 * animationsFinished().
 */
public abstract class SplashActivity extends AppCompatActivity {

    /**
     * Created and filled once in onCreate, then read by reveal, showLogo and showTitle, which all
     * run later on the main thread.
     */
    private SplashConfig config;
    /**
     * Root view of the screen; reveal reads its measured width and height to place and size the
     * circle.
     */
    private RelativeLayout layout;
    private ImageView logo;
    private TextView title;

    /** Called once the splash animations have ended. */
    public abstract void animationsFinished();

    /** Fills the configuration before anything is shown. */
    public abstract void initSplash(SplashConfig config);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A new config on every onCreate, so a recreated activity asks the subclass again instead
        // of keeping earlier values.
        config = new SplashConfig();
        // Must run before any view is built, since every view property below is read from the
        // config at this point; changes made later are not applied.
        initSplash(config);

        layout = new RelativeLayout(this);
        layout.setBackgroundColor(ContextCompat.getColor(this, config.getBackgroundColor()));
        // Kept invisible until reveal, so the filled background never shows before the circle
        // starts growing from radius 0.
        layout.setVisibility(View.INVISIBLE);

        logo = new ImageView(this);
        // A generated id lets the title's BELOW rule refer to the logo.
        logo.setId(View.generateViewId());
        // Mode 2: no image URL is configured, so the logo comes from the logo resource.
        if (SubtitleMode.resolveSubtitleMode(config) == 2) {
            logo.setImageResource(config.getLogoResId());
        } else {
            Glide.with(this).load(config.getImageUrl()).into(logo);
        }
        logo.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(config.getLogoWidth(), config.getLogoHeight());
        logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(logo, logoParams);

        title = new TextView(this);
        title.setText(config.getTitle());
        title.setTextColor(ContextCompat.getColor(this, config.getTextColor()));
        title.setTextSize(config.getTextSize());
        if (!config.getTitleFont().isEmpty()) {
            title.setTypeface(Typeface.createFromAsset(getAssets(), config.getTitleFont()));
        }
        // Stays hidden until the logo's animation ends.
        title.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The logo alone is centred in the parent and the title hangs below it, so the pair as a
        // whole sits below the centre.
        titleParams.addRule(RelativeLayout.BELOW, logo.getId());
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(title, titleParams);

        setContentView(layout);
        // The edges are known once the layout has been laid out.
        layout.post(this::reveal);
    }

    private void reveal() {
        // The configured edge values are resolved against the laid-out layout, giving the circle's
        // centre in its own pixel coordinates.
        int x = LayoutEdges.resolveEdge(layout, config.getRevealEdgeX());
        int y = LayoutEdges.resolveEdge(layout, config.getRevealEdgeY());
        // The diagonal is the farthest any point of the layout can be from a point inside it, so
        // the circle covers everything from any start; for 1080 by 1920 it is about 2203.
        float radius = (float) Math.hypot(layout.getWidth(), layout.getHeight());
        Animator reveal = ViewAnimationUtils.createCircularReveal(layout, x, y, 0, radius);
        reveal.setDuration(config.getStartDuration());
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showLogo();
            }
        });
        // Made visible just before start; the reveal clips it to a circle of radius 0, so nothing
        // shows early, while an invisible view would animate unseen.
        layout.setVisibility(View.VISIBLE);
        reveal.start();
    }

    private void showLogo() {
        logo.setVisibility(View.VISIBLE);
        // The logo's end starts showTitle, and the title's end calls animationsFinished, so the
        // subclass is called only after the title's animation ends.
        YoYo.with(config.getStartAnimation())
                .duration(config.getFadeDuration())
                .onEnd(animator -> showTitle())
                .playOn(logo);
    }

    private void showTitle() {
        title.setVisibility(View.VISIBLE);
        YoYo.with(config.getEnterAnimation())
                .duration(config.getDisplayDuration())
                .onEnd(animator -> animationsFinished())
                .playOn(title);
    }
}
