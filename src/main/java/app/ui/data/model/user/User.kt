package app.ui.data.model.user

/**
 * The signed-in user as the dashboard greets them.
 */
data class User(val name: String)
