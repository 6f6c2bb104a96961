package loader;

import android.content.Context;

/** Stand-in for a Play-services internal holder of values read from a Context (a Play services library, served, that is not identified further; this keeps the name its callers use). */
public final class ContextValues {
    public final Context context;

    private ContextValues(Context context) { this.context = context; }

    public static ContextValues forContext(Context context) { return new ContextValues(context.getApplicationContext()); }
}
