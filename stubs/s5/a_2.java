package s5;

/** Stand-in for Google Mobile Ads' InitializationStatus. */
public final class a_2 {
    public final boolean ready;

    public a_2(boolean ready) {
        this.ready = ready;
    }
}
