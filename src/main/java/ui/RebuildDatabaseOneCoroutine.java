/*
 * Runs as a coroutine body for a MainActivity: it removes old database files through the activity
 * and then opens the main screen. invoke builds a fresh instance for the given continuation and
 * runs invokeSuspend directly, returning Unit whatever that produced. create makes the copy used
 * when the coroutine is started, bound to the same activity.
 */
package ui;

import com.solvaro.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.solvaro.MainActivity$srediBazu$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RebuildDatabaseOneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The activity whose methods the body calls; every copy made by create or invoke shares it.
    public final MainActivity activity;

    public RebuildDatabaseOneCoroutine(MainActivity activity, Continuation<? super RebuildDatabaseOneCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RebuildDatabaseOneCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RebuildDatabaseOneCoroutine coroutine = new RebuildDatabaseOneCoroutine(activity, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // deleteOldDatabaseFiles always runs before openMainScreen, on the same call.
    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered as the resume value is rethrown here, so neither activity call runs.
        kotlin.ResultKt.throwOnFailure(result);
        this.activity.deleteOldDatabaseFiles();
        this.activity.openMainScreen();
        return kotlin.Unit.INSTANCE;
    }
}
