package cast.internal;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import com.google.android.gms.common.internal.Preconditions;

// Logger that writes under a fixed tag, with an optional prefix on every message
public final class TaggedLogger {

    public final String tag;
    // Debug output is only possible for tags Log.isLoggable accepts (at most 23 characters)
    public final boolean loggable;

    public String logPrefix;

    /**
     * Null or empty tags are rejected. Tags longer than 23 characters are accepted, but debug
     * output is then always suppressed.
     */
    public TaggedLogger(String tag) {
        Preconditions.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        loggable = tag.length() <= 23;
    }

    public final void info(String format, Object... args) {
        Log.i(tag, formatMessage(format, args));
    }

    public final void error(String format, Object... args) {
        Log.e(tag, formatMessage(format, args));
    }

    public final void warn(String format, Object... args) {
        Log.w(tag, formatMessage(format, args));
    }

    public final void debug(String format, Object... args) {
        // A message is formatted only when debug output will actually be written, so disabled
        // debug calls skip String.format.
        if (loggable && Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, formatMessage(format, args));
    }

    public final void warn(Throwable e, String format, Object... args) {
        Log.w(tag, formatMessage(format, args), e);
    }

    public final void error(Throwable e, String format, Object... args) {
        Log.e(tag, formatMessage(format, args), e);
    }

    public final void debug(Throwable e, String format, Object... args) {
        if (loggable && Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, formatMessage(format, args), e);
    }

    /**
     * Locale.ROOT keeps number formatting the same on every device. With no arguments the format
     * string is not processed, so a literal % passes through. A set prefix is prepended, e.g. "[a]
     * " with "x=%d", 5 gives "[a] x=5".
     */
    public final String formatMessage(String format, Object... args) {
        if (args.length != 0) format = String.format(Locale.ROOT, format, args);
        if (!TextUtils.isEmpty(logPrefix)) format = String.valueOf(logPrefix).concat(String.valueOf(format));
        return format;
    }
}
