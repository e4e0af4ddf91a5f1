/*
 * Stand-in for androidx.constraintlayout:constraintlayout-compose, which is not served for
 * Compose 1.0. It offers only the calls the app makes (ConstraintLayout with createRefs, start
 * guidelines, packed vertical chains, constrainAs with anchor links, bias and Dimension) and
 * places the children by resolving those links over a few passes; it is no general solver.
 */
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

/** How a constrained child is sized: its own size, or the space between its constraints. */
class Dimension private constructor(internal val fill: Boolean) {
    companion object {
        val wrapContent = Dimension(false)
        val fillToConstraints = Dimension(true)
    }
}

/** How the elements of a chain share the space; only packed chains are laid out as such. */
class ChainStyle private constructor(internal val bias: Float) {
    companion object {
        val Spread = ChainStyle(0.5f)
        val SpreadInside = ChainStyle(0.5f)
        val Packed = ChainStyle(0.5f)
        fun Packed(bias: Float) = ChainStyle(bias)
    }
}

/** A vertical line a child's start or end can be linked to: side 0 is start, 1 is end. */
class VerticalAnchor internal constructor(internal val id: Any, internal val side: Int)

/** A horizontal line a child's top or bottom can be linked to: side 0 is top, 1 is bottom. */
class HorizontalAnchor internal constructor(internal val id: Any, internal val side: Int)

/** Names a child of a ConstraintLayout (or the layout itself, as parent). */
class ConstrainedLayoutReference(internal val id: Any) {
    val start = VerticalAnchor(id, 0)
    val end = VerticalAnchor(id, 1)
    val top = HorizontalAnchor(id, 0)
    val bottom = HorizontalAnchor(id, 1)
}

/** A link of one side of a child to an anchor, with its margin in px once resolved. */
internal class Link(val toId: Any, val toSide: Int, val margin: Dp)

/** The constraints of one child, collected by its constrainAs block. */
class ConstrainScope internal constructor(internal val id: Any) {
    val parent = ConstrainedLayoutReference(PARENT)
    internal var startLink: Link? = null
    internal var endLink: Link? = null
    internal var topLink: Link? = null
    internal var bottomLink: Link? = null
    internal var horizontalBias = 0.5f
    internal var verticalBias = 0.5f

    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent

    inner class VerticalAnchorable internal constructor(private val side: Int) {
        fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) {
            val link = Link(anchor.id, anchor.side, margin)
            if (side == 0) startLink = link else endLink = link
        }
    }

    inner class HorizontalAnchorable internal constructor(private val side: Int) {
        fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) {
            val link = Link(anchor.id, anchor.side, margin)
            if (side == 0) topLink = link else bottomLink = link
        }
    }

    val start = VerticalAnchorable(0)
    val end = VerticalAnchorable(1)
    val top = HorizontalAnchorable(0)
    val bottom = HorizontalAnchorable(1)

    fun linkTo(
        start: VerticalAnchor,
        end: VerticalAnchor,
        startMargin: Dp = 0.dp,
        endMargin: Dp = 0.dp,
        bias: Float = 0.5f
    ) {
        this.start.linkTo(start, startMargin)
        this.end.linkTo(end, endMargin)
        horizontalBias = bias
    }

    fun linkTo(
        top: HorizontalAnchor,
        bottom: HorizontalAnchor,
        topMargin: Dp = 0.dp,
        bottomMargin: Dp = 0.dp,
        bias: Float = 0.5f
    ) {
        this.top.linkTo(top, topMargin)
        this.bottom.linkTo(bottom, bottomMargin)
        verticalBias = bias
    }

    internal companion object {
        val PARENT = Any()
    }
}

/** The references of a ConstraintLayout's children, destructured in declaration order. */
class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    operator fun component1() = scope.createRef()
    operator fun component2() = scope.createRef()
    operator fun component3() = scope.createRef()
    operator fun component4() = scope.createRef()
    operator fun component5() = scope.createRef()
    operator fun component6() = scope.createRef()
    operator fun component7() = scope.createRef()
    operator fun component8() = scope.createRef()
}

private class ConstrainAsModifier(val scope: ConstrainScope) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ConstrainAsModifier
}

/** The receiver of a ConstraintLayout's content. */
class ConstraintLayoutScope internal constructor() {
    private var nextId = 0
    internal val guidelines = mutableMapOf<Any, Float>()
    internal val verticalChains = mutableListOf<Pair<List<Any>, ChainStyle>>()

    internal fun reset() {
        nextId = 0
        guidelines.clear()
        verticalChains.clear()
    }

    fun createRef() = ConstrainedLayoutReference(nextId++)

    fun createRefs() = ConstrainedLayoutReferences(this)

    /** A vertical guideline at fraction of the width from the start. */
    fun createGuidelineFromStart(fraction: Float): VerticalAnchor {
        val id = Any()
        guidelines[id] = fraction
        return VerticalAnchor(id, 0)
    }

    /** A vertical guideline at fraction of the width from the end. */
    fun createGuidelineFromEnd(fraction: Float) = createGuidelineFromStart(1f - fraction)

    fun createVerticalChain(vararg elements: ConstrainedLayoutReference, chainStyle: ChainStyle = ChainStyle.Spread) {
        verticalChains += elements.map { it.id } to chainStyle
    }

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        this.then(ConstrainAsModifier(ConstrainScope(ref.id).apply(constrainBlock)))
}

