package mobileads;

/** Stand-in for Google Mobile Ads' client singletons: the flag store, whose get(flag) reads a flag. */
public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Object flag) {
            return flag instanceof AdsFlags.Flag ? ((AdsFlags.Flag) flag).value : Boolean.FALSE;
        }
    }
}
