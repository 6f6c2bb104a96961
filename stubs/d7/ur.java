package d7;

/** Stand-in for Google Mobile Ads' two background-initialisation switches (a, b), both off; e() reads one. */
public final class ur {
    public static final ur a = new ur();
    public static final ur b = new ur();

    public Object e() {
        return Boolean.FALSE;
    }
}
