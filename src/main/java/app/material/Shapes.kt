/*
 * Holds five shape sizes, extraSmall to extraLarge, each defaulting to a call on z_2.a.
 */
package app.material

import I.a_2

data class Shapes(
    val extraSmall: a_2 = z_2.a.b(),
    val small: a_2 = z_2.a.e(),
    val medium: a_2 = z_2.a.d(),
    val large: a_2 = z_2.a.c(),
    val extraLarge: a_2 = z_2.a.a()
)
