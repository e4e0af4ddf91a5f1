/*
 * Enumerates four tile states, declared in the order NONE, MISSED, OPENED, CURRENT.
 */
package app.journey.model;

public enum TileState {
	NONE,
	MISSED,
	OPENED,
	CURRENT,
}
