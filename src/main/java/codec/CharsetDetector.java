package codec;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * 字符集检测工具类
 *
 */
public final class CharsetDetector {

  /**
   * Read once at class load. It is returned only when no candidate encoding survives.
   */
  public static final String defaultEncoding;
  public static final boolean isShiftJisPlatform;

  static {
    AppMethodBeat.i(12167);
    defaultEncoding = Charset.defaultCharset().name();
    // When the platform default is Shift_JIS or EUC-JP, any input still valid as Shift_JIS returns
    // "SJIS", unless UTF-8 matched first.
    isShiftJisPlatform = "Shift_JIS".equalsIgnoreCase(defaultEncoding)
        || "EUC-JP".equalsIgnoreCase(defaultEncoding);
    AppMethodBeat.o(12167);
  }

  /**
   * Returns the caller's CHARACTER_SET hint as is, through toString, whenever one is present.
   * Otherwise bytes must be non-null. UTF-8 wins if any multi-byte sequence is seen. Shift_JIS and
   * ISO-8859-1 are decided by the scores below. Empty input passes every check and ends as "SJIS",
   * because 0 * 10 >= 0.
   */
  public static String guessEncoding(byte[] bytes, Map<DecodeHintType,?> hints) {

    AppMethodBeat.i(12166);
    // See if there already is a charset hint
    if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
      String hintEncoding = hints.get(DecodeHintType.CHARACTER_SET).toString();
      AppMethodBeat.o(12166);
      return hintEncoding;
    }

    // Auto detect
    int length = bytes.length;
    // Does it start with BOM?
    boolean hasBOM = bytes.length > 3
        &&  bytes[0] == (byte) 0xEF
        &&  bytes[1] == (byte) 0xBB
        &&  bytes[2] == (byte) 0xBF;
    boolean canBeISO88591 = true;
    boolean canBeSJIS = true;
    boolean canBeUTF8 = true;
    int utf8BytesLeft = 0;
    int utf2BytesChars = 0;
    int utf3BytesChars = 0;
    int utf4BytesChars = 0;
    int sjisBytesLeft = 0;
    int sjisKatakanaChars = 0;
    int sjisCurKatakanaWordLength = 0;
    int sjisCurDoubleBytesWordLength = 0;
    int sjisMaxKatakanaWordLength = 0;
    int sjisMaxDoubleBytesWordLength = 0;
    int latin1HighChars = 0;
    // Stops early once all three encodings are ruled out.
    for (int i = 0; i < length && (canBeISO88591 || canBeSJIS || canBeUTF8); i++) {
      int value = bytes[i] & 0xFF;
      // UTF-8 stuff
      if (canBeUTF8) {
        if (utf8BytesLeft > 0) {
          if ((value & 0x80) != 0) {
            utf8BytesLeft--;
          } else {
            canBeUTF8 = false;
          }
        } else if ((value & 0x80) != 0) {
          if ((value & 0x40) == 0) {
            canBeUTF8 = false;
          } else {
            // The count of leading 1 bits sets how many continuation bytes follow. 110xxxxx needs
            // 1, 1110xxxx needs 2 and 11110xxx needs 3, so 0xE3 expects 2. 11111xxx rules UTF-8
            // out.
            utf8BytesLeft++;
            if ((value & 0x20) == 0) {
              utf2BytesChars++;
            } else {
              utf8BytesLeft++;
              if ((value & 0x10) == 0) {
                utf3BytesChars++;
              } else {
                utf8BytesLeft++;
                if ((value & 0x08) == 0) {
                  utf4BytesChars++;
                } else {
                  canBeUTF8 = false;
                }
              }
            }
          }
        }
      }
      // Latin1
      if (canBeISO88591) {
        // 0x80–0x9F are C1 control codes in ISO-8859-1, so text containing them is not taken as
        // Latin-1.
        if (value > 0x7F && value < 0xA0) {
          canBeISO88591 = false;
        } else if (value > 0x9F && (value < 0xC0 || value == 0xD7 || value == 0xF7)) {
          latin1HighChars++;
        }
      }
      // Shift_JIS
      if (canBeSJIS) {
        if (sjisBytesLeft > 0) {
          // The trailing byte of a two-byte character must lie in 0x40–0xFC and must not be 0x7F.
          if (value < 0x40 || value == 0x7F || value > 0xFC) {
            canBeSJIS = false;
          } else {
            sjisBytesLeft--;
          }
        } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
          canBeSJIS = false;
        } else if (value > 0xA0 && value < 0xE0) {
          sjisKatakanaChars++;
          sjisCurDoubleBytesWordLength = 0;
          sjisCurKatakanaWordLength++;
          if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
            sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
          }
        } else if (value > 0x7F) {
          sjisBytesLeft++;
          sjisCurKatakanaWordLength = 0;
          sjisCurDoubleBytesWordLength++;
          if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
            sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
          }
        } else {
          sjisCurKatakanaWordLength = 0;
          sjisCurDoubleBytesWordLength = 0;
        }
      }
    }

    // A multi-byte sequence cut off at the end of the input disqualifies that encoding.
    if (canBeUTF8 && utf8BytesLeft > 0) {
      canBeUTF8 = false;
    }
    if (canBeSJIS && sjisBytesLeft > 0) {
      canBeSJIS = false;
    }


    // Easy -- if there is BOM or at least 1 valid not-single byte character (and no evidence it can't be UTF-8), done
    if (canBeUTF8 && (hasBOM || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
      AppMethodBeat.o(12166);
      return "UTF8";
    }
    // Easy -- if assuming Shift_JIS or at least 3 valid consecutive not-ascii characters (and no evidence it can't be), done
    if (canBeSJIS && (isShiftJisPlatform || sjisMaxKatakanaWordLength >= 3 || sjisMaxDoubleBytesWordLength >= 3)) {
      AppMethodBeat.o(12166);
      return "SJIS";
    }
    // Both are possible: prefer Shift_JIS for a lone two-character katakana word
    // or when at least a tenth of the bytes are upper Latin-1 characters, otherwise assume Latin1
    if (canBeISO88591 && canBeSJIS) {
      // A tenth of the bytes in 0xA0–0xBF, 0xD7 or 0xF7 tips the choice to Shift_JIS. For example,
      // 2 such bytes in 20 gives 20 >= 20. Pure ASCII of any non-zero length scores 0 and returns
      // "ISO8859_1".
      if ((sjisMaxKatakanaWordLength == 2 && sjisKatakanaChars == 2) || (latin1HighChars * 10 >= length)) {
        AppMethodBeat.o(12166);
        return "SJIS";
      }
      AppMethodBeat.o(12166);
      return "ISO8859_1";
    }
    // Otherwise, try in order ISO-8859-1, Shift JIS, UTF-8 and fall back to default platform encoding
    if (canBeISO88591) {
      AppMethodBeat.o(12166);
      return "ISO8859_1";
    }
    if (canBeSJIS) {
      AppMethodBeat.o(12166);
      return "SJIS";
    }
    if (canBeUTF8) {
      AppMethodBeat.o(12166);
      return "UTF8";
    }
    //  Otherwise, we take a wild guess with platform encoding
    String encoding = defaultEncoding;
    AppMethodBeat.o(12166);
    return encoding;
  }

}
