/*
 * Closed set of reasons passed to observers with an account change.
 */
package app.account

sealed class AccountReason
