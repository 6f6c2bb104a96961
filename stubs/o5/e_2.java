package o5;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' AdRequest; a_2 = AdRequest.Builder, a(Bundle) = the AdMob network extras. */
public final class e_2 {
    public final Bundle extras;

    public e_2(a_2 builder) {
        this.extras = builder.extras;
    }

    public static final class a_2 {
        final Bundle extras = new Bundle();

        public final a_2 a(Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }
    }
}
