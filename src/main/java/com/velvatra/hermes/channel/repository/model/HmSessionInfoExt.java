/*
 * Plain serializable holder for the sender, receiver and team display names and avatars that
 * travel with a message, plus two version numbers.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** Display info a message carries about its session (hmSI): both sides' names and avatars, the team's, and the info versions (siv of the sender, teamVersion). */
public class HmSessionInfoExt implements Serializable {
    /**
     * The from pair belongs to the sender and the to pair to the other side.
     */
    private String fromName;
    private String fromAvatar;
    private String toName;
    private String toAvatar;
    /**
     * Team name and avatar; together with teamVersion they describe the team rather than a person.
     */
    private String teamName;
    private String teamAvatar;
    /**
     * Boxed Long, so an absent version stays null and can be told apart from 0.
     */
    private Long siv;
    private Long teamVersion;

    public String getFromName() { return fromName; }
    public void setFromName(String fromName) { this.fromName = fromName; }
    public String getFromAvatar() { return fromAvatar; }
    public void setFromAvatar(String fromAvatar) { this.fromAvatar = fromAvatar; }
    public String getToName() { return toName; }
    public void setToName(String toName) { this.toName = toName; }
    public String getToAvatar() { return toAvatar; }
    public void setToAvatar(String toAvatar) { this.toAvatar = toAvatar; }
    public String getTeamName() { return teamName; }
    public void setTeamName(String teamName) { this.teamName = teamName; }
    public String getTeamAvatar() { return teamAvatar; }
    public void setTeamAvatar(String teamAvatar) { this.teamAvatar = teamAvatar; }
    public Long getSiv() { return siv; }
    public void setSiv(Long siv) { this.siv = siv; }
    public Long getTeamVersion() { return teamVersion; }
    public void setTeamVersion(Long teamVersion) { this.teamVersion = teamVersion; }
}
