// Small working replacement of an outside sliding-root drawer library (not served by any
// registry): the root that holds the menu under the content and slides the content aside.
package i;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    private static final float SLIDE = 0.7f;
    private final boolean contentClickableWhenMenuOpened;
    private boolean opened;

    b_2(Context context, boolean contentClickableWhenMenuOpened) {
        super(context);
        this.contentClickableWhenMenuOpened = contentClickableWhenMenuOpened;
    }

    /** Opens the menu. */
    public void b(boolean animated) {
        opened = true;
        getChildAt(0).setVisibility(View.VISIBLE);
        slide(getWidth() * SLIDE, animated);
    }

    /** Closes the menu. */
    public void a() {
        opened = false;
        getChildAt(0).setVisibility(View.INVISIBLE);
        slide(0, true);
    }

    private void slide(float x, boolean animated) {
        View content = getChildAt(1);
        if (animated) {
            content.animate().translationX(x).setDuration(200).start();
        } else {
            content.setTranslationX(x);
        }
    }

    /** While the menu is opened, a touch on the content closes it instead of reaching it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return opened && !contentClickableWhenMenuOpened && event.getX() >= getChildAt(1).getX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (opened && event.getAction() == MotionEvent.ACTION_UP) {
            a();
        }
        return opened;
    }
}
