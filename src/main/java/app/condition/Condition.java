package app.condition;

/** One condition of a trigger: checked with the trigger's count and its start time. */
public interface Condition {
    boolean check(int value, long startTime);
}
