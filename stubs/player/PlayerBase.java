package player;

/** Stand-in for ExoPlayer's BasePlayer (getCurrentTimeline). */
public abstract class PlayerBase {
    public Object getCurrentTimeline() {
        return null;
    }
}
