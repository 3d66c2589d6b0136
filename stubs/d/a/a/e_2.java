// Small working replacement of an outside styled-toast library (not served by any registry).
package d.a.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class e_2 {
    /** A toast of the text, low in the middle of the screen; the caller shows it. */
    public static Toast b(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 120);
        return toast;
    }
}
