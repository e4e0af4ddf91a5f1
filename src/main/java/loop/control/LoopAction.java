/*
 * Three constants, RESTART, CONTINUE and LEAVE; the enum itself attaches no behaviour to them.
 */
package loop.control;

public enum LoopAction {
    RESTART,
    CONTINUE,
    LEAVE
}
