package ir.rallevan.kiyapakhshalborz.myClasses;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import ir.rallevan.kiyapakhshalborz.R;

/**
 * Short messages to the user as a Snackbar.
 */
public class ShowMessage {
    /** Shows message on view; type 0 is a warning, 1 a done action and 2 a removal. */
    public static void MessageShow(Context context, View view, String message, int type) {
        // type indexes this array, so only 0, 1 and 2 are valid; any other value throws.
        int[] colors = {R.color.orange, R.color.colorGreen, R.color.red};
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // colors hold resource ids, resolved to colour values here.
        snackbar.getView().setBackgroundColor(context.getResources().getColor(colors[type]));
        snackbar.show();
    }
}
