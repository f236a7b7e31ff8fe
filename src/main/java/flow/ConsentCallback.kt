package flow

import permission.PermissionResultListener

/** The answer of a consent flow: the project's permission answer under the name the settings screen uses. */
typealias ConsentCallback = PermissionResultListener