/** One child being laid out: its frame and its constraints. */
private class Frame(val measurable: Measurable, val scope: ConstrainScope?) {
    var placeable: Placeable? = null
    var x = 0
    var y = 0
    var width = 0
    var height = 0
    var fillWidth = -1
    var fillHeight = -1
}

@Suppress("DEPRECATION")
@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    val scope = remember { ConstraintLayoutScope() }
    MultiMeasureLayout(modifier = modifier, content = {
        scope.reset()
        scope.content()
    }) { measurables, constraints ->
        val frames = measurables.map { Frame(it, (it.parentData as? ConstrainAsModifier)?.scope) }
        val byId = frames.filter { it.scope != null }.associateBy { it.scope!!.id }
        val chained = scope.verticalChains.flatMap { it.first }.toSet()
        // A size the parent fixes is kept; otherwise the layout wraps its children.
        val fixedWidth = constraints.hasFixedWidth
        val fixedHeight = constraints.hasFixedHeight
        var layoutWidth = if (fixedWidth) constraints.maxWidth else 0
        var layoutHeight = if (fixedHeight) constraints.maxHeight else 0

        fun horizontal(link: Link): Int {
            val fraction = scope.guidelines[link.toId]
            if (fraction != null) return (layoutWidth * fraction).roundToInt()
            if (link.toId === ConstrainScope.PARENT) return if (link.toSide == 0) 0 else layoutWidth
            val f = byId[link.toId] ?: return 0
            return if (link.toSide == 0) f.x else f.x + f.width
        }

        fun vertical(link: Link): Int {
            if (link.toId === ConstrainScope.PARENT) return if (link.toSide == 0) 0 else layoutHeight
            val f = byId[link.toId] ?: return 0
            return if (link.toSide == 0) f.y else f.y + f.height
        }

        fun place(start: Int?, end: Int?, size: Int, bias: Float): Int = when {
            start != null && end != null -> start + ((end - start - size) * bias).roundToInt()
            start != null -> start
            end != null -> end - size
            else -> 0
        }

        repeat(4) {
            frames.forEach { f ->
                val maxW = if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity
                val child = Constraints(
                    minWidth = max(f.fillWidth, 0), maxWidth = if (f.fillWidth >= 0) f.fillWidth else maxW,
                    minHeight = max(f.fillHeight, 0), maxHeight = if (f.fillHeight >= 0) f.fillHeight else Constraints.Infinity
                )
                val placeable = f.measurable.measure(child)
                f.placeable = placeable
                f.width = placeable.width
                f.height = placeable.height
            }
            frames.forEach { f ->
                val s = f.scope ?: return@forEach
                val start = s.startLink?.let { horizontal(it) + it.margin.roundToPx() }
                val end = s.endLink?.let { horizontal(it) - it.margin.roundToPx() }
                if (s.width.fill && start != null && end != null) f.fillWidth = max(end - start, 0)
                f.x = place(start, end, f.width, s.horizontalBias)
                if (f.scope.id in chained) return@forEach
                val top = s.topLink?.let { vertical(it) + it.margin.roundToPx() }
                val bottom = s.bottomLink?.let { vertical(it) - it.margin.roundToPx() }
                if (s.height.fill && top != null && bottom != null) f.fillHeight = max(bottom - top, 0)
                f.y = place(top, bottom, f.height, s.verticalBias)
            }
            // A packed chain: its elements stacked with their top margins, placed by the bias
            // between the head's top link and the tail's bottom link.
            scope.verticalChains.forEach { (ids, style) ->
                val chain = ids.mapNotNull { byId[it] }
                if (chain.isEmpty()) return@forEach
                val gaps = chain.drop(1).map { it.scope?.topLink?.margin?.roundToPx() ?: 0 }
                val total = chain.sumOf { it.height } + gaps.sum()
                val top = chain.first().scope?.topLink?.let { vertical(it) + it.margin.roundToPx() } ?: 0
                val bottom = chain.last().scope?.bottomLink?.let { vertical(it) - it.margin.roundToPx() }
                var y = if (bottom != null) top + ((bottom - top - total) * style.bias).roundToInt() else top
                chain.forEachIndexed { index, f ->
                    if (index > 0) y += gaps[index - 1]
                    f.y = y
                    y += f.height
                }
            }
            if (!fixedWidth) layoutWidth = max(frames.maxOfOrNull { it.x + it.width } ?: 0, constraints.minWidth)
            if (!fixedHeight) {
                // A wrapped height grows until no child stands above the top, and holds the
                // lowest child.
                val minTop = frames.minOfOrNull { it.y } ?: 0
                layoutHeight = if (minTop < 0) layoutHeight - minTop
                else max(layoutHeight, frames.maxOfOrNull { it.y + it.height } ?: 0)
            }
        }
        layout(constraints.constrainWidthSafe(layoutWidth), constraints.constrainHeightSafe(layoutHeight)) {
            frames.forEach { f -> f.placeable?.place(f.x, f.y) }
        }
    }
}

private fun Constraints.constrainWidthSafe(width: Int) = max(minWidth, if (hasBoundedWidth) minOf(width, maxWidth) else width)
private fun Constraints.constrainHeightSafe(height: Int) = max(minHeight, if (hasBoundedHeight) minOf(height, maxHeight) else height)
