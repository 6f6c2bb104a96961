package k3;

/** Stand-in for an ExoPlayer internal event source. */
public class x1_2 {
}
