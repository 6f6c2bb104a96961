package k3;

/** Stand-in for an ExoPlayer internal player base (r() = the current timeline). */
public class f_2 {
    public Object r() {
        return null;
    }
}
