// Replacement for es.dmoral.toasty.Toasty (Toasty library), written for this project.
// Only normal(Context, CharSequence) is used; it returns a plain android.widget.Toast.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {

    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
