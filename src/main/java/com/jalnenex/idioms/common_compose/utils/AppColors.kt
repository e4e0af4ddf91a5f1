package com.jalnenex.idioms.common_compose.utils

import androidx.compose.ui.graphics.Color

/**
 * All colours are static; Kotlin callers read them as Color members. The named members below the
 * palette are the names the screens use for palette entries.
 */
object AppColors {

    /**
     * Built from an int, unlike every other colour here, which is built from a long.
     */
    val transparent = Color(0)

    /**
     * Colour literals are 32-bit unsigned values; most exceed Integer.MAX_VALUE (2147483647), so
     * they must stay long literals.
     */
    val white = Color(4294967295L)
    val palette3 = Color(4287926704L)
    val palette4 = Color(4290164174L)
    val palette5 = Color(4293718271L)
    val palette6 = Color(4292142335L)
    val palette7 = Color(4281277280L)
    val palette8 = Color(4280822614L)
    val palette9 = Color(4278879486L)
    val palette10 = Color(4279642996L)
    val palette11 = Color(4284518911L)
    val palette12 = Color(4282074997L)
    val palette13 = Color(4281223328L)
    val palette14 = Color(4289511679L)
    val palette15 = Color(4288600160L)
    val palette16 = Color(4292139748L)
    val palette17 = Color(4291614459L)
    val palette18 = Color(4287685491L)
    val palette19 = Color(4292213035L)

    val palette20 = Color(4294960708L)
    val palette21 = Color(4294953831L)
    val palette22 = Color(4294948408L)
    val palette23 = Color(4294953553L)
    val palette24 = Color(4294955349L)
    val palette25 = Color(4289506476L)
    val palette26 = Color(4294216087L)
    val palette27 = Color(4286822479L)
    val palette28 = Color(4294962841L)
    val palette29 = Color(4294959257L)
    val palette30 = Color(4294364275L)
    val palette31 = Color(4285906431L)
    val palette32 = Color(4279262562L)

    val palette33 = Color(4287925630L)
    val palette34 = Color(4294112507L)

    // Names the screens use for palette entries.
    val primaryText get() = palette12
    val textColor get() = palette12
    val chipText get() = palette12
    fun levelText() = palette12
    val labelText get() = palette3
    val secondaryText get() = palette3
    val accent get() = palette11
    val secondaryButton get() = palette5
    val highlight get() = palette28
    fun highlight() = highlight
    fun cardBackground() = white
    val badgeBackground get() = palette21
}
