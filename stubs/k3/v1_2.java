package k3;

/** Stand-in for an ExoPlayer internal event holder (field e). */
public class v1_2 {
    public Object e;
}
