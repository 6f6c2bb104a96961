package mobileads;

/** Stand-in for Google Mobile Ads' two background-initialisation switches, both off. */
public final class InitSwitch {
    public static final InitSwitch BACKGROUND = new InitSwitch();
    public static final InitSwitch SECONDARY = new InitSwitch();

    public Object get() {
        return Boolean.FALSE;
    }
}
