package app.dispatch4;

import com.ironsource.h9;
import com.ironsource.re;

public abstract class SettingsResolver {
   static {
      // touches the companion so h9 is initialised together with this class
      h9.c companion = h9.a;
   }

   /**
    * Forwards the element to the companion held in h9.a and returns its result.
    */
   public static h9 resolve(final re configElement) {
      return h9.a.a(configElement);
   }
}
