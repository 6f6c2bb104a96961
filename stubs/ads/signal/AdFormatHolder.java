package ads.signal;

/** Stand-in for Google Mobile Ads' internal holder of the requested ad format (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public class AdFormatHolder {
    public String format;

    public AdFormatHolder(String format) { this.format = format; }
}
