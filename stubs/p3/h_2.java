package p3;

/** Stand-in for an ExoPlayer internal (a player base with field r). */
public class h_2 extends k3.f_2 {
    public Object r;
}
