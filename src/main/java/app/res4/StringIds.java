/*
 * Fixed int constants named by letter, with no logic: an uppercase and a lowercase base name, a 0
 * variant and a 1 variant each, then constants copied from res.R.string. The literal-valued ones
 * rise block by block in this order: lowercase base, uppercase base, lowercase 0, uppercase 0,
 * lowercase 1, uppercase 1, so no two of them share a value. Java treats each literal-initialized
 * static final int as a constant and copies its value into classes that read it, so a changed
 * value reaches those classes only when they are rebuilt.
 */
package app.res4;

public final class StringIds {
  /**
   * Uppercase base block: stringA is 2131954881, one above stringLowerZ (2131954880), and the
   * block runs to stringZ at 2131954912; values rise with the letter but not always by one.
   */
  public static final int stringA = 2131954881;

  /**
   * The uppercase 0 block has no gaps: stringA0 is 2131954946 and each following letter adds one,
   * reaching stringZ0 at 2131954971 (946 + 25 = 971).
   */
  public static final int stringA0 = 2131954946;

  /**
   * The uppercase 1 block starts at 2131955004, one above stringLowerZ1, and ends at stringX1
   * (2131955038); stringB1 is 2131955007, so two values are skipped right after stringA1.
   */
  public static final int stringA1 = 2131955004;

  public static final int stringB = 2131954882;

  public static final int stringB0 = 2131954947;

  public static final int stringB1 = 2131955007;

  public static final int stringC = 2131954883;

  public static final int stringC0 = 2131954948;

  public static final int stringC1 = 2131955008;

  public static final int stringD = 2131954884;

  public static final int stringD0 = 2131954949;

  public static final int stringD1 = 2131955009;

  public static final int stringE = 2131954885;

  public static final int stringE0 = 2131954950;

  public static final int stringE1 = 2131955010;

  public static final int stringF = 2131954886;

  public static final int stringF0 = 2131954951;

  public static final int stringF1 = 2131955011;

  public static final int stringG = 2131954887;

  public static final int stringG0 = 2131954952;

  public static final int stringG1 = 2131955012;

  public static final int stringH = 2131954888;

  public static final int stringH0 = 2131954953;

  public static final int stringH1 = 2131955013;

  public static final int stringI = 2131954889;

  public static final int stringI0 = 2131954954;

  public static final int stringI1 = 2131955014;

  public static final int stringJ = 2131954890;

  public static final int stringJ0 = 2131954955;

  public static final int stringJ1 = 2131955015;

  public static final int stringK = 2131954891;

  public static final int stringK0 = 2131954956;

  public static final int stringK1 = 2131955016;

  public static final int stringL = 2131954892;

  public static final int stringL0 = 2131954957;

  public static final int stringL1 = 2131955017;

  public static final int stringM = 2131954893;

  public static final int stringM0 = 2131954958;

  public static final int stringM1 = 2131955018;

  public static final int stringN = 2131954894;

  public static final int stringN0 = 2131954959;

  public static final int stringN1 = 2131955019;

  /**
   * stringO is 2131954896, not stringN plus one; the base block also skips values before stringR,
   * stringS, stringW and stringY, so no constant can be reached by adding its letter's offset to
   * stringA.
   */
  public static final int stringO = 2131954896;

  public static final int stringO0 = 2131954960;

  public static final int stringO1 = 2131955020;

  public static final int stringP = 2131954897;

  public static final int stringP0 = 2131954961;

  public static final int stringP1 = 2131955021;

  public static final int stringQ = 2131954898;

  public static final int stringQ0 = 2131954962;

  public static final int stringQ1 = 2131955022;

  public static final int stringR = 2131954900;

  public static final int stringR0 = 2131954963;

  public static final int stringR1 = 2131955023;

  public static final int stringS = 2131954902;

  public static final int stringS0 = 2131954964;

  public static final int stringS1 = 2131955024;

  public static final int stringT = 2131954903;

  public static final int stringT0 = 2131954965;

  public static final int stringT1 = 2131955025;

  public static final int stringU = 2131954904;

