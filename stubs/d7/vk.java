package d7;

/** Stand-in for a Google Mobile Ads static flag (F) that DispatchingObserver reads. */
public final class vk {
    public static int F;
}
