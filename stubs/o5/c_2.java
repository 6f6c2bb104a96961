package o5;

/** Stand-in for Google Mobile Ads' AdListener: c = onAdFailedToLoad, e = onAdLoaded. */
public abstract class c_2 {
    public void c(j_2 error) {
    }

    public void e() {
    }
}
