/*
 * Reads the fields of a game invitation message: getPatternData gives the card's data only when it
 * was parsed as GameInviteModel, and each getter takes one string from the message's data object.
 */
package com.bx.baseim.model;

/**
 * Pattern message: a game invitation (GameInviteModel); data names the game.
 */
public class GameInvitePatternModel extends TypeDataPatternModel {

    @Override
    public GameInviteModel getPatternData() {
        return patternDataAs(GameInviteModel.class);
    }

    public String getDataUrl() {
        // Null when data is not a JSON object or has no such key.
        return dataString("dataUrl");
    }

    public String getDataGameId() {
        return dataString("dataGameId");
    }

    public String getGameKey() {
        return dataString("gameKey");
    }

    public String getBattleMode() {
        return dataString("battleMode");
    }

    public String getGameReason() {
        return dataString("gameReason");
    }
}
