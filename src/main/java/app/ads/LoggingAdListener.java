package app.ads;

import timber.log.Timber;

/**
 * Banner listener that only logs load failures; e() does nothing.
 */
public final class LoggingAdListener extends o5.c_2 {
   @Override
   public final void c(o5.j_2 error) {
      Timber.Forest logger = Timber.Forest;
      StringBuilder message = new StringBuilder("ErrorCode: ");
      message.append(error.a);
      message.append(" - Error: ");
      message.append(error.b);
      logger.w(message.toString());
   }

   @Override
   public final void e() {
   }
}