  public static final int stringU0 = 2131954966;

  /**
   * stringU1 jumps from stringT1's 2131955025 to 2131955033, and stringV1 and stringX1 each skip
   * one more value (2131955035 and 2131955038).
   */
  public static final int stringU1 = 2131955033;

  public static final int stringV = 2131954905;

  public static final int stringV0 = 2131954967;

  public static final int stringV1 = 2131955035;

  public static final int stringW = 2131954907;

  public static final int stringW0 = 2131954968;

  public static final int stringW1 = 2131955036;

  public static final int stringX = 2131954908;

  public static final int stringX0 = 2131954969;

  public static final int stringX1 = 2131955038;

  /**
   * Y and Z have only a base and a 0 constant; no stringY1 or stringZ1 is declared.
   */
  public static final int stringY = 2131954911;

  public static final int stringY0 = 2131954970;

  public static final int stringZ = 2131954912;

  public static final int stringZ0 = 2131954971;

  /**
   * The lowercase base block holds the lowest values of all, from stringLowerA at 2131954852 to
   * stringLowerZ at 2131954880, with skipped values before stringLowerR (2131954871) and
   * stringLowerS (2131954873).
   */
  public static final int stringLowerA = 2131954852;

  /**
   * The lowercase 0 block starts at 2131954913, right after stringZ, and ends with stringLowerZ0
   * at 2131954943; it skips values before stringLowerD0, stringLowerK0, stringLowerL0 and
   * stringLowerZ0.
   */
  public static final int stringLowerA0 = 2131954913;

  /**
   * The lowercase 1 block starts at 2131954972, right after stringZ0, skips values before
   * stringLowerB1, stringLowerC1, stringLowerH1 and stringLowerT1, and crosses from 2131954999
   * (stringLowerV1) to 2131955000 (stringLowerW1) before ending at stringLowerZ1 (2131955003).
   */
  public static final int stringLowerA1 = 2131954972;

  public static final int stringLowerB = 2131954853;

  public static final int stringLowerB0 = 2131954914;

  public static final int stringLowerB1 = 2131954974;

  public static final int stringLowerC = 2131954854;

  public static final int stringLowerC0 = 2131954915;

  public static final int stringLowerC1 = 2131954977;

  public static final int stringLowerD = 2131954855;

  public static final int stringLowerD0 = 2131954917;

  public static final int stringLowerD1 = 2131954978;

  public static final int stringLowerE = 2131954856;

  public static final int stringLowerE0 = 2131954918;

  public static final int stringLowerE1 = 2131954979;

  public static final int stringLowerF = 2131954857;

  public static final int stringLowerF0 = 2131954919;

  public static final int stringLowerF1 = 2131954980;

  public static final int stringLowerG = 2131954858;

  public static final int stringLowerG0 = 2131954920;

  public static final int stringLowerG1 = 2131954981;

  public static final int stringLowerH = 2131954859;

  public static final int stringLowerH0 = 2131954921;

  public static final int stringLowerH1 = 2131954983;

  public static final int stringLowerI = 2131954860;

  public static final int stringLowerI0 = 2131954922;

  public static final int stringLowerI1 = 2131954984;

  public static final int stringLowerJ = 2131954861;

  public static final int stringLowerJ0 = 2131954923;

  public static final int stringLowerJ1 = 2131954985;

  public static final int stringLowerK = 2131954862;

  public static final int stringLowerK0 = 2131954925;

  public static final int stringLowerK1 = 2131954986;

  public static final int stringLowerL = 2131954863;

  public static final int stringLowerL0 = 2131954928;

  public static final int stringLowerL1 = 2131954987;

  public static final int stringLowerM = 2131954864;

  public static final int stringLowerM0 = 2131954929;

  public static final int stringLowerM1 = 2131954988;

  public static final int stringLowerN = 2131954865;

  public static final int stringLowerN0 = 2131954930;

  public static final int stringLowerN1 = 2131954989;

  public static final int stringLowerO = 2131954866;

  public static final int stringLowerO0 = 2131954931;

  public static final int stringLowerO1 = 2131954990;

