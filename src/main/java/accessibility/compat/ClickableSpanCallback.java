package accessibility.compat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * 对 {@link View} 执行无障碍动作的接口。
 */
public interface ClickableSpanCallback {

     /**
      * Performs an accessibility action on the view.
      *
      * @param host The view to act on.
      * @param action Optional action arguments.
      */
     boolean performAction(@NonNull View host, @Nullable AccessibilityAction action);

     /**
      * Base of the action types passed to {@link #performAction(View, AccessibilityAction)}.
      */
     abstract class AccessibilityAction {
          /**
           * Does nothing by default. None of the action classes below override it.
           */
          @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
          public void perform(Bundle arguments) {

          }
     }

     /**
      * The action classes carry no state; only their class tells them apart.
      */
     final class ActionCopy extends AccessibilityAction {
     }

     final class ActionDismiss extends AccessibilityAction {
     }

     final class ActionExpand extends AccessibilityAction {
     }

     final class ActionCollapse extends AccessibilityAction {
     }

     final class ActionSetText extends AccessibilityAction {
     }

     final class ActionFocus extends AccessibilityAction {
     }

     final class ActionScrollForward extends AccessibilityAction {
     }
}
