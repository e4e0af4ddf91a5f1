/*
 * Enum of key actions: an up, a down, or Unknown.
 */
package key.events;

public enum KeyAction {
    Unknown,
    KeyUp,
    KeyDown
}