  public static final int stringLowerP = 2131954867;

  public static final int stringLowerP0 = 2131954932;

  public static final int stringLowerP1 = 2131954991;

  public static final int stringLowerQ = 2131954868;

  public static final int stringLowerQ0 = 2131954933;

  public static final int stringLowerQ1 = 2131954992;

  public static final int stringLowerR = 2131954871;

  public static final int stringLowerR0 = 2131954934;

  public static final int stringLowerR1 = 2131954993;

  public static final int stringLowerS = 2131954873;

  public static final int stringLowerS0 = 2131954935;

  public static final int stringLowerS1 = 2131954994;

  public static final int stringLowerT = 2131954874;

  public static final int stringLowerT0 = 2131954936;

  public static final int stringLowerT1 = 2131954997;

  public static final int stringLowerU = 2131954875;

  public static final int stringLowerU0 = 2131954937;

  public static final int stringLowerU1 = 2131954998;

  public static final int stringLowerV = 2131954876;

  public static final int stringLowerV0 = 2131954938;

  public static final int stringLowerV1 = 2131954999;

  public static final int stringLowerW = 2131954877;

  public static final int stringLowerW0 = 2131954939;

  public static final int stringLowerW1 = 2131955000;

  public static final int stringLowerX = 2131954878;

  public static final int stringLowerX0 = 2131954940;

  public static final int stringLowerX1 = 2131955001;

  public static final int stringLowerY = 2131954879;

  public static final int stringLowerY0 = 2131954941;

  public static final int stringLowerY1 = 2131955002;

  public static final int stringLowerZ = 2131954880;

  public static final int stringLowerZ0 = 2131954943;

  public static final int stringLowerZ1 = 2131955003;

  /** The session-end command's text when it carries no message (shown in square brackets). */
  public static final int messagePlaceholder = res.R.string.im_core_message_placeholder;

  /** Strings of the customer-service chat screen (package res). */
  public static final int speakerSwitchTip = res.R.string.ysf_speaker_switch_tip;

  /**
   * Each constant from here on copies a res.R.string field instead of a literal, so it takes
   * whatever number that field holds, and renaming or removing the referenced R entry stops this
   * class from building.
   */
  public static final int playStartTip = res.R.string.ysf_play_start_tip;

  public static final int resendOption = res.R.string.ysf_resend;

  public static final int copyOption = res.R.string.ysf_copy;

  public static final int switchToSpeakerOption = res.R.string.ysf_switch_speaker;

  public static final int switchToEarphoneOption = res.R.string.ysf_switch_earphone;

  public static final int voiceToTextOption = res.R.string.ysf_voice_to_text;

  public static final int deleteOption = res.R.string.ysf_delete;

  public static final int downloadConfirm = res.R.string.ysf_download_confirm;

  public static final int resendConfirm = res.R.string.ysf_resend_confirm;

  public static final int earphoneModeTip = res.R.string.ysf_earphone_mode_tip;

  public static final int speakerModeTip = res.R.string.ysf_speaker_mode_tip;

  public static final int audioNotDownloaded = res.R.string.ysf_audio_not_downloaded;

  public static final int audioTransformFailed = res.R.string.ysf_audio_transform_failed;

  public static final int fileDownloaded = res.R.string.ysf_file_downloaded;

  public static final int fileExpired = res.R.string.ysf_file_expired;

  public static final int fileNotDownloaded = res.R.string.ysf_file_not_downloaded;

  /**
   * Java names and the R fields they copy do not always match word for word, e.g. resendOption
   * reads ysf_resend and voiceToTextFailed reads ysf_voice_text_failed, so trace a string by its R
   * field name.
   */
  public static final int voiceToTextFailed = res.R.string.ysf_voice_text_failed;

  public static final int sendText = res.R.string.ysf_send;

  public static final int inputHint = res.R.string.ysf_input_hint;

  public static final int unknownMessage = res.R.string.ysf_unknown_message;

  public static final int videoMessage = res.R.string.ysf_video_message;

  public static final int chatTitle = res.R.string.ysf_chat_title;

}
