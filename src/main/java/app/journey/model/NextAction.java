/*
 * Enumerates three next-action choices, declared in the order HOME, NEXT, NONE.
 */
package app.journey.model;

public enum NextAction {
	HOME,
	NEXT,
	NONE,
}
