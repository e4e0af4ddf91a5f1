/*
 * Immutable record of a final test's outcome as three integer counts, mistakes, result and
 * occurrence, with equality and hashing over all three.
 */
package app.courses.model;

public final class FinalTestResults {
    private final int mistakes;
    private final int occurrence;
    private final int result;

    /**
     * Arguments come in the order mistakes, result, occurrence, which differs from the field
     * declaration order, so callers must not swap the last two.
     */
    public FinalTestResults(int mistakes, int result, int occurrence) {
        this.mistakes = mistakes;
        this.result = result;
        this.occurrence = occurrence;
    }

    public final int getMistakes() {
        return this.mistakes;
    }

    public final int getOccurrence() {
        return this.occurrence;
    }

    public final int getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinalTestResults)) {
            return false;
        }
        FinalTestResults finalTestResults = (FinalTestResults) other;
        if (this.mistakes != finalTestResults.mistakes) {
            return false;
        }
        if (this.result != finalTestResults.result) {
            return false;
        }
        return this.occurrence == finalTestResults.occurrence;
    }

    /**
     * Folds the fields in constructor order with factor 31; for mistakes 2, result 80, occurrence
     * 1 it yields (2*31+80)*31+1 = 4403.
     */
    @Override
    public int hashCode() {
        return (((((0 * 31) + this.mistakes) * 31) + this.result) * 31) + this.occurrence;
    }

    @Override
    public String toString() {
        return "FinalTestResults(mistakes=" + this.mistakes + ", result=" + this.result + ", occurence=" + this.occurrence + ')';
    }
}
