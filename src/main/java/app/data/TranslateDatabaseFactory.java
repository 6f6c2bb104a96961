/*
 * Supplies the TranslateDatabase held in App.translateDatabase to a lazy holder. It throws a
 * null-check exception if that field is still unset at the first call.
 */
package app.data;

import com.solvaro.ostalo.App;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateDatabaseFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TranslateDatabaseFactory instance = new TranslateDatabaseFactory();

    @Override
    public final Object invoke() {
        TranslateDatabase translateDatabase = App.translateDatabase;
        Intrinsics.checkNotNull(translateDatabase);
        return translateDatabase;
    }

    public TranslateDatabaseFactory() {
        super(0);
    }
}
