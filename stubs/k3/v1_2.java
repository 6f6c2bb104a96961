package k3;

/**
 * Stand-in for an ExoPlayer class whose field e BannerObserver hands to a Player.Listener callback;
 * which class and field, the call does not show.
 */
public class v1_2 {
    public Object e;
}
