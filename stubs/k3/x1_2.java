package k3;

/**
 * Stand-in for an ExoPlayer class that BannerObserver hands to a Player.Listener callback; which
 * class, the call does not show.
 */
public class x1_2 {
}
