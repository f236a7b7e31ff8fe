/*
 * Static entry points that take an error with the place it happened, or any number of messages.
 */
package app.log

object Logger {
  @JvmStatic
  fun logError(error: Throwable?, place: String) {
  }

  @JvmStatic
  fun log(vararg messages: Any?) {
  }
}
