// Small working replacement of an outside sliding-root drawer library (not served by any
// registry): the builder.
package i;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c_2 {
    private final Activity activity;
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;
    private Bundle savedState;
    private int menuLayoutRes;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    /** Whether the menu starts opened. */
    public c_2 j(boolean menuOpened) {
        this.menuOpened = menuOpened;
        return this;
    }

    /** Whether the content takes clicks while the menu is opened. */
    public c_2 h(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** The saved state of a recreated screen; this replacement starts it as j() says. */
    public c_2 k(Bundle savedState) {
        this.savedState = savedState;
        return this;
    }

    /** The menu's layout. */
    public c_2 i(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    /**
     * Puts the menu layout into the activity's window under its content, and returns the root
     * that slides the content aside to show it.
     */
    public b_2 g() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        b_2 root = new b_2(activity, contentClickableWhenMenuOpened);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, root, false);
        root.addView(menu);
        root.addView(content);
        contentParent.addView(root);
        if (menuOpened) {
            root.b(false);
        } else {
            root.a();
        }
        return root;
    }
}
