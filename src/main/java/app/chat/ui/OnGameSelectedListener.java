package app.chat.ui;

import androidx.annotation.Nullable;

import com.bx.im.repository.model.GameInfoBean;

/**
 * Implementations must accept null. handleGameSelected logs a null game and sends nothing.
 */
public interface OnGameSelectedListener {
    /**
     * game select callback
     *
     * @param gameInfoBean nullable.
     */
    void onGameSelected(@Nullable GameInfoBean gameInfoBean);
}
