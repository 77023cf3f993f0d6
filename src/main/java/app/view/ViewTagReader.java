/*
 * Reads the keyed tags of an Android View by reflecting on View's private mKeyedTags field and
 * returns them as a JSONObject keyed by resource name. The Field is looked up once in the static
 * initializer and looked up again on a call if that first lookup failed.
 */
package app.view;

import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

import app.format.ViewTagFormatter;

public abstract class ViewTagReader {
   public static Field keyedTagsField;

   static {
      try {
         keyedTagsField = View.class.getDeclaredField("mKeyedTags");
         keyedTagsField.setAccessible(true);
      } catch (NoSuchFieldException e) {
         // left null; the lookup is retried on first use
      }
   }

   /**
    * Returns null when reflection fails or the view has no keyed tags; otherwise returns a
    * JSONObject holding whatever entries were added.
    */
   public static JSONObject readKeyedTags(View view) {
      JSONObject result = null;
      SparseArray tags;
      try {
         if (keyedTagsField == null) {
            keyedTagsField = View.class.getDeclaredField("mKeyedTags");
            keyedTagsField.setAccessible(true);
         }

         tags = (SparseArray) keyedTagsField.get(view);
         if (tags == null || tags.size() <= 0) {
            return result;
         }

         result = new JSONObject();
      } catch (Exception e) {
         return result;
      }

      // Any other exception ends the loop early, and the entries added up to that point are still
      // returned.
      try {
         int size = tags.size();
         for (int i = 0; i < size; i++) {
            view.getContext();
            Resources resources = view.getResources();
            int key = tags.keyAt(i);

            String name;
            try {
               name = ViewTagFormatter.resourceName(resources, key);
            } catch (Resources.NotFoundException e) {
               // keys without a resource name are written as hex ids
               name = "#" + Integer.toHexString(key);
            }

            try {
               // A JSONException for one tag is ignored, and the loop goes on to the next key.
               result.put(name, tags.valueAt(i));
            } catch (JSONException e) {
            }
         }
      } catch (Exception e) {
      }

      return result;
   }
}
