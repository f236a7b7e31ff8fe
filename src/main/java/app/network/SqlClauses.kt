/*
 * Joins column names into a WHERE clause of col=? placeholders linked by AND.
 */
package app.network

object SqlClauses {
    @JvmStatic
    fun buildWhereClause(vararg cols: String): String {
        val whereClause = StringBuilder()
        val length = cols.size
        val lastIndex = length - 1
        for (i in 0 until length) {
            val k = cols[i]
            whereClause.append(k).append("=?")
            // No AND follows the last column: (a, b) gives a=? AND b=?, and no columns give an
            // empty string.
            if (i < lastIndex) whereClause.append(" AND ")
        }
        return whereClause.toString()
    }
}
