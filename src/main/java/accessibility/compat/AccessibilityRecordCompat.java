/*
 * Wraps an AccessibilityRecord and offers static setters that call the platform method only when
 * the device's SDK level is high enough, and do nothing on older devices. An instance holds a
 * single record, and its equality and hash code depend on that record alone.
 */
package accessibility.compat;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

import androidx.annotation.NonNull;

/**
 * Helper for accessing {@link android.view.accessibility.AccessibilityRecord}.
 */
public class AccessibilityRecordCompat {
     public final AccessibilityRecord record;

     @Deprecated
     public AccessibilityRecordCompat(Object record) {
         // An argument that is not an AccessibilityRecord throws ClassCastException here. A null
         // passes through, and equals and hashCode both allow for it.
         this.record = (AccessibilityRecord) record;
     }

     /**
      * @see AccessibilityRecord#setMaxScrollX(int)
      */
     public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
         // Below ICE_CREAM_SANDWICH_MR1 the value is dropped without any error. setMaxScrollY
         // follows the same rule.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
             record.setMaxScrollX(maxScrollX);
         }
     }

     /**
      * @see AccessibilityRecord#setMaxScrollY(int)
      */
     public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
             record.setMaxScrollY(maxScrollY);
         }
     }

     public static void setSource(@NonNull AccessibilityRecord record, View view, int virtualDescendantId) {
         // Below JELLY_BEAN the record's source stays unchanged. Neither the view nor the virtual
         // id is applied.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
             record.setSource(view, virtualDescendantId);
         }
     }

     @Deprecated
     @Override
     public boolean equals(Object object) {
         if (this == object) return true;
         if (!(object instanceof AccessibilityRecordCompat)) return false;
         AccessibilityRecordCompat other = (AccessibilityRecordCompat) object;
         // Two wrappers that both hold null records count as equal, and hashCode returns 0 for
         // each of them, so the two methods stay consistent.
         if (record == null) {
             if (other.record != null) return false;
         } else if (!record.equals(other.record)) {
             return false;
         }
         return true;
     }

     @Deprecated
     @Override
     public int hashCode() {
         return record == null ? 0 : record.hashCode();
     }
 }
