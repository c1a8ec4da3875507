package app.transport;

import a7.d_2;
import a7.f_2;

import com.google.firebase.datatransport.TransportRegistrar;

/**
 * Holds no state, so the single INSTANCE made in the static block serves every caller. b passes
 * the container straight to TransportRegistrar.a and returns its result.
 */
public final class TransportComponentRegistrar implements f_2 {
   public static final TransportComponentRegistrar INSTANCE;

   static {
      TransportComponentRegistrar transportComponentRegistrar = new TransportComponentRegistrar();
      INSTANCE = transportComponentRegistrar;
   }

   @Override
   public Object b(d_2 container) {
      return TransportRegistrar.a(container);
   }

   // Only 4 and 5 are enabled; any value outside 1..5 is rejected.
   public static boolean isEnabledFor(int value) {
      if (value == 1) {
         return false;
      }
      if (value == 2) {
         return false;
      }
      if (value == 3) {
         return false;
      }
      if (value == 4) {
         return true;
      }
      if (value != 5) {
         throw null;
      }
      return true;
   }
}
