/*
 * Drives one round of a letter-path game on a grid: initFor builds the cells for a target word,
 * taps arrive through onCellSelected, and a flow pipeline turns each tap into changes to the
 * selected path, which cellsState then shows. Each tap is stored in lastTappedCellState, and the
 * step from the previous tap is emitted as a direction. The pipeline combines the two, and when a
 * direction is the opposite of the last one it trims the path back. A tap on a cell that is not
 * next to the path's end ends the attempt: input is locked, the letters are compared with the
 * target word after a delay, and the board is either emptied (correct) or put back to its start
 * highlight (wrong). onHelpNeeded reveals the word one cell at a time through selectionHistory and
 * takes over the selection. All coroutines run on the main dispatcher under a job that initFor
 * replaces, so initFor must run before taps are handled.
 */
package com.jalnenex.idioms.games.gem.presentation.field

import com.jalnenex.idioms.games.gem.presentation.GemDurations.INSTANCE as GemDurations
import com.jalnenex.idioms.games.gem.presentation.GemStateHolder
import com.jalnenex.idioms.games_common.domain.entity.CellStatus
import com.jalnenex.idioms.games_common.domain.entity.GameState
import extensions.emptyString
import extensions.noValue
import javax.inject.Inject
import model.CellState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber.Forest.d as a

/**
 * generator supplies the cells for a word; gameStateController receives CORRECT_ANSWER or
 * WRONG_ANSWER after each check.
 */
