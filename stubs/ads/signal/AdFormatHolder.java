package ads.signal;

/** Stand-in for Google Mobile Ads' internal holder of the requested ad format (play-services-ads is served; its internals have R8-shortened names, so this keeps the name its callers use). */
public class AdFormatHolder {
    public String format;

    public AdFormatHolder(String format) { this.format = format; }
}
