package app.task;

import app.response.ErrorResponse;
import app.session.AbstractSession;

/**
 * TaskBase is an abstract base class for all of the other task types. It
 * contains common logic for validating the task type.
 */
public abstract class TaskBase implements ErrorHandler {
    static String typeMismatchPrefix;
    static String typeMismatchSuffix;
    static {
        initStrings(false);

    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        typeMismatchPrefix = LogoutTask.decode("");
        typeMismatchSuffix = LogoutTask.decode("");
    }
    public final AbstractSession target;

    /**
     * Constructs a new TaskBase with the given ErrorResponse and
     * AbstractSession.
     *
     * @param taskData The ErrorResponse used to construct the task.
     * @param session  The AbstractSession used to construct the task.
     * @throws IllegalArgumentException if the task type id in the ErrorResponse
     *                                  does not match the value returned by
     *                                  {@link #getTypeId()}.
     */
    public TaskBase(ErrorResponse taskData, AbstractSession session) {
        if (taskData.getTypeId() != getTypeId()) {
            throw new IllegalArgumentException(new StringBuilder(typeMismatchPrefix).append(getTypeId()).append(typeMismatchSuffix).append(taskData.getTypeId()).toString());
        }
        taskData.getType().name();
        taskData.getType().getCode();
        this.target = session;
    }

    public abstract int getTypeId();
}
