package u5;

/** Stand-in for Google Mobile Ads' client singletons: d.c = the flag store, whose a(flag) reads a flag. */
public final class m_2 {
    public static final m_2 d = new m_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return flag instanceof d7.lq.Flag ? ((d7.lq.Flag) flag).value : Boolean.FALSE;
        }
    }
}
