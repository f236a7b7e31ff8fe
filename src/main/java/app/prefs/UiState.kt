/*
 * Describes a screen's load outcome: loading, empty, error with optional message, or success.
 */
package app.prefs

sealed class UiState {
    data object LoadingState : UiState()
    data object EmptyState : UiState()
    data class ErrorState(val errorMessage: String?) : UiState()
    data class SuccessState(val data: Any?) : UiState()
}
