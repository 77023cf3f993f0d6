/*
 * Parses a JSON string into a u3_2 through the companion object held in u3_2.a.
 */
package app.dispatch4;

import com.ironsource.u3_2;

import org.json.JSONException;

public abstract class ResultParser {
   static {
      u3_2.b_2 companion = u3_2.a;
   }

   /**
    * A JSONException from the companion parser is passed on to the caller.
    */
   public static u3_2 parseResult(String json) throws JSONException {
      return u3_2.a.a(json);
   }
}
