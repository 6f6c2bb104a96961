package ads.signal;

/** Stand-in for Google Mobile Ads' internal holder of the requested ad format (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public class AdFormatHolder {
    public String format;

    public AdFormatHolder(String format) { this.format = format; }
}
