package tracking;

/** Stand-in for Play-services measurement's delayed task (not served); 0 means not scheduled. */
public abstract class DelayedTask {
    public long scheduledTime;

    public abstract void fire();
}
