/*
 * Carries the rid that SlideVerificationDialog hands its callback after a passed check.
 */
package auth;

public class VerifyResult2 {
    public String rid;
}
