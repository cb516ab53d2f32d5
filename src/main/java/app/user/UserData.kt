package app.user

/**
 * User data handed to UserDataManager.updateUserData.
 */
class UserData
