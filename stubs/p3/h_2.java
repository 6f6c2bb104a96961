package p3;

import com.google.android.exoplayer2.BasePlayer;

/**
 * Stand-in for an ExoPlayer BasePlayer subclass outside ExoPlayer's core package (field r, which it
 * hands a Player.Listener); which player it is, the calls do not show.
 */
public abstract class h_2 extends BasePlayer {
    public Object r;
}
