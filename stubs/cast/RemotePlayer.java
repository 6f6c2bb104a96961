package cast;

import com.google.android.exoplayer2.BasePlayer;

/**
 * Stand-in for the ExoPlayer Cast extension's CastPlayer (extension-cast is not served), a
 * BasePlayer.
 */
public abstract class RemotePlayer extends BasePlayer {
}
