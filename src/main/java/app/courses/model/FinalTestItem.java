/*
 * Immutable value holding two flags for a final-test entry, enabled and passed, usable wherever a
 * Lesson is expected; equality and hashing depend only on those two flags.
 */
package app.courses.model;

public final class FinalTestItem implements Lesson {
    private final boolean enabled;
    private final boolean passed;

    public FinalTestItem(boolean enabled, boolean passed) {
        this.enabled = enabled;
        this.passed = passed;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getPassed() {
        return this.passed;
    }

    /**
     * Two items are equal exactly when both flags match; the class is final, so the instanceof
     * check never admits a subclass.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinalTestItem)) {
            return false;
        }
        FinalTestItem finalTestItem = (FinalTestItem) other;
        if (this.enabled != finalTestItem.enabled) {
            return false;
        }
        return this.passed == finalTestItem.passed;
    }

    /**
     * Each flag counts as 1 or 0 in a 31-based hash; for enabled true and passed false the result
     * is 1*31+0 = 31.
     */
    @Override
    public int hashCode() {
        return (((0 * 31) + ((this.enabled ? 1 : 0) + 0)) * 31) + ((this.passed ? 1 : 0) + 0);
    }

    @Override
    public String toString() {
        return "FinalTestItem(enabled=" + this.enabled + ", passed=" + this.passed + ')';
    }
}
