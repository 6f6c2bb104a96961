package app.ads;

/**
 * Banner listener that only logs load failures; e() does nothing.
 */
public final class LoggingAdListener extends o5.c_2 {
   @Override
   public final void c(o5.j_2 error) {
      hc.a_2.a_3 logger = hc.a_2.a;
      StringBuilder message = android.support.v4.media.d_2.b("ErrorCode: ");
      message.append(error.a);
      message.append(" - Error: ");
      message.append(error.b);
      logger.d(message.toString());
   }

   @Override
   public final void e() {
   }
}
