package app.task;

import app.error.ErrorCode;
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
     * Constructs a new TaskBase with the given ErrorCode and
     * AbstractSession.
     *
     * @param taskData The ErrorCode used to construct the task.
     * @param session  The AbstractSession used to construct the task.
     * @throws IllegalArgumentException if the task type id in the ErrorCode
     *                                  does not match the value returned by
     *                                  {@link #getTypeId()}.
     */
    public TaskBase(ErrorCode taskData, AbstractSession session) {
        if (taskData.internalCode != getTypeId()) {
            throw new IllegalArgumentException(new StringBuilder(typeMismatchPrefix).append(getTypeId()).append(typeMismatchSuffix).append(taskData.internalCode).toString());
        }
        taskData.category.name();
        taskData.category.code();
        this.target = session;
    }

    public abstract int getTypeId();
}
