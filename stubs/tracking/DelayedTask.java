package tracking;

/** Stand-in for Play-services measurement's delayed task (play-services-measurement is served; this keeps the name its callers use, not the library's); 0 means not scheduled. */
public abstract class DelayedTask {
    public long scheduledTime;

    public abstract void fire();
}
