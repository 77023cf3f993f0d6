/*
 * Checks for the file a request points to and writes it, reporting a failed write instead of
 * letting it escape.
 */
package app.dispatch4;

import com.ironsource.hb;
import com.ironsource.o9;
import com.ironsource.sdk.utils.IronSourceStorageUtils;


public abstract class FileStorageHelper {
   public static boolean fileExists(final hb request) {
      return request.j().exists();
   }

   public static void saveFile(final hb request) {
      request.k().a(request);
      // Any file already at request.j() is deleted before the write, so the write starts from no
      // file.
      if (request.j().exists()) {
         IronSourceStorageUtils.deleteFile(request.j());
      }

      try {
         request.k().a(request.j(), request.c().value(), 5, 5);
      } catch (Exception e) {
         o9.d().a(e);
         (request.i()).invoke(new l(a_2.b(e)));
      }

   }
}
