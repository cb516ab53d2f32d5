/*
 * Gathers error code strings as shared static fields, each set to the code spelled out in its own
 * name, plus one prefix string. The fields are not final, so they are not compile-time constants:
 * code that reads them sees the current value, and an assignment anywhere changes what every later
 * reader in the process gets.
 */
package app.config2;

public class ErrorCodes {
    public static String errorCodeZ6002 = "Z6002";
    public static String errorCodeZ6003 = "Z6003";
    public static String errorCodeZ6004 = "Z6004";
    public static String errorCodeZ1000   = "Z1000";
    public static String errorCodeZ1001   = "Z1001";
    public static String errorCodeZ1002   = "Z1002";
    public static String errorCodeZ1003   = "Z1003";
    public static String errorCodeZ1004   = "Z1004";
    public static String errorCodeZ1005   = "Z1005";
    public static String errorCodeZ1008   = "Z1008";
    public static String errorCodeZ1011   = "Z1011";
    public static String errorCodeZ1012   = "Z1012";
    public static String errorCodeZ1013  = "Z1013";
    public static String errorCodeZ1018  = "Z1018";
    public static String errorCodeZ1019  = "Z1019";
    public static String errorCodeZ1020  = "Z1020";
    public static String errorCodeZ1021  = "Z1021";
    public static String errorCodeZ1023  = "Z1023";
    public static String errorCodeZ1024  = "Z1024";
    public static String errorCodeZ1025  = "Z1025";
    public static String errorCodeZ1026  = "Z1026";
    public static String errorCodeZ1027  = "Z1027";
    public static String errorCodeZ5120  = "Z5120";
    public static String errorCodeZ5110  = "Z5110";
    /**
     * Unlike every other field here, this holds a prefix ending in an underscore rather than a
     * complete code of the letter-plus-four-digits form.
     */
    public static String verifyErrorPrefix  = "VerifyError_";
    public static String errorCodeZ5112  = "Z5112";
    public static String errorCodeZ5113  = "Z5113";
    public static String errorCodeZ5114  = "Z5114";
    public static String errorCodeZ6001  = "Z6001";


}
