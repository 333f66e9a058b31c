package app.trigger;

import app.condition.Condition;

import com.netflix.mediaclient.Log;

import games.sdk.Clocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Trigger class represents a trigger mechanism with a set of conditions. A
 * started trigger that has not fired yet fires if any of its conditions is
 * satisfied, or if it has no conditions. This class provides the basic
 * structure for creating triggers and adding conditions to them. Concrete
 * trigger classes supply the value passed to the conditions and handle being
 * marked as triggered.
 */
public abstract class Trigger {
    static String initialTag;
    static String conditionCountPrefix;
    static String msgAlreadyTriggered;
    static String msgNotStarted;
    static String msgNoConditions;
    static String defaultTag;

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        msgNotStarted = StringDecoder.decode("");
        msgNoConditions = StringDecoder.decode("");
        msgAlreadyTriggered = StringDecoder.decode("");
        conditionCountPrefix = StringDecoder.decode("");
        defaultTag = StringDecoder.decode("");
        initialTag = StringDecoder.decode("");
    }

    protected AtomicBoolean started;
    /**
     * The list of conditions for the trigger.
     */
    protected List<Condition> conditions;

    public Trigger() {
        this.tag = defaultTag;
    }

    static {
        initStrings(false);
    }

    /**
     * The start time of the trigger.
     */
    protected long startTime;
    /**
     * The tag associated with the trigger.
     */
    protected String tag;
    protected AtomicBoolean triggered;

    {
        this.tag = initialTag;
        this.startTime = Clocks.instance.nowMillis();
        this.triggered = new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
        this.conditions = Collections.synchronizedList(new ArrayList());
    }

    public abstract int getValue();

    /**
     * Adds a condition to the trigger.
     *
     * @param condition The condition to be added.
     */
    public void addCondition(Condition condition) {
        if (condition == null) {
            return;
        }
        this.conditions.add(condition);
    }


    /**
     * Returns whether the trigger has already been triggered.
     *
     * @return {@code true} if the trigger has been triggered, {@code false}
     * otherwise.
     */
    public boolean isTriggered() {
        return this.triggered.get();
    }

    public abstract void setTriggered(boolean value);


    /**
     * Checks whether the trigger has been started, has not been triggered yet
     * and has any of its conditions met.
     *
     * @return {@code true} if the trigger is started, not yet triggered and
     * either has no conditions or any condition is met, {@code false}
     * otherwise.
     */
    public boolean conditionsMet() {
        if (!this.started.get()) {
            Log.warn(this.tag, msgNotStarted);
            return false;
        }
        if (this.triggered.get()) {
            Log.debug(this.tag, msgAlreadyTriggered);
            return false;
        }
        if (this.conditions.size() > 0) {
            Log.debug(this.tag, new StringBuilder(conditionCountPrefix).append(this.conditions.size()).toString());


            Iterator<Condition> it = this.conditions.iterator();
            while (it.hasNext()) {


                if (it.next().check(getValue(),
                        startTime)) {
                    return true;
                }
            }
            return false;
        }

        Log.debug(this.tag, msgNoConditions);
        return true;
    }


    /**
     * Marks the trigger as triggered if its conditions are met.
     */
    public boolean tryTrigger() {
        boolean conditionsMet = conditionsMet();
        if (conditionsMet == true) {
            setTriggered(true);
        }
        return conditionsMet;
    }

    /**
     * Sets the started flag to true.
     */
    public void start() {
        this.started.set(true);
    }


}
