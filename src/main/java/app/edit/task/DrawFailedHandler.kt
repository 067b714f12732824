/*
 * Function object for draw failures that takes an integer reason and discards it.
 */
package app.edit.task

object DrawFailedHandler : (Int) -> Unit {
    fun ignore(reason: Int) {
        // ignore
    }

    override fun invoke(p1: Int) {
        ignore(p1)
    }
}
