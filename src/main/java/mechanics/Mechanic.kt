package mechanics

import app.courses.model.IdiomItem

/** One page of a learning session: an idiom and the mechanic that teaches it. */
data class Mechanic(val data: IdiomItem, val type: MechanicType) {
    val id: String get() = data.id

    /** The idiom, under the name the revision screen reads. */
    val phrase: IdiomItem get() = data
}
