package app.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.firebase.datatransport.TransportRegistrar;

/**
 * Holds no state, so the single INSTANCE made in the static block serves every caller. create passes
 * the container straight to TransportRegistrar's component factory and returns its result.
 */
public final class TransportComponentRegistrar implements ComponentFactory {
   public static final TransportComponentRegistrar INSTANCE;

   static {
      INSTANCE = new TransportComponentRegistrar();
   }

   @Override
   public Object create(ComponentContainer container) {
      return new TransportRegistrar().getComponents().get(0).getFactory().create(container);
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
