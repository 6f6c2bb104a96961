package adclient;

import core.Flags;

/** Stand-in for Google Mobile Ads' internal flag registry (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use): reads a flag's current value. */
public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(Flags.Flag flag) { return flag.value; }
    }
}