class GemFieldController @Inject constructor(
    private val generator: FieldLayoutGenerator,
    private val gameStateController: GemStateHolder
) : CoroutineScope {

    /**
     * Replaced on each initFor; coroutineContext reads it on every access, so later launches join
     * the newest job.
     */
    private var job = SupervisorJob()

    /**
     * Cells shown on the field; emptied after a correct word or clearSelection, so the field stays
     * blank until the next initFor.
     */
    val cellsState = MutableStateFlow<List<CellState>>(emptyList())

    /**
     * Set after a correct word and cleared by the resetBoard that follows the pause, so it holds
     * cells only during that pause.
     */
    val solvedCellsState =
        MutableStateFlow<List<CellState>>(emptyList())

    /**
     * The current path in tap order; its last element is the end that a new cell must neighbour.
     */
    private val selectedCellsState =
        MutableStateFlow<List<CellState>>(emptyList())

    /**
     * Null until a tap and after each reset; the pipeline filters nulls out, and as a StateFlow it
     * does not re-emit a value equal to the current one.
     */
    private val lastTappedCellState =
        MutableStateFlow<CellState?>(null)

    /**
     * Used only by the reversal mapping in initFor: a direction counts as reversed when it is the
     * opposite of this one.
     */
    private var lastDirection: FieldLayoutGenerator.Direction? = null
    /**
     * Previous tap, from which updateDirection derives the next step; while null, the next tap
     * emits a null direction.
     */
    private var lastCell: FieldLayoutGenerator.Cell? = null

    // Conflated: keeps only the latest direction, which a new collector gets at once.
    private val directionChannel =
        MutableSharedFlow<DirectionHolder?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The raw direction stream, whose latest value the pipeline reads with first(); initFor
     * shadows this name with the mapped reversal flags.
     */
    private val directionFlow = directionChannel

    /**
     * Cells revealed by help, in order; onCellSelected ignores taps on them.
     */
    private val selectionHistory = mutableListOf<CellState>()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main


    /**
     * False while an attempt is being checked; onCellSelected drops taps then.
     */
    private var inputEnabled = true

    /**
     * Drops the path's last cell when one step from it along direction lands on a cell already in
     * the path. Example: path (0,0),(1,0),(2,0) and a direction with offset (-1,0) give (1,0),
     * which is in the path, so (2,0) is removed.
     */
    private fun revertSelection(direction: FieldLayoutGenerator.Direction) {
        // a is Timber's debug log, imported under that name.
        a("onReverse")

        if (selectedCellsState.value.isEmpty()) {
            return
        }
        val last = selectedCellsState.value.last()
        val pointsInSelection = selectedCellsState.value.map { it.cell.point }

        val possiblePosition = last.cell.point.copy(
            x = last.cell.point.x + direction.dx,
            y = last.cell.point.y + direction.dy,
        )

        if (pointsInSelection.contains(possiblePosition)) {
            selectedCellsState.value =
                selectedCellsState.value.filter { it.cell != last.cell }
        }
    }

    /**
     * Locks input and checks the word after the long duration; on a correct word that same
     * duration is waited again before the reset.
     */
    fun onSelectionFinished() {
        inputEnabled = false
        val delay = GemDurations.longDuration
        launch {
            delay(delay)
            checkCorrectionAndContinueFlow(delay)
        }
    }

    private fun resetJob() {
        // Cancelling stops the collector started by the previous initFor before a new one is
        // launched. A job cancelled already (cancelCoroutines) is replaced too.
        if (job.isActive) {
            job.cancel()
        }
        // coroutineContext reads job on each access, so launches after this point use the new job.
        job = SupervisorJob()
    }

    /**
     * Re-enables input and empties the field, cellsState included, so nothing shows until initFor
     * runs again.
     */
    fun clearSelection() {
        inputEnabled = true
        resetBoard(resetToInitialState = true)
    }

    /**
     * Selected cells get SELECTED and their position in the path as index; every other cell, the
     * start highlight included, becomes NONE. Example: path [B, C] gives B index 0 and C index 1.
     */
    private fun refreshSelectionStates() {
        val currentSelectionCells = selectedCellsState.value.map { it.cell }
        cellsState.value = cellsState.value.map { cellState ->
            if (currentSelectionCells.contains(cellState.cell)) {
                cellState.copy(
                    status = CellStatus.SELECTED,
                    index = currentSelectionCells.indexOf(cellState.cell)
                )
            } else {
                cellState.copy(status = CellStatus.NONE)
            }
        }
    }

    /**
     * With a non-empty path, a cell not marked SELECTED must neighbour the path's last cell; an
     * empty path or a SELECTED cell passes. The status checked is the one carried by the tapped
     * CellState.
     */
    private fun isCellAllowed(
        cellState: CellState
    ): Boolean {
        val selection = selectedCellsState.value
        return if (selection.isNotEmpty() && cellState.status != CellStatus.SELECTED) {
            val last = selection.last()
            last.cell.isNeighbor(cellState.cell)
        } else {
            true
        }
    }

    /**
     * Cuts the path at the first cell whose isAdjacentToPrevious check against the whole path
     * fails, keeping the cells before it with one cell per point.
     */
    private fun checkIntegrity() {
        val selection = selectedCellsState.value
        if (selection.size <= 1) {
            return
        }
        val brokenIndex = selection.indexOfFirst { left ->
            val selectionCells = selection.map { it.cell }
            !(left.cell.isAdjacentToPrevious(selectionCells))
        }
        // A break at index 0 or none found (-1) leaves the path unchanged; a break at index 2
        // keeps cells 0 and 1.
        if (brokenIndex > 0) {
            a("integrity violation")
            selectedCellsState.value = selection.subList(0, brokenIndex).distinctBy { it.cell.point }
        }
    }

    /**
     * Drops the path's last cell when the cell before the tapped one in the path is the tapped
     * cell's step along direction, and canExtendTo holds both along direction and along its
     * opposite.
     */
    private fun removeCellIfLoop(
        direction: FieldLayoutGenerator.Direction,
        cell: FieldLayoutGenerator.Cell,
        currentSelection: List<FieldLayoutGenerator.Cell>
    ) {
        val cellIndex = currentSelection.indexOf(cell)

        val isNextElementInPrevDirection =
            if (cellIndex > 0) currentSelection[cellIndex - 1] == cell.step(direction) else false
        val isCurrentCellCollision =
            cell.canExtendTo(direction, currentSelection) && isNextElementInPrevDirection
        val isLastCellCollision =
            cell.canExtendTo(direction.opposite, currentSelection)

        if (isCurrentCellCollision && isLastCellCollision) {
            val last = currentSelection.last()
            selectedCellsState.value = selectedCellsState.value.filter { it.cell != last }
        }
    }

    /**
     * Clears the path, direction tracking, help history and solved cells. With resetToInitialState
     * the field is emptied; otherwise statuses return to the start: order 0 HIGHLIGHTED, the rest
     * NONE.
     */
    private fun resetBoard(resetToInitialState: Boolean) {
        selectedCellsState.value = emptyList()
        lastDirection = null
        lastCell = null
        // Clears the conflated value, so the next direction is not compared with the one from the
        // last attempt.
        // Nothing is emitted: an emission would hand the attempt's last tap to the selection again.
        directionChannel.resetReplayCache()
        lastTappedCellState.value = null
        solvedCellsState.value = emptyList()
        selectionHistory.clear()
        if (resetToInitialState) {
            cellsState.value = emptyList()
        } else {
            cellsState.value = cellsState.value.map {
                when {
                    it.cell.order == 0 -> it.copy(status = CellStatus.HIGHLIGHTED)
                    else -> it.copy(status = CellStatus.NONE)
                }
            }
        }
    }

    /**
     * Derives the step from the previous tap: x is checked before y, and dx = 0 with dy <= 0
     * counts as TOP. Example: from (2,3) to (2,2), dx = 0 and dy = -1 give TOP.
     */
    private fun updateDirection(cellState: CellState) {
        val directionHolder = lastCell?.let { last ->
            val dx = cellState.cell.point.x - last.point.x
            val dy = cellState.cell.point.y - last.point.y

            val direction = when {
                dx > 0 -> FieldLayoutGenerator.Direction.RIGHT
                dx < 0 -> FieldLayoutGenerator.Direction.LEFT
                dy > 0 -> FieldLayoutGenerator.Direction.BOTTOM
                else -> FieldLayoutGenerator.Direction.TOP
            }
            DirectionHolder(direction)
        }
        // Never fails, as the flow drops its oldest value instead of suspending.
        directionChannel.tryEmit(directionHolder)
        lastCell = cellState.cell

    }

    /**
     * Adds the next cell of the word, by order, to selectionHistory. The first call seeds the
     * first cell and adds the second. Returns false when no ordered cells exist or the last one is
     * already in the history. Example: orders 0,1,2 give [0,1], then [0,1,2], then false.
     */
    private fun selectNextHighlight(): Boolean {
        val sorted = cellsState.value.filter {
            it.cell.order != Int.noValue }
            .sortedWith(CellIndexComparator())
            .map {
                it.copy(status = CellStatus.SELECTED)
            }
        if (sorted.isEmpty()) {
            return false
        }
        if (selectionHistory.isEmpty()) {
            selectionHistory.add(sorted.first())
        }
        val last = selectionHistory.lastOrNull()
        last?.let {
            val possibleNextCells = sorted.map { it.cell.point }
            // Matched by point, since history entries are copies with a changed status.
            val nextAvailableCellIndex = possibleNextCells.lastIndexOf(last.cell.point)
            if (nextAvailableCellIndex < sorted.lastIndex) {
                selectionHistory.add(sorted[nextAvailableCellIndex + 1])
            } else {
                return false
            }
        }
        return true
    }

    /**
     * A wrong word uses a pause based on the path length instead of the given delay; input comes
     * back only after the pause and the reset.
     */
    private suspend fun checkCorrectionAndContinueFlow(delay: Long) {
        val isWordCorrect = checkSelectedWordAndChangeSelection()
        var flowDelay = delay
        if (!isWordCorrect) {
            flowDelay = GemDurations.getMinDuration(selectedCellsState.value.size)
        }
        if (isWordCorrect) {
            // HIGHLIGHTED cells are kept along with CORRECT ones, ordered by their index in the
            // path.
            solvedCellsState.value = cellsState.value
                .filter { it.status == CellStatus.CORRECT || it.status == CellStatus.HIGHLIGHTED }
                .sortedWith(CellPositionComparator())
        }

        delay(flowDelay)
        resetBoard(isWordCorrect)
        inputEnabled = true
    }

    /**
     * Runs only when its flag is true; the pipeline passes its reversal flag here. Looks along the
     * opposite of the latest direction: if the cell two steps away is in the path, the cell in
     * between is appended. first throws if no field cell has that point.
     */
    private suspend fun checkMissedCellAndSelectIfNeeded(
        isWordCorrect: Boolean,
        cellState: CellState
    ) {
        if (!isWordCorrect) return
        // Suspends if no direction has been emitted since the last reset.
        val direction = directionFlow.first()?.direction ?: return
        val trueDirection = direction.opposite ?: return

        // нужно добавить недостающие буквы, если это продолжение пути
        val possibleMissedNeighbor = cellState.cell.point.copy(
            x = cellState.cell.point.x + trueDirection.dx,
            y = cellState.cell.point.y + trueDirection.dy,
        )
        val missedNeighbor = cellState.cell.point.copy(
            x = cellState.cell.point.x + trueDirection.dx * 2,
            y = cellState.cell.point.y + trueDirection.dy * 2,
        )
        val pointsInSelection = selectedCellsState.value.map { it.cell.point }
        if (pointsInSelection.contains(missedNeighbor)) {
            val missedCell = cellsState.value.first { it.cell.point == possibleMissedNeighbor }
            val cellToAdd = missedCell.copy(status = CellStatus.SELECTED)
            a("add missed $cellToAdd")
            selectedCellsState.value = selectedCellsState.value + cellToAdd
        }
    }

    private suspend fun checkSelectedWordAndChangeSelection(): Boolean {
        val timeout = GemDurations.longDuration / 2
        // A timeout yields null, which does not equal targetWord, so the word counts as wrong.
        val word = withTimeoutOrNull(timeout) {
            selectedCellsState
                .map { cells -> cells.map { it.cell.letter }.joinToString(String.emptyString) }
                .first()
        }

        val isWordCorrect = word.equals(targetWord, ignoreCase = true)
        val successState = if (isWordCorrect) CellStatus.CORRECT else CellStatus.WRONG
        // Reports the outcome, then marks every SELECTED cell CORRECT or WRONG.
        gameStateController.setState(
            if (isWordCorrect) GameState.CORRECT_ANSWER else GameState.WRONG_ANSWER
        )
        cellsState.value = cellsState.value.map {
            if (it.status == CellStatus.SELECTED) {
                it.copy(
                    status = successState
                )
            } else {
                it
            }
        }
        return isWordCorrect
    }

    /**
     * Cancels without replacing the job, so later launch calls, such as onSelectionFinished, do
     * nothing until initFor runs resetJob.
     */
    fun cancelCoroutines() {
        job.cancel()
    }

    private var targetWord = String.emptyString

    fun initFor(word: String) {
        inputEnabled = true
        val generatedCells = generator.generate(word)
        cellsState.value = generatedCells.map { cell ->
            when (cell.order) {
                0 -> {
                    // A one-letter word has no order-1 cell, and then no arrow.
                    val neighbor = generatedCells.firstOrNull { it.order == 1 }
                    // The arrow on the start cell points toward the order-1 cell.
                    val direction = neighbor?.let { cell.directionBetween(it) }
                    CellState(cell, CellStatus.HIGHLIGHTED, direction)
                }
                else -> CellState(cell, CellStatus.NONE)
            }
        }
        targetWord = word

        // init flow state
        resetJob()

        // Turns each direction into a reversal flag: true when it is the opposite of the previous
        // one. Null yields false and leaves lastDirection as it is. Example: a direction followed
        // by its opposite gives false, then true.
        val directionFlow = directionFlow.map { directionHolder ->
            directionHolder?.let {
                var coincidenceFound = false
                lastDirection?.let {
                    coincidenceFound = it == directionHolder.direction.opposite
                }
                lastDirection = directionHolder.direction
                coincidenceFound
            } ?: false
        }.buffer()

        // combine reruns the handler whenever either source emits, pairing the new value with the
        // latest value of the other.
        lastTappedCellState.filterNotNull()
            .buffer()
            .combine(directionFlow) { t1, t2 ->
                Pair(t1, t2)
            }
            .onEach {
                val (cellState, isDirectionReversed) = it
                if (isDirectionReversed) {
                    // this.directionFlow is the raw property, not the local mapped flow; first()
                    // returns its replayed latest direction.
                    this.directionFlow.first()?.let { revertSelection(it.direction) }
                }
                val currentSelection = selectedCellsState.value.map { it.cell }

                this.directionFlow.first()?.let { removeCellIfLoop(it.direction, cellState.cell, currentSelection) }

                val isCellSelected = selectedCellsState
                    .value
                    .map { it.cell.point }
                    .contains(cellState.cell.point)

                // A tapped cell already in the path is removed unless connectsToSelection holds
                // for the latest direction; without a direction it is always removed.
                val shouldRemoveTappedCell =
                    isCellSelected && !(this.directionFlow.first()?.let { cellState.cell.connectsToSelection(it.direction, currentSelection) } ?: false)
                if (shouldRemoveTappedCell) {
                    a("unselect $cellState")
                    selectedCellsState.value =
                        selectedCellsState.value.filter {
                            it.cell != cellState.cell
                        }
                    a("after unselect ${selectedCellsState.value.map { it.cell.letter }}")
                }
                // Runs before the early return, so a gap can still be filled after a removal.
                checkMissedCellAndSelectIfNeeded(isDirectionReversed, cellState)
                if (shouldRemoveTappedCell) {
                    return@onEach
                }

                // A cell away from the path's end ends the attempt and starts the check.
                if (isCellAllowed(cellState)) {
                    if (!isCellSelected) {
                        selectedCellsState.value =
                            selectedCellsState.value + cellState.copy(
                                status = CellStatus.SELECTED
                            )
                    }
                } else {
                    inputEnabled = false
                    onSelectionFinished()
                }
            }
            .onEach {
                // Runs after each tap; refreshSelectionStates then mirrors the path into
                // cellsState.
                checkIntegrity()
            }
            .onEach {
                refreshSelectionStates()
            }
            .launchIn(this)
    }

    /**
     * Taps are dropped while input is locked and on cells already revealed by help. The cell is
     * stored before its direction is emitted.
     */
    fun onCellSelected(cellState: CellState) {
        if (!inputEnabled) {
            a("cell selected interaction not allowed")
            return
        }
        val pointsInSelection = selectionHistory.map { it.cell.point }
        if (pointsInSelection.contains(cellState.cell.point)) {
            return
        }

        lastTappedCellState.value = cellState
        updateDirection(cellState)
    }

    /**
     * Replaces the user's path with the help history. When the history spells the whole word, runs
     * the full check and suspends through its pauses. Returns whether a cell was added.
     */
    suspend fun onHelpNeeded(): Boolean {
        val hasAnyNewCellsSelected = selectNextHighlight()
        selectedCellsState.value = selectionHistory
        val word = selectionHistory.map { it.cell.letter }.joinToString(String.emptyString)
        refreshSelectionStates()
        if (word.equals(targetWord, ignoreCase = true)) {
            checkCorrectionAndContinueFlow(GemDurations.longDuration)
        }
        return hasAnyNewCellsSelected
    }

    /**
     * Lets the direction stream also carry null for a tap with no previous cell.
     */
    class DirectionHolder(
        val direction: FieldLayoutGenerator.Direction
    )

    /**
     * Orders cells by their place in the word.
     */
    private class CellIndexComparator : Comparator<CellState> {
        override fun compare(first: CellState, second: CellState): Int {
            return compareValues(
                first.cell.order,
                second.cell.order
            )
        }
    }

    /**
     * Orders cells by their index in the path.
     */
    private class CellPositionComparator : Comparator<CellState> {
        override fun compare(first: CellState, second: CellState): Int {
            return compareValues(
                first.index,
                second.index
            )
        }
    }


}

// Int.noValue() and String.emptyString(), read as properties.
private val Int.Companion.noValue: Int get() = noValue()
private val String.Companion.emptyString: String get() = emptyString()
