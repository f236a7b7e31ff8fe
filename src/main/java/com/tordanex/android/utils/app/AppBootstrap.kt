package com.tordanex.android.utils.app

import android.app.Application

/** Hooks the application into the activity lifecycle when it listens to it. */
object AppBootstrap {
    fun setup(application: Application) {
        if (application is Application.ActivityLifecycleCallbacks) {
            application.registerActivityLifecycleCallbacks(application)
        }
    }
}
