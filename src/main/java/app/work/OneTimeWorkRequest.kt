package app.work

import androidx.work.ListenableWorker

/**
 * A [WorkRequest] for a non-repeating unit of work.
 */
class OneTimeWorkRequest(builder: Builder) :
    WorkRequest(
        builder.id,
        builder.workSpec,
        builder.tags
    ) {

    /**
     * A Builder for [OneTimeWorkRequest]s.
     */
    class Builder(workerClass: Class<out ListenableWorker>) : WorkRequest.Builder<Builder?, OneTimeWorkRequest>(
        workerClass
    ) {

        /**
         * Lets the shared builder methods return this concrete Builder, so chained calls keep this
         * type.
         */
        override fun getThis(): Builder {
            return this
        }

        override fun buildInternal(): OneTimeWorkRequest {
            // Backoff criteria and an idle-mode constraint cannot be combined, so the build fails
            // here instead of producing a request with both.
            if (hasBackoffCriteria() && workSpec.constraints.isIdle) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            return OneTimeWorkRequest(this)
        }
    }

    companion object {
        /**
         * Creates a [OneTimeWorkRequest] for a specified worker class with default
         * configuration.
         *
         * @param workerClass The [ListenableWorker] class to run
         * @return A [OneTimeWorkRequest] for the specified Worker with default configuration
         */
        @JvmStatic
        fun from(workerClass: Class<out ListenableWorker>): OneTimeWorkRequest {
            // No constraints, tags or backoff are set, so only builder defaults apply.
            return Builder(workerClass).build()
        }
    }

}
