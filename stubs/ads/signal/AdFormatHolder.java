package ads.signal;

/** Stand-in for Google Mobile Ads' internal holder of the requested ad format (not served). */
public class AdFormatHolder {
    public String format;

    public AdFormatHolder(String format) { this.format = format; }
}
