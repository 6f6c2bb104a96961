package k3;

/**
 * Stand-in for an ExoPlayer class whose field N DispatchingObserver hands to a Player.Listener
 * callback; which class and field, the call does not show.
 */
public class m0_2 {
    public Object N;
}
