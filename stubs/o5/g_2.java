package o5;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdView (see i_2). */
public final class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
