/*
 * Pairs a user id with whether that user is followed.
 */
package follow

data class FollowResult(
    val uid: String,
    val isFollow: Boolean
)
