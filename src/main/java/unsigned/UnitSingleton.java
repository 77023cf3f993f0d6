/*
 * One shared instance whose text form is always kotlin.Unit.
 */
package unsigned;

public final class UnitSingleton {
   public static final UnitSingleton INSTANCE = new UnitSingleton();

   public String toString() {
      return "kotlin.Unit";
   }
}
